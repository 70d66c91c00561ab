/*
 * Renders each invite record as one item_invited_info row showing the passenger's name and a
 * masked phone number; the adapter starts from an empty list that the activity later replaces.
 */
package anda.travel.driver.module.main.mine.qrcode.invited;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.InviteCountEntity;

import android.content.Context;

import java.util.ArrayList;

public class InvitedAdapter extends SuperAdapter<InviteCountEntity.InvitedInfo>{
    public InvitedAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_invited_info);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InviteCountEntity.InvitedInfo item) {
        holder.setText(R.id.tv_name, item.getPassName());
        // 手机号码中间四位显示为*
        String maskedMobile = item.getPassMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        holder.setText(R.id.tv_phone, maskedMobile);
    }
}
