/*
 * Connects a MineFragment's view fields to the matching widgets in an inflated layout and later
 * clears them. The constructor looks up seven ids in the source view and casts each one to its
 * expected type. unbind() sets all seven fields and the stored target to null, so each binding can
 * be unbound only once.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or holds a different widget
    // type, so a layout change that drops or retypes any of these ids breaks binding at
    // construction.
    target.iv_driver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'iv_driver_avatar'", CircleImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_licence_plate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tv_licence_plate'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRvHorizontalMenu = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_menu, "field 'mRvHorizontalMenu'", RecyclerView.class);
    target.mRvVerticalMenu = Utils.findRequiredViewAsType(source, R.id.rv_vertical_menu, "field 'mRvVerticalMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() ends up here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_driver_avatar = null;
    target.tv_driver_name = null;
    target.tv_licence_plate = null;
    target.tv_car_type = null;
    target.mHeadView = null;
    target.mRvHorizontalMenu = null;
    target.mRvVerticalMenu = null;

    this.target = null;
  }
}
