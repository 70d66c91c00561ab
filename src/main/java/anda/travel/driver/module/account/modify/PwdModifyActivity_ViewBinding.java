/*
 * Binds PwdModifyActivity to its layout. The old, new and confirm password inputs and the confirm
 * button are found under a root and stored in the activity. Taps on the button reach onClick with
 * the tapped view. unbind nulls the fields and detaches the listener.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PwdModifyActivity_ViewBinding implements Unbinder {
  private PwdModifyActivity target;

  private View viewBtnConfirmChange;

  @UiThread
  public PwdModifyActivity_ViewBinding(PwdModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdModifyActivity_ViewBinding(final PwdModifyActivity target, View source) {
    this.target = target;

    View view;
    target.et_old_pw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'et_old_pw'", EditText.class);
    target.et_new_pw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'et_new_pw'", EditText.class);
    target.et_comfig_pw = Utils.findRequiredViewAsType(source, R.id.et_comfig_pw, "field 'et_comfig_pw'", EditText.class);
    // Looked up once, then cast into btn_confirm_change and also kept in viewBtnConfirmChange, so
    // the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btn_confirm_change' and method 'onClick'");
    target.btn_confirm_change = Utils.castView(view, R.id.btn_confirm_change, "field 'btn_confirm_change'", Button.class);
    viewBtnConfirmChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the handler can check which view fired.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdModifyActivity target = this.target;
    // Once target is null, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_pw = null;
    target.et_new_pw = null;
    target.et_comfig_pw = null;
    target.btn_confirm_change = null;

    viewBtnConfirmChange.setOnClickListener(null);
    viewBtnConfirmChange = null;
  }
}
