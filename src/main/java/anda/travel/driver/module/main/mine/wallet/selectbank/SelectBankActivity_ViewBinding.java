/*
 * Binds SelectBankActivity's recycler view from a root view, which is the window's decor view in
 * the one-argument form. unbind clears it and throws if called a second time.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectBankActivity_ViewBinding implements Unbinder {
  private SelectBankActivity target;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target, View source) {
    this.target = target;

    // Required lookup: binding stops with an error naming mRecyclerView if the layout lacks the id
    // or the view isn't a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
