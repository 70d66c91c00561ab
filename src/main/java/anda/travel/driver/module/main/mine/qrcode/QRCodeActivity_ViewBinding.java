/*
 * Binds QRCodeActivity's views from a source view. The constructor looks up every bound field by
 * id, failing if a view is missing or has the wrong type. It also attaches debounced click
 * listeners to the share icon and the two count rows, all forwarding to onViewClicked. unbind()
 * reverses this by nulling the fields and listeners, and may run only once.
 */
package anda.travel.driver.module.main.mine.qrcode;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the listeners after
   * nulling those fields.
   */
  private View llInvitedView;

  private View llRewardView;

  private View ivShareView;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'imageView'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInvited = Utils.findRequiredViewAsType(source, R.id.tv_invited, "field 'tvInvited'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    // For a clickable field, the view is found once, cast, stored for unbind and given a listener,
    // so the field and its click handler share one lookup.
    view = Utils.findRequiredView(source, R.id.ll_invited, "field 'llInvited' and method 'onViewClicked'");
    target.llInvited = Utils.castView(view, R.id.ll_invited, "field 'llInvited'", LinearLayout.class);
    llInvitedView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after one it just handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // divider is used only as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onViewClicked'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.popup = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tvDriverName = null;
    target.tvCarNumber = null;
    target.llDriverInfo = null;
    target.tvDesc = null;
    target.tvInvited = null;
    target.tvReward = null;
    target.llInvited = null;
    target.divider = null;
    target.llReward = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.toolbar = null;
    target.popup = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    llInvitedView.setOnClickListener(null);
    llInvitedView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    this.target = null;
  }
}
