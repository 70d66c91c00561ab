/*
 * Binds a guide page fragment's start button and background image into its fields and sends
 * debounced taps on the button to the fragment's no-argument onClick. unbind clears the fields and
 * removes the listener.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GuideItemFragment_ViewBinding implements Unbinder {
  private GuideItemFragment target;

  /**
   * Kept so unbind can detach the click listener even after the target's mTvStart has been
   * cleared.
   */
  private View viewTvStart;

  @UiThread
  public GuideItemFragment_ViewBinding(final GuideItemFragment target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and used for both the field and the listener, so a missing id
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStart = null;
    target.mIvBg = null;

    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
