/*
 * Binds the build-info debug page's text field and sends debounced taps on its test-voice button
 * to the fragment's onClick. unbind clears the field, drops the listener and then releases the
 * target.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuildInfoFragment_ViewBinding<T extends BuildInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Only the button's view is kept, since it has no field on the target and unbind still needs it
   * to remove the listener.
   */
  private View testVoiceView;

  @UiThread
  public BuildInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test_voice, "method 'onClick'");
    testVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    testVoiceView.setOnClickListener(null);
    testVoiceView = null;

    this.target = null;
  }
}
