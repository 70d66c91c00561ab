/*
 * Binds InnerOldPwdActivity to its layout. The header is stored in mHeadView, and mEtOldPwd is
 * filled from the view with id et_new_pwd. The switch icon and submit button are stored and each
 * given a debounced listener that calls onClick(View). unbind reverses every step.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.view.HeadView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InnerOldPwdActivity_ViewBinding implements Unbinder {
  private InnerOldPwdActivity target;

  private View viewIvSwitch;
  private View viewBtnSubmit;

  @UiThread
  public InnerOldPwdActivity_ViewBinding(InnerOldPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerOldPwdActivity_ViewBinding(final InnerOldPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // Any view missing from the layout, or of the wrong type, stops binding with an error that
    // names the field.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtOldPwd'", EditText.class);
    // One local variable serves both clickable views in turn, so the per-view fields below are
    // what unbind relies on.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the shared handler can branch on it.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerOldPwdActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mEtOldPwd = null;
    target.mIvSwitch = null;
    target.mBtnSubmit = null;

    // Removing both listeners drops the activity that each anonymous listener captured.
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
