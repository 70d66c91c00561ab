/*
 * Binds the record screen's refresh view into the activity's ex_refresh_view field and clears it
 * again on unbind. The lookup throws straight away if the layout has no view with that id or it is
 * the wrong type.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithdrawaleRecordActivity_ViewBinding implements Unbinder {
  private WithdrawaleRecordActivity target;

  @UiThread
  public WithdrawaleRecordActivity_ViewBinding(WithdrawaleRecordActivity target) {
    // With no source given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawaleRecordActivity_ViewBinding(WithdrawaleRecordActivity target, View source) {
    this.target = target;

    target.ex_refresh_view = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'ex_refresh_view'", ExRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawaleRecordActivity target = this.target;
    // unbind works only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ex_refresh_view = null;
  }
}
