/*
 * Wires the views of an inflated order popup layout into OrderPopupFragment fields and routes
 * clicks to its onClick. The constructor looks up each required view in source by id, casts it to
 * the field's type and stores it; the grab, cancel and location views also get a debouncing click
 * listener and are kept in the findTarget fields. unbind reverses this: it nulls the view fields,
 * detaches the three listeners and clears target, so calling it twice throws.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderPopupFragment_ViewBinding<T extends OrderPopupFragment>
    implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Grab view, kept only so unbind can remove its listener; findTarget1 and findTarget2 do the
   * same for cancel and location.
   */
  private View findTarget;

  private View findTarget1;

  private View findTarget2;

  @UiThread
  public OrderPopupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    findTarget = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the fragment must tell the views apart by
        // v.
        target.onClick(v);
      }
    });
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvType'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'mTvDistance'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    findTarget1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", BaseLinearLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The location icon has no field on the fragment, so findTarget2 is the only reference to it
    // here.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    findTarget2 = view;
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
    T target = this.target;
    // Guards against a second unbind, when target and the findTarget fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGrab = null;
    target.mLayoutMap = null;
    target.mTvType = null;
    target.mTvDistance = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.mTvFail = null;
    target.mLayoutFail = null;
    target.mTvFailTitle = null;
    target.mTvCancel = null;
    target.mLayoutDetail = null;
    target.mHeadView = null;

    // Removing the listeners stops these views from calling into a fragment whose view fields are
    // now null.
    findTarget.setOnClickListener(null);
    findTarget = null;

    findTarget1.setOnClickListener(null);
    findTarget1 = null;

    findTarget2.setOnClickListener(null);
    findTarget2 = null;

    // Cleared last, so a repeated call reaches the guard above instead of half-unbinding.
    this.target = null;
  }
}
