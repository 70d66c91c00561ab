/*
 * Binds the message debug page's unread and all-messages lists into the fragment and sends
 * debounced taps on six buttons to its onClick. The tapped view is passed along so the fragment
 * can branch on its id.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugMessageFragment_ViewBinding<T extends DebugMessageFragment> implements Unbinder {
  protected T target;

  private View[] clickViews;

  @UiThread
  public DebugMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecUnread = Utils.findRequiredViewAsType(source, R.id.recUnread, "field 'mRecUnread'", RecyclerView.class);
    target.mRecAll = Utils.findRequiredViewAsType(source, R.id.recAll, "field 'mRecAll'", RecyclerView.class);
    // The order of ids only fixes each button's slot in clickViews; every button gets the same
    // handler.
    int[] ids = {R.id.btnDelete, R.id.btnRead, R.id.btnAdd, R.id.btnInitPage, R.id.btnNextPage, R.id.btnRefresh};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecUnread = null;
    target.mRecAll = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // Cleared last, so a second unbind throws at the check above rather than looping over a null
    // array.
    this.target = null;
  }
}
