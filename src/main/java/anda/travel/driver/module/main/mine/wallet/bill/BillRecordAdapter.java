/*
 * Fills each item_bill row with the bill's title, its amount formatted by NumberUtil and its time
 * formatted by DateUtil.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.NumberUtil;

import android.content.Context;

import java.util.ArrayList;

/**
 * One bill per row; spending amounts come negative.
 */
public class BillRecordAdapter extends SuperAdapter<BillEntity.BillItem> {

    public BillRecordAdapter(Context context) {
        // Starts with an empty list, so rows appear only after items are added through the
        // SuperAdapter methods.
        super(context, new ArrayList<>(), R.layout.item_bill);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillEntity.BillItem item) {
        holder.setText(R.id.tv_bill_title, item.title);
        holder.setText(R.id.tv_bill_amount, NumberUtil.format(item.amount, true));
        holder.setText(R.id.tv_bill_time, DateUtil.formatDateTime(item.time));
    }
}
