/*
 * Binds each HtmlActEntity to a list row: the module name goes into the text view, and the same
 * name picks the row icon.
 */
package anda.travel.driver.module.main.duty.adapter;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.HtmlActEntity;

import android.content.Context;

import java.util.ArrayList;

/**
 * Home模块Adapter
 */
public class ActModuleAdapter extends SuperAdapter<HtmlActEntity> {

    /**
     * Starts with an empty ArrayList, so rows appear only after items are added; layout_id is the
     * row layout handed to SuperAdapter.
     */
    public ActModuleAdapter(Context context, int layout_id) {
        super(context, new ArrayList<>(), layout_id);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, HtmlActEntity item) {
        holder.setText(R.id.tv_module, item.getModuleName());
        // These are exact string matches, and any other module name sets no icon in this method.
        if ("排行榜".equals(item.getModuleName())) {
            holder.setImageResource(R.id.iv_moduleico, R.drawable.home_rankinglist);
        }
        if ("热力图".equals(item.getModuleName())) {
            holder.setImageResource(R.id.iv_moduleico, R.drawable.home_heatmap);
        }
    }
}
