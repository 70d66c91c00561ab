/*
 * Wires the ChangeAddrActivity's head view, input box, city label and recycler view from the
 * source view hierarchy, and releases them on unbind.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeAddrActivity_ViewBinding implements Unbinder {
  private ChangeAddrActivity target;

  @UiThread
  public ChangeAddrActivity_ViewBinding(ChangeAddrActivity target, View source) {
    this.target = target;

    // Each lookup fails fast with IllegalStateException naming the field if the id is absent from
    // the inflated layout or has another view type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddrActivity target = this.target;
    // Works only once: the first call nulls target, so any later call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mEdInput = null;
    target.mTvCity = null;
    target.mRecyclerView = null;
  }
}
