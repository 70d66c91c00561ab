/*
 * Binds IdentityActivity to its layout. The title, back icon, phone and ID inputs, notice and next
 * button are found under a root and stored in the activity. Debounced taps on tv_next call
 * onClick(). unbind nulls every field and detaches the listener.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  private View viewTvNext;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    // tv_next is looked up once and used twice: it is cast into mTvNext and given the listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the handler cannot tell which view was tapped. Only
        // tv_next reaches it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgHeadLeft = null;
    target.mEtPhone = null;
    target.mEtId = null;
    target.mTvNotice = null;
    target.mTvNext = null;

    // The listener captured the activity, so removing it releases that reference.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
