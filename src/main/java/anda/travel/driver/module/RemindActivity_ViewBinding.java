/*
 * Connects RemindActivity's views to its fields and its click handler. The constructor looks up
 * the title and content views and the close control within the source view, and routes debounced
 * clicks on the close control to the activity's onClick. unbind() reverses all of this and may be
 * called only once.
 */
package anda.travel.driver.module;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemindActivity_ViewBinding<T extends RemindActivity> implements Unbinder {
  protected T target;

  private View closeView;

  /**
   * The lookup calls fail with an exception naming the field or method when a required id is
   * absent from the source view.
   */
  @UiThread
  public RemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.remind_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.remind_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so one tap
    // triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call finds target already null and throws, which marks the bindings as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
