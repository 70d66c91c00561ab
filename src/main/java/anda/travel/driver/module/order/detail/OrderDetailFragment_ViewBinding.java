/*
 * Binds OrderDetailFragment's fields to the views of its order detail layout. Clicks from nine of
 * those views go to the fragment's single onClick: the phone icon, begin, continue, price, price
 * detail and the four tag texts. Each clickable view is also kept in its own field so that unbind
 * can detach its listener. unbind nulls every fragment field and the target, and may run only once
 * per binding.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.view.HeadView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; a null target means the bindings were already
   * cleared.
   */
  private OrderDetailFragment target;

  /**
   * This field and the eight below hold only the clickable views, one for each listener that
   * unbind must remove.
   */
  private View view_iv_phone;

  private View view_tv_begin;

  private View view_tv_continue;

  private View view_tv_price;

  private View view_tv_price_detail;

  private View view_tvTag1;

  private View view_tvTag2;

  private View view_tvTag3;

  private View view_tvTag4;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and cast, so the same instance gets both the field
    // and the listener.
    View view;
    // Every lookup is required. A missing id or a wrong type in the layout throws
    // IllegalStateException naming the field in the quoted text, so the fragment never receives a
    // null here.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // Clickable views use findRequiredView followed by castView. Their message names both the
    // field and the method, so a missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    view_iv_phone = view;
    // Debounced: clicks that arrive before the previous one has been handled are dropped, so a
    // double tap on the phone icon calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    // Begin and continue share onClick with every other clickable view, so the fragment must pick
    // the action from the View argument.
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'mTvBegin' and method 'onClick'");
    target.mTvBegin = Utils.castView(view, R.id.tv_begin, "field 'mTvBegin'", TextView.class);
    view_tv_begin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view_tv_price = view;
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
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    view_tv_continue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tags alternate with three divider views (tag1, divider1, tag2, divider2, tag3,
    // divider3, tag4). The dividers get no listener.
    view = Utils.findRequiredView(source, R.id.tvTag1, "field 'mTvTag1' and method 'onClick'");
    target.mTvTag1 = Utils.castView(view, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
    view_tvTag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dividers are bound as plain View, so any view class in the layout passes the type check.
    target.mDivider1 = Utils.findRequiredViewAsType(source, R.id.divider1, "field 'mDivider1'", View.class);
    view = Utils.findRequiredView(source, R.id.tvTag2, "field 'mTvTag2' and method 'onClick'");
    target.mTvTag2 = Utils.castView(view, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
    view_tvTag2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDivider2 = Utils.findRequiredViewAsType(source, R.id.divider2, "field 'mDivider2'", View.class);
    view = Utils.findRequiredView(source, R.id.tvTag3, "field 'mTvTag3' and method 'onClick'");
    target.mTvTag3 = Utils.castView(view, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
    view_tvTag3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDivider3 = Utils.findRequiredViewAsType(source, R.id.divider3, "field 'mDivider3'", View.class);
    view = Utils.findRequiredView(source, R.id.tvTag4, "field 'mTvTag4' and method 'onClick'");
    target.mTvTag4 = Utils.castView(view, R.id.tvTag4, "field 'mTvTag4'", TextView.class);
    view_tvTag4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // Guards against a double unbind, which would otherwise throw NullPointerException on the
    // already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mIvPhone = null;
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mLayoutDetail = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvMore = null;
    target.mTvBegin = null;
    target.mLlPrice = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;
    target.mTvContinue = null;
    target.mTvTag1 = null;
    target.mDivider1 = null;
    target.mTvTag2 = null;
    target.mDivider2 = null;
    target.mTvTag3 = null;
    target.mDivider3 = null;
    target.mTvTag4 = null;

    // The anonymous listeners capture target. Removing them drops each view's reference to the
    // fragment.
    view_iv_phone.setOnClickListener(null);
    view_iv_phone = null;
    view_tv_begin.setOnClickListener(null);
    view_tv_begin = null;
    view_tv_continue.setOnClickListener(null);
    view_tv_continue = null;
    view_tv_price.setOnClickListener(null);
    view_tv_price = null;
    view_tv_price_detail.setOnClickListener(null);
    view_tv_price_detail = null;
    view_tvTag1.setOnClickListener(null);
    view_tvTag1 = null;
    view_tvTag2.setOnClickListener(null);
    view_tvTag2 = null;
    view_tvTag3.setOnClickListener(null);
    view_tvTag3 = null;
    view_tvTag4.setOnClickListener(null);
    view_tvTag4 = null;
  }
}
