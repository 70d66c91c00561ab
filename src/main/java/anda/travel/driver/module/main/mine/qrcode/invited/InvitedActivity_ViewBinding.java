/*
 * Finds the head view, recycler view and swipe layout in a source view and stores them in the
 * activity's bound fields, then clears them again on unbind. Each lookup is required, so a layout
 * missing any of the three ids fails at construction instead of leaving a null field.
 */
package anda.travel.driver.module.main.mine.qrcode.invited;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvitedActivity_ViewBinding<T extends InvitedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InvitedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source,
        R.id.head_view, "field 'headView'", HeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
