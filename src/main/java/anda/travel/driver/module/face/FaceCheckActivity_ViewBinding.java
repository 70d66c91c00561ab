/*
 * Binds the face check screen's views into fields of the target activity and routes taps on the
 * catch and ignore buttons to its onViewClicked. The tapped view is passed along so that one
 * handler can tell the two buttons apart; unbind undoes all of this.
 */
package anda.travel.driver.module.face;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceCheckActivity_ViewBinding<T extends FaceCheckActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * target's own fields are cleared.
   */
  private View tvCatchView;

  private View tvIgnoreView;

  @UiThread
  public FaceCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, naming the field, if the id is missing from the
    // source view or the view has a different type.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mImgMask = Utils.findRequiredViewAsType(source, R.id.img_mask, "field 'mImgMask'", ImageView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_catch, "field 'mTvCatch' and method 'onViewClicked'");
    target.mTvCatch = Utils.castView(view, R.id.tv_catch, "field 'mTvCatch'", TextView.class);
    tvCatchView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onViewClicked'");
    target.mTvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    tvIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPreviewSurface = Utils.findRequiredViewAsType(source, R.id.sfv_preview, "field 'mPreviewSurface'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null only at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHead = null;
    target.mImgMask = null;
    target.mTvNotice = null;
    target.mTvCatch = null;
    target.mTvIgnore = null;
    target.mPreviewSurface = null;

    tvCatchView.setOnClickListener(null);
    tvCatchView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;

    this.target = null;
  }
}
