/*
 * Callbacks a refresh view raises for refreshing and for loading more.
 */
package anda.travel.view.refreshview;

public interface RefreshViewListener {

    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 加载更多
     */
    void onLoadMore();

}
