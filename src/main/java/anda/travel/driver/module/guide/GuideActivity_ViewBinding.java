/*
 * Binds the guide screen's view pager into the activity's mViewPager field and clears that field
 * on unbind.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Without an explicit source, the activity's whole decor view is searched, so the pager must
    // be somewhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the field is cleared, so a repeated unbind throws at the check
    // above instead of touching the activity again.
    this.target = null;

    target.mViewPager = null;
  }
}
