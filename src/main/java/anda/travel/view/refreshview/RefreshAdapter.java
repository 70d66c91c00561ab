/*
 * An abstract SuperAdapter for lists inside ExRefreshView. It seals onBind and sends each bind to
 * onBindItem, which subclasses implement.
 */
package anda.travel.view.refreshview;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;

import android.content.Context;

import java.util.List;

/**
 * Adapter of an {@link ExRefreshView} list.
 */
public abstract class RefreshAdapter<T> extends SuperAdapter<T> {

    public RefreshAdapter(Context context, List<T> items, int layoutId) {
        super(context, items, layoutId);
    }

    public abstract void onBindItem(SuperViewHolder holder, int viewType, int position, T item);

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
        onBindItem(holder, viewType, layoutPosition, item);
    }
}
