/*
 * List adapter for withdrawal records. Each row shows the amount in yuan, a done or pending label,
 * and the creation time. Row clicks are forwarded through setOnClickListener.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.adapter.OnClickListener;
import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;
import anda.travel.utils.DateUtil;
import anda.travel.utils.NumberUtil;

import android.content.Context;

import java.util.ArrayList;

public class WithdrawalRecordAdapter extends SuperAdapter<WithdrawaleRecordVO> {

    public WithdrawalRecordAdapter(Context context) {
        // The adapter starts with an empty list, so rows appear only after items are added.
        super(context, new ArrayList<>(), R.layout.item_withdrawal_record);
    }

    public void setOnClickListener(OnClickListener<WithdrawaleRecordVO> listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawaleRecordVO item) {
        holder.setText(R.id.tv_record_money, mContext.getString(R.string.yuan, NumberUtil.formatMoney(item.money)));
        // Only status 2 counts as done; null or any other value, such as 1, shows pending. The
        // null check stops the comparison from unboxing a null.
        holder.setText(R.id.tv_record_status, mContext.getString(item.status != null && item.status == 2 ? R.string.withdrawal_done : R.string.withdrawal_pending));
        holder.setText(R.id.tv_record_time, DateUtil.formatDateTime(item.createTime));
    }
}
