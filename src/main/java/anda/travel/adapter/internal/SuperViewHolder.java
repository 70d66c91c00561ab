/*
 * Wraps one row view and caches child lookups by id in a SparseArray, so repeated binds do not
 * search the view tree again; each setter returns the holder so calls can be chained.
 */
package anda.travel.adapter.internal;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder that finds each child view once.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int viewId) {
        View view = views.get(viewId);
        // An id not found in the row caches null, which reads back as no entry, so it is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    /**
     * Each setter casts the found view, so the id must name a view of that type in this row.
     */
    public SuperViewHolder setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return this;
    }

    public SuperViewHolder setTextRes(int viewId, int resId) {
        ((TextView) findViewById(viewId)).setText(resId);
        return this;
    }

    public SuperViewHolder setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) findViewById(viewId)).setImageResource(resId);
        return this;
    }
}
