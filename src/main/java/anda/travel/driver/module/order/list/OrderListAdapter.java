/*
 * Binds order summaries to list rows: each row shows departure date and time, origin and
 * destination, a status text built from the order's main, sub and pay status codes, a carpool tag
 * and a status icon. onBindItem fills the text fields, hiding the date header when the previous
 * row departs on the same month and day, then hands the row to renderStatus for the status text
 * and icon.
 */
package anda.travel.driver.module.order.list;

import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.utils.DateUtil;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {
    /**
     * Scratch value that renderStatus sets for the row being bound: 2 picks the finished icon, 1
     * the cancel icon and 0 the wait-pay icon. It is reset to 0 at the start of each status
     * render.
     */
    private int statusCode = 0;

    /**
     * Starts with an empty list; the superclass holds the rows, which setAll and addAll fill
     * later.
     */
    public OrderListAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBindItem(final SuperViewHolder holder, final int viewType,
                               final int position, final OrderSummaryVO entity) {
        String strDate = DateUtil.format(new Date(entity.getDepartTime()), "MM月dd日");
        String strTime = DateUtil.format(new Date(entity.getDepartTime()), "HH:mm");
        // The first row always shows its date. Later rows compare their formatted month and day
        // with the row above, so if rows 2 and 3 both depart on 05月06日, only row 2 shows the
        // header.
        if (position == 0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            OrderSummaryVO orderPre = data.get(position - 1);
            holder.setVisibility(R.id.tv_date,
                    strDate.equals(DateUtil.format(new Date(orderPre.getDepartTime()), "MM月dd日")) ?
                            View.GONE : View.VISIBLE);
        }

        holder.setText(R.id.tv_date, strDate)
                .setText(R.id.tv_time, strTime)
                .setText(R.id.tv_start, entity.getOriginAddress())
                .setText(R.id.tv_end, entity.getDestAddress());
        renderStatus(holder, entity);
    }

    private void renderStatus(final SuperViewHolder holder, final OrderSummaryVO entity) {
        // Both are Integers switched on below, and unboxing null would throw, so such rows return
        // early, with an empty status so a recycled row shows nothing of the previous order's.
        if (entity.mainStatus == null || entity.subStatus == null) {
            ((TextView)holder.getView(R.id.tv_status)).setText("");
            holder.setVisibility(R.id.tv_carpool, entity.carpool == 1 ? View.VISIBLE : View.GONE);
            holder.setImageResource(R.id.icon_orderstatus, R.drawable.order_waitpay);
            return;
        }
        statusCode = 0;
        String strStatus = "";
        // The main status decides first, and any value other than 30, 40 or 90 falls through to
        // the sub status. Example: mainStatus 90, payStatus null and subStatus 90301 give 已关闭 with
        // statusCode 1, so the cancel icon is shown.
        switch (entity.mainStatus) {
            case 30:
                strStatus = entity.getStrFare() + "  未支付";
                break;
            case 40:
                strStatus = entity.getStrFare() + "  已支付";
                statusCode = 2;
                break;
            case 90:
                // payStatus is a nullable Integer, so it is checked for null before the unboxing
                // comparison. A value of 200 shows the fare as unpaid and keeps the wait-pay icon.
                if (entity.payStatus != null && entity.payStatus == 200) {
                    strStatus = entity.getStrFare() + "  未支付";
                } else {
                    strStatus = entity.subStatus == 90301 ? "已关闭" : "已取消";
                    statusCode = 1;
                }
                break;
            default:
                // Sub status codes that are not listed leave the status text empty and statusCode
                // at 0.
                switch (entity.subStatus) {
                    case 20200:
                    case 20300:
                    case 20400:
                        strStatus = "进行中";
                        break;
                    case 20100:
                        strStatus = "未开始";
                        break;
                    case 20500:
                        strStatus = entity.getStrFare() + "  未支付";
                }
        }
        ((TextView)holder.getView(R.id.tv_status)).setText(strStatus);
        holder.setVisibility(R.id.tv_carpool, entity.carpool == 1 ? View.VISIBLE : View.GONE);
        if (statusCode == 2) {
            holder.setImageResource(R.id.icon_orderstatus, R.drawable.order_finish);
        } else if (statusCode == 1) {
            holder.setImageResource(R.id.icon_orderstatus, R.drawable.order_cancel);
        }else {
            holder.setImageResource(R.id.icon_orderstatus, R.drawable.order_waitpay);
        }
    }
}
