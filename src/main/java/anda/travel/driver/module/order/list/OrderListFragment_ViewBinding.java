/*
 * Connects a fragment to its inflated layout. The constructor finds each required view in source
 * by id, stores it in the matching field, and gives the start and end date views debounced click
 * listeners that forward to the fragment's onClick. unbind reverses this by clearing the fields,
 * detaching both listeners and dropping the target, and it can run only once per binding.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.EnhanceTabLayout;
import anda.travel.view.HeadView;
import anda.travel.view.refreshview.ExRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners from the same views.
   */
  private View startDateView;

  private View endDateView;

  @UiThread
  public OrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvDriverPlate = Utils.findRequiredViewAsType(source, R.id.driver_plate, "field 'mTvDriverPlate'", TextView.class);
    target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.carcolor, "field 'mTvCarColor'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'mTvCarType'", TextView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.drivername, "field 'mTvDriverName'", TextView.class);
    target.mTvDriverScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mTvDriverScore'", TextView.class);
    target.mTvOrderCounts = Utils.findRequiredViewAsType(source, R.id.ordercounts, "field 'mTvOrderCounts'", TextView.class);
    target.mIvDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'mIvDriverAvatar'", CircleImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The start date view is looked up once and used both as the field and as the click target;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.start_date, "field 'mTvStartDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.end_date, "field 'mTvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.mScreenChoice = Utils.findRequiredViewAsType(source, R.id.screen_choice, "field 'mScreenChoice'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEmpty = null;
    target.mTvDriverPlate = null;
    target.mTvCarColor = null;
    target.mTvCarType = null;
    target.mTvDriverName = null;
    target.mTvDriverScore = null;
    target.mTvOrderCounts = null;
    target.mIvDriverAvatar = null;
    target.mRefresh = null;
    target.mToolbar = null;
    target.mHeadView = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mEnhanceTabLayout = null;
    target.mScreenChoice = null;
    target.mAppBarLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;

    this.target = null;
  }
}
