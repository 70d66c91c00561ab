/*
 * Connects a HomeFragment to the views of its layout and sends clicks on five of those views to
 * the fragment's single onClick method. The constructor looks up each required view under the
 * given source root, stores it in a field of the fragment, and attaches click listeners. It also
 * keeps its own references to the clicked views. unbind reverses this by clearing the fragment's
 * fields and detaching every listener. It must run after the constructor and only once.
 */
package anda.travel.driver.module.main.home;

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

import com.amap.api.maps.MapView;

/**
 * T lets the same binding serve HomeFragment or a subclass, so fields are set on the exact target
 * type.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * These five view references exist so unbind can detach listeners; three of the views (user
   * center, order list, locate) have no field on the fragment, so these are the only handles to
   * them.
   */
  private View homeHandleView;

  private View newChatMsgView;

  private View userCenterView;

  private View orderListView;

  private View locateView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", LinearLayout.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    target.mLayoutHomeTop = Utils.findRequiredViewAsType(source, R.id.layout_home_top, "field 'mLayoutHomeTop'", LinearLayout.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'mTvLeftTag'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'mTvRightTag'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'mTvDispatch'", TextView.class);
    target.mLayoutDispatch = Utils.findRequiredViewAsType(source, R.id.layout_dispatch, "field 'mLayoutDispatch'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found and cast in two steps because the same view both fills a fragment field and receives a
    // listener, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.home_handle, "field 'mLayoutHandle' and method 'onClick'");
    target.mLayoutHandle = Utils.castView(view, R.id.home_handle, "field 'mLayoutHandle'", LinearLayout.class);
    homeHandleView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been reset on the main thread, so two quick taps on these views call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the fragment must tell them apart by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_newchatmsg, "field 'mLayNewChatMsg' and method 'onClick'");
    target.mLayNewChatMsg = Utils.castView(view, R.id.lay_newchatmsg, "field 'mLayNewChatMsg'", LinearLayout.class);
    newChatMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click; nothing is assigned on the fragment for this view.
    view = Utils.findRequiredView(source, R.id.iv_user_center, "method 'onClick'");
    userCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_list, "method 'onClick'");
    orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locate, "method 'onClick'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the null check and the clearing below work on one reference.
    T target = this.target;
    // A second call to unbind fails here, because the first call sets this.target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mHeadView = null;
    target.mLayoutNotice = null;
    target.mLayoutHomeTop = null;
    target.mTvLeft = null;
    target.mTvLeftTag = null;
    target.mTvRight = null;
    target.mTvRightTag = null;
    target.mTvTime = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLayoutOrder = null;
    target.mLayoutMore = null;
    target.mTvDispatch = null;
    target.mLayoutDispatch = null;
    target.mMapView = null;
    target.mRecyclerView = null;
    target.mLayoutHandle = null;
    target.mLayNewChatMsg = null;

    // Each listener's anonymous class captures target, so it is removed to stop the view from
    // holding the fragment after unbinding.
    homeHandleView.setOnClickListener(null);
    homeHandleView = null;
    newChatMsgView.setOnClickListener(null);
    newChatMsgView = null;
    userCenterView.setOnClickListener(null);
    userCenterView = null;
    orderListView.setOnClickListener(null);
    orderListView = null;
    locateView.setOnClickListener(null);
    locateView = null;

    // Cleared last, after all fields and listeners, so a failure above leaves target set.
    this.target = null;
  }
}
