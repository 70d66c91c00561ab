/*
 * Binds MyWalletActivity's refresh layout, withdraw button, text labels and three row views from a
 * root view. Clicks on the button, the three rows and the header's left image all go to the
 * activity's one onClick. The one-argument form uses the window's decor view as the root. Each
 * clickable view is held in one of the five view fields only so unbind can detach its listener.
 * unbind nulls every bound field and throws if called twice.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These five hold the clickable views in binding order: the withdraw button, the withdrawal
   * record row, the bill row, the specification row and the header's left image.
   */
  private View view2131296001;
  private View view2131296002;
  private View view2131296003;
  private View view2131296004;
  private View view2131296005;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id stops binding with an error naming the field, so the
    // layout must contain all of them.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    view2131296001 = view;
    // Debounced, so a quick double tap on withdraw reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.mTvWalletTag = Utils.findRequiredViewAsType(source, R.id.tv_wallet_tag, "field 'mTvWalletTag'", TextView.class);
    // The rows are stored as plain View, so unlike the button and labels they need no cast.
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'rl_withdrawal_record' and method 'onClick'");
    target.rl_withdrawal_record = view;
    view2131296002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = view;
    view2131296003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'rl_specification' and method 'onClick'");
    target.rl_specification = view;
    view2131296004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header image has no field on the activity. It is wired only for clicks and kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    view2131296005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is nulled first, so a second unbind fails instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.btn_withdrawal = null;
    target.mTvNotice = null;
    target.tv_balance = null;
    target.mTvWalletTag = null;
    target.rl_withdrawal_record = null;
    target.rl_bill = null;
    target.rl_specification = null;

    // Removing the listeners means the released views no longer reach the activity through their
    // click handlers.
    view2131296001.setOnClickListener(null);
    view2131296001 = null;
    view2131296002.setOnClickListener(null);
    view2131296002 = null;
    view2131296003.setOnClickListener(null);
    view2131296003 = null;
    view2131296004.setOnClickListener(null);
    view2131296004 = null;
    view2131296005.setOnClickListener(null);
    view2131296005 = null;
  }
}
