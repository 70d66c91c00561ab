package anda.travel.driver.module.main.debug;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页消息列表：每条消息一行
 */
public class DebugMessageAdapter extends RecyclerView.Adapter<DebugMessageAdapter.Holder> {

    private final Context context;
    private final List<Object> data = new ArrayList<>();

    public DebugMessageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List list) {
        data.clear();
        addData(list);
    }

    public void addData(List list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
