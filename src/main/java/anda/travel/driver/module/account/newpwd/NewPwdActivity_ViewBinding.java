/*
 * Binds NewPwdActivity to its layout. The title, new password input, switch icon, submit button
 * and back icon are found under a root and stored in the activity. Only iv_switch and btn_submit
 * get debounced listeners, both calling onClick(View). unbind nulls all five fields and removes
 * the two listeners.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NewPwdActivity_ViewBinding implements Unbinder {
  private NewPwdActivity target;

  private View viewIvSwitch;
  private View viewBtnSubmit;

  @UiThread
  public NewPwdActivity_ViewBinding(NewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPwdActivity_ViewBinding(final NewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    // The local view first holds iv_switch, then btn_submit, so each one is also kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share this handler, which receives the tapped view to tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_head_left is only stored; no listener is attached to it here.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPwdActivity target = this.target;
    // After one unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtNewPwd = null;
    target.mIvSwitch = null;
    target.mBtnSubmit = null;
    target.mImgHeadLeft = null;

    // Each listener captured the activity, so both are removed to release it.
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
