/*
 * Shows fare items in a list, one row per item with its name and amount. It starts empty and is
 * filled through setAll by the price screens.
 */
package anda.travel.driver.module.order.price;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.utils.NumberUtil;

import android.content.Context;

/**
 * One row per fare item: its name and amount.
 */
public class PriceDetailAdapter extends SuperAdapter<OrderCostEntity.CostItemBean> {

    public PriceDetailAdapter(Context context, int layoutId) {
        // Passes no initial data, so rows appear only after setAll.
        super(context, null, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderCostEntity.CostItemBean item) {
        // The amount is formatted by NumberUtil with a 元 suffix, like the screen's total.
        holder.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_price, NumberUtil.formatNumber(item.fare) + "元");
    }
}
