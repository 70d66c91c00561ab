/*
 * Adapts a list of items to a RecyclerView whose positions run header views first, then one
 * inflated row per item, then footer views. getItemViewType gives each header and footer its own
 * negative type, so onCreateViewHolder can hand back that very view, while all items share one
 * type whose holder gets an inflated row with click wiring. Subclasses fill item rows in onBind
 * with the item's data index. Every data-changing method notifies the view and then shows or hides
 * the empty view.
 */
package anda.travel.adapter;

import anda.travel.adapter.internal.SuperViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each bound into one row layout; header and footer
 * views above and below the rows, and an empty view (placed by the caller elsewhere in the screen)
 * shown only while there are no items.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Header types count up from -1,000,000 and footer types from -2,000,000, so with fewer than a
     * million headers or footers they never collide with each other or with TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = -1_000_000;
    private static final int TYPE_FOOTER = -2_000_000;

    protected Context mContext;
    protected List<T> data;
    private final int layoutId;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private OnClickListener<T> itemClickListener;
    private final SparseArray<OnClickListener<T>> viewClickListeners = new SparseArray<>();

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.mContext = context;
        // A given list is kept and changed in place by setAll, addAll and clearAll, so the
        // caller's list sees those changes; null starts a new empty list.
        this.data = items == null ? new ArrayList<>() : items;
        this.layoutId = layoutId;
    }

    /**
     * Fills one row. layoutPosition is the item's index in the data.
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public void setAll(List<T> items) {
        // Copies first because items may be this adapter's own list, and clearing data before
        // reading it would then leave the adapter empty.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        data.clear();
        data.addAll(copy);
        dataChanged();
    }

    public void replaceAll(List<T> items) {
        setAll(items);
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        dataChanged();
    }

    public void clearAll() {
        data.clear();
        dataChanged();
    }

    public void clear() {
        clearAll();
    }

    public void refreshItem(int position) {
        // position is a data index, and headers come first in the adapter, so with 2 headers item
        // 0 is adapter position 2.
        notifyItemChanged(headers.size() + position);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // The whole set is refreshed because every item and footer position moves down by one.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    public void setOnItemClickListener(OnClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * Taps on the view with this id inside a row.
     */
    public void setOnItemViewClickListener(int viewId, OnClickListener<T> listener) {
        // SparseArray.put replaces any listener already set for this id.
        viewClickListeners.put(viewId, listener);
    }

    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        setOnItemViewClickListener(viewId, listener);
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Each header gets its own type, e.g. the header at position 2 gets -999,998, which
            // onCreateViewHolder maps back to headers.get(2).
            return TYPE_HEADER + position;
        }
        // footer is the offset past the last item: with 1 header and 3 items, position 4 gives 0,
        // the first footer, and a negative value means an item row.
        int footer = position - headers.size() - data.size();
        return footer >= 0 ? TYPE_FOOTER + footer : TYPE_ITEM;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the added view itself and get no click wiring and no
        // binding.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new SuperViewHolder(headers.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new SuperViewHolder(footers.get(viewType - TYPE_FOOTER));
        }
        // The false leaves attaching the row to RecyclerView, while the parent still supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        SuperViewHolder holder = new SuperViewHolder(itemView);
        // The lambda reads itemClickListener when the tap happens, so a listener set later still
        // reaches existing rows.
        itemView.setOnClickListener(v -> dispatchClick(itemClickListener, holder, v));
        for (int i = 0; i < viewClickListeners.size(); i++) {
            // Per-view listeners are captured now, so ones set or replaced later reach only rows
            // created afterwards; rows whose layout lacks the id are skipped.
            OnClickListener<T> listener = viewClickListeners.valueAt(i);
            View child = holder.findViewById(viewClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(v -> dispatchClick(listener, holder, v));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and footer rows are left as they were added.
        if (viewType == TYPE_ITEM) {
            int index = position - headers.size();
            onBind(holder, viewType, index, data.get(index));
        }
    }

    private void dispatchClick(OnClickListener<T> listener, SuperViewHolder holder, View view) {
        // The position is read at tap time so taps stay right after rows move; a row no longer in
        // the adapter gives -1 there, and the range check drops it along with header or footer
        // positions.
        int index = holder.getAdapterPosition() - headers.size();
        if (listener != null && index >= 0 && index < data.size()) {
            listener.onClick(index, view, data.get(index));
        }
    }

    private void dataChanged() {
        notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
