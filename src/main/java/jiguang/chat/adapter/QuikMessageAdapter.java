/*
 * Supplies a fixed set of preset reply phrases to a list widget. The static quickReplies array is
 * the only data source: its length sets the row count, and each row is a single TextView that is
 * inflated once and then recycled through a ViewHolder stored in the view's tag.
 */
package jiguang.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jiguang.chat.R;

public class QuikMessageAdapter extends BaseAdapter {

    /**
     * Public, static and mutable, so changing an entry changes what getView shows next; getCount
     * reads the length on every call.
     */
    public static String[] quickReplies = new String[]{
            "您好，我正在接驾的路上，请您稍等。",
            "您好，请问您的定位准确吗?",
            "您好，我已到达上车点。"
    };

    private Context context;

    public QuikMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return quickReplies.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the reply text, so callers must read quickReplies[position]
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_quik_message, null);
            // The inflated root is cast straight to TextView, so item_quik_message must have a
            // TextView as its root view.
            viewHolder.textView = (TextView) view;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.textView.setText(quickReplies[position]);

        return view;
    }


    private class ViewHolder {
        public TextView textView;
    }
}
