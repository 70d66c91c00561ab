/*
 * Binds the views of the grid-style order detail layout to AndaOrderDetailFragment's fields, and
 * routes clicks on the price and price-detail texts to the fragment's onClick. The constructor
 * looks up every view once in source and writes it into the fragment. unbind later nulls those
 * fields and detaches the two listeners. It must run only once, after the constructor.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.view.TextViewPlus;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AndaOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private AndaOrderDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the price view;
   * view_tv_price_detail below serves the same purpose.
   */
  private View view_tv_price;

  private View view_tv_price_detail;

  @UiThread
  public AndaOrderDetailFragment_ViewBinding(final AndaOrderDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found first so that the same instance can be
    // cast into the field and also given a listener.
    View view;
    // Throws IllegalStateException naming the field if the id is absent from source or the view is
    // not a CircleImageView. The layout must therefore contain every id bound below.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvStatusIco = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatusIco'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Both the price text and its detail text call the same onClick, so the fragment must tell
    // them apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view_tv_price = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'mTvPriceDetail' and method 'onClick'");
    target.mTvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
    view_tv_price_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusNotice = Utils.findRequiredViewAsType(source, R.id.tv_status_notice, "field 'mTvStatusNotice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mTvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'mTvMore1'", TextViewPlus.class);
    target.mTvMore2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'mTvMore2'", TextViewPlus.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AndaOrderDetailFragment target = this.target;
    // A second unbind throws instead of doing nothing. Without this guard it would fail on the
    // already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIvStatusIco = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;
    target.mTvUnit = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvStatus = null;
    target.mTvStatusNotice = null;
    target.mRecyclerView = null;
    target.mLayoutInfo = null;
    target.mTvMore1 = null;
    target.mTvMore2 = null;
    target.mLayoutMore = null;
    target.mLayoutContent = null;

    // Listeners are removed through the views kept by the constructor, because the fragment's own
    // fields are already null at this point. The anonymous listeners capture target, so removing
    // them drops the views' reference to the fragment.
    view_tv_price.setOnClickListener(null);
    view_tv_price = null;
    view_tv_price_detail.setOnClickListener(null);
    view_tv_price_detail = null;
  }
}
