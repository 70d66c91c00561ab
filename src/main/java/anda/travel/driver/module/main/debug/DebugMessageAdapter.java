/*
 * Keeps its own list of messages and shows each one as a plain TextView holding the message's
 * toString(). setData replaces the list and addData appends to it; both refresh the whole list.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.data.entity.AndaMessageEntity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页的消息列表，每行一条消息的 toString()
 */
public class DebugMessageAdapter extends RecyclerView.Adapter<DebugMessageAdapter.Holder> {

    private final Context context;
    /**
     * Owned by the adapter: incoming lists are copied in, so later changes to a caller's list are
     * not seen until that list is passed again.
     */
    private final List<AndaMessageEntity> data = new ArrayList<>();

    public DebugMessageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AndaMessageEntity> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<AndaMessageEntity> list) {
        // A null list adds nothing, so setData(null) leaves the adapter empty but still refreshes
        // it.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
