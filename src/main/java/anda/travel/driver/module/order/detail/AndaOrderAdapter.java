/*
 * Shows a list of order action buttons, each row with a text label and an icon. The label text and
 * enabled state come from the item's content and isDisable flag, and the item's type picks the
 * icon drawable.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.OrderBtnVO;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 自由操作adapter
 */
public class AndaOrderAdapter extends SuperAdapter<OrderBtnVO> {

    public AndaOrderAdapter(Context context){
        // Starts with an empty list, so rows appear only after items are added to the superclass
        // list.
        super(context, new ArrayList<>(), R.layout.item_anda_order_detail);
        this.mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderBtnVO item) {

        TextView content = (TextView) holder.findViewById(R.id.tv_content);
        content.setText(TypeUtil.getValue(item.content));
        // Disabled rows get both setEnabled(false) and the lighter text colour, so the two stay in
        // step. Enabled rows use the grey text colour.
        content.setEnabled(!item.isDisable);
        content.setTextColor(getContext().getResources().getColor(item.isDisable?R.color.text_bdbdbd:R.color.color_text_grey));

        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_icon);
        // Types 1 to 7 each set one drawable. Any other type sets none, so the view keeps whatever
        // image it showed before.
        switch (item.type) {
            case 1:
                ivIcon.setImageResource(R.drawable.order_details_service);
                break;
            case 2:
                ivIcon.setImageResource(R.drawable.order_details_complaint);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.order_details_cancel);
                break;
            case 4:
                ivIcon.setImageResource(R.drawable.order_details_pressmoney);
                break;
            case 5:
                ivIcon.setImageResource(R.drawable.order_details_cash);
                break;
            case 6:
                ivIcon.setImageResource(R.drawable.order_details_setout);
                break;
            case 7:
                ivIcon.setImageResource(R.drawable.order_details_overcrowding);
                break;
        }
    }
}
