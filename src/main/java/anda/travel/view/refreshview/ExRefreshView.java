/*
 * A vertical layout of a SwipeRefreshLayout wrapping a RecyclerView, above a footer TextView.
 * Pulls reach the listener's onRefresh. A downward scroll that hits the end calls onLoadMore
 * through loadMore(). That load is blocked while a load or refresh is running, after the end of
 * the data, or with no listener. The flags loadingMore and noMoreData are shared by the guard and
 * by updateFooter, so every setter re-renders the footer. The caller must end each load with
 * setLoadingMore(false) or setNoMoreData(true); otherwise no further load starts.
 */
package anda.travel.view.refreshview;

import anda.travel.base.R;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list with pull-to-refresh and load-more: scrolling to the last row asks the listener for more
 * unless a load is running or there is no more data. A line under the list says "loading" or
 * "no more" unless hidden with setHideLoadMoreText(true).
 */
public class ExRefreshView extends LinearLayout {

    private final SwipeRefreshLayout swipeLayout;
    private final RecyclerView recyclerView;
    private final TextView footerText;
    private RefreshViewListener listener;
    /**
     * True from the moment loadMore starts until the caller clears it or marks the end of the
     * data.
     */
    private boolean loadingMore;
    /**
     * Set by the caller once all pages are loaded; only a starting refresh or the setter clears
     * it.
     */
    private boolean noMoreData;
    /**
     * Hides the footer text only; loading still runs.
     */
    private boolean hideLoadMoreText;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 lets the list fill whatever space the footer leaves.
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        // 8dp of padding, truncated rather than rounded to pixels.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        footerText.setPadding(padding, padding, padding, padding);
        addView(footerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A pull with no listener set just shows the spinner; nothing is called.
        swipeLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) false means the
                // bottom is reached. A list short enough to fit without scrolling never produces
                // such an event.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // Both flags start false, so the footer starts hidden.
        updateFooter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * Starting a refresh also clears the no-more-data mark.
     */
    public void setRefreshing(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
        // Only starting a refresh clears the end mark, so the first page can lead to further
        // loads. Stopping it changes nothing else.
        if (refreshing) {
            noMoreData = false;
            updateFooter();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        updateFooter();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            // Reaching the end also ends any running load, so the footer shows the end text.
            loadingMore = false;
        }
        updateFooter();
    }

    public void setHideLoadMoreText(boolean hide) {
        this.hideLoadMoreText = hide;
        updateFooter();
    }

    private void loadMore() {
        // This guard allows one load at a time and none during a refresh or after the end of the
        // data.
        if (loadingMore || noMoreData || swipeLayout.isRefreshing() || listener == null) {
            return;
        }
        // The flag is set before the listener runs, so more scroll events during the call are
        // ignored.
        setLoadingMore(true);
        listener.onLoadMore();
    }

    private void updateFooter() {
        // The footer shows only while loading or at the end, and never when hidden.
        if (hideLoadMoreText || !(loadingMore || noMoreData)) {
            footerText.setVisibility(View.GONE);
            return;
        }
        footerText.setVisibility(View.VISIBLE);
        // When both flags are set, the end text wins over the loading text.
        footerText.setText(noMoreData ? R.string.base_no_more_data : R.string.base_load_more);
    }
}
