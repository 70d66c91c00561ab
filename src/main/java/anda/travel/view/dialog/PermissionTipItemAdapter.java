/*
 * Binds each PermissionTipItemEntity into the row layout given to the constructor. That layout
 * must contain tv_title, tv_subTitle and iv_icon.
 */
package anda.travel.view.dialog;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.base.R;

import android.content.Context;

import java.util.List;

public class PermissionTipItemAdapter extends SuperAdapter<PermissionTipItemEntity> {

    public PermissionTipItemAdapter(Context context, List<PermissionTipItemEntity> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PermissionTipItemEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_subTitle, item.getSubTitle());
        // The icon is a drawable resource id, so it is set as a resource, not as a bitmap.
        holder.setImageResource(R.id.iv_icon, item.getIcon());
    }
}
