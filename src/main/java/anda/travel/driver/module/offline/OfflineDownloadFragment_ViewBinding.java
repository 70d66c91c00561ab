/*
 * Binds the offline download fragment's views into its fields. The switch text and the
 * download-all, update-all and pause-all layouts become clickable, and all four call the
 * fragment's single onClick, which tells them apart by id. Their labels, the bottom bar, the empty
 * layout and the RecyclerView are only looked up. The four clickable views are remembered here so
 * unbind can detach their listeners. There is no single-argument constructor, so the caller must
 * pass the fragment's inflated root.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfflineDownloadFragment_ViewBinding implements Unbinder {
    private OfflineDownloadFragment target;

    private View switchView;

    private View downloadAllView;

    private View updateAllView;

    private View pauseAllView;

    @UiThread
    public OfflineDownloadFragment_ViewBinding(final OfflineDownloadFragment target, View source) {
        // Every lookup runs against source, so source must be the inflated fragment layout that
        // holds all these ids; a missing id or a view of the wrong type throws at once.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClick'");
        target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
        switchView = view;
        // The debouncing listener lets only the first of several rapid taps through to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_downloadall, "field 'mLayoutDownloadall' and method 'onClick'");
        target.mLayoutDownloadall = Utils.castView(view, R.id.layout_downloadall, "field 'mLayoutDownloadall'", LinearLayout.class);
        downloadAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The labels are bound as plain fields with no click listener of their own.
        target.mTvDownloadall = Utils.findRequiredViewAsType(source, R.id.tv_downloadall, "field 'mTvDownloadall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_updateall, "field 'mLayoutUpdateall' and method 'onClick'");
        target.mLayoutUpdateall = Utils.castView(view, R.id.layout_updateall, "field 'mLayoutUpdateall'", LinearLayout.class);
        updateAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvUpdateall = Utils.findRequiredViewAsType(source, R.id.tv_updateall, "field 'mTvUpdateall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_pauseall, "field 'mLayoutPauseall' and method 'onClick'");
        target.mLayoutPauseall = Utils.castView(view, R.id.layout_pauseall, "field 'mLayoutPauseall'", LinearLayout.class);
        pauseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPauseall = Utils.findRequiredViewAsType(source, R.id.tv_pauseall, "field 'mTvPauseall'", TextView.class);
        // The bottom bar, empty layout and list are bound as plain fields for the fragment to
        // show, hide or fill.
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineDownloadFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fields are nulled first, so the fragment keeps no references to a destroyed view
        // tree.
        target.mTvSwitch = null;
        target.mLayoutDownloadall = null;
        target.mTvDownloadall = null;
        target.mLayoutUpdateall = null;
        target.mTvUpdateall = null;
        target.mLayoutPauseall = null;
        target.mTvPauseall = null;
        target.mLayoutBottom = null;
        target.mLayoutEmpty = null;
        target.mRecyclerView = null;

        // Removing each listener stops the anonymous listeners, which hold the fragment, from
        // being reached through the views.
        switchView.setOnClickListener(null);
        switchView = null;
        downloadAllView.setOnClickListener(null);
        downloadAllView = null;
        updateAllView.setOnClickListener(null);
        updateAllView = null;
        pauseAllView.setOnClickListener(null);
        pauseAllView = null;
    }
}
