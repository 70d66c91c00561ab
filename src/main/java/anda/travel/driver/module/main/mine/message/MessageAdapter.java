/*
 * Shows one system message per row, with its type label, formatted push time and content, plus an
 * unread marker.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.utils.DateUtil;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class MessageAdapter extends SuperAdapter<AndaMessageEntity> {

    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AndaMessageEntity item) {
        holder.setText(R.id.tv_title, item.typeStr);
        holder.setText(R.id.tv_time, DateUtil.formatDateTime(item.pushTime));
        holder.setText(R.id.tv_content, item.content);
        // Status 0 shows the unread marker and any other status hides it. Both branches are set
        // because rows are reused.
        holder.setVisibility(R.id.tv_unread, item.status == 0 ? View.VISIBLE : View.GONE);
    }
}
