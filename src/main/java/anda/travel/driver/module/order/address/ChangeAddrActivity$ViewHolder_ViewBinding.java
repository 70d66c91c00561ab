/*
 * Looks up the four views of a ChangeAddrActivity.ViewHolder row inside the given source view and
 * assigns them to the holder's fields; unbind later nulls those fields.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeAddrActivity$ViewHolder_ViewBinding implements Unbinder {
  private ChangeAddrActivity.ViewHolder target;

  @UiThread
  public ChangeAddrActivity$ViewHolder_ViewBinding(ChangeAddrActivity.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // the id is missing from the row layout, so layout ids and these fields must change together.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddrActivity.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call fails with this exception
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mTvTag = null;
    target.mTvAddr = null;
    target.mTvDetail = null;
  }
}
