/*
 * Binds seven views found under a layout root into DutyFragment fields, and sends clicks on five
 * of them to the fragment's single onClick method. The constructor must run on the inflated view
 * before those fields are used. unbind undoes the work by clearing the fields, removing the
 * listeners and dropping the target. A second unbind call throws.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.view.RadarView;
import anda.travel.driver.widget.layout.BaseFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same view is also stored on the
   * target.
   */
  private View tvSettingView;

  private View tvOffDutyView;

  private View flDutyView;

  private View ivVolumeView;

  private View ivPushView;

  @UiThread
  public DutyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    tvSettingView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on a control reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same target.onClick, which must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_duty, "field 'mTvOffDuty' and method 'onClick'");
    target.mTvOffDuty = Utils.castView(view, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
    tvOffDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radar and the on-duty label get no listener, so no view is kept for them here.
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mRadarView'", RadarView.class);
    view = Utils.findRequiredView(source, R.id.fl_duty, "field 'mFlDuty' and method 'onClick'");
    target.mFlDuty = Utils.castView(view, R.id.fl_duty, "field 'mFlDuty'", BaseFrameLayout.class);
    flDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume, "field 'mIvVolume' and method 'onClick'");
    target.mIvVolume = Utils.castView(view, R.id.iv_volume, "field 'mIvVolume'", ImageView.class);
    ivVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_push, "field 'mIvPush' and method 'onClick'");
    target.mIvPush = Utils.castView(view, R.id.iv_push, "field 'mIvPush'", ImageView.class);
    ivPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are cleared, the fragment no longer holds views from a layout that may be
    // gone.
    target.mTvSetting = null;
    target.mTvOffDuty = null;
    target.mRadarView = null;
    target.mFlDuty = null;
    target.mTvOnDuty = null;
    target.mIvVolume = null;
    target.mIvPush = null;

    // Removing each listener releases the anonymous class, which holds a reference to target.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvOffDutyView.setOnClickListener(null);
    tvOffDutyView = null;
    flDutyView.setOnClickListener(null);
    flDutyView = null;
    ivVolumeView.setOnClickListener(null);
    ivVolumeView = null;
    ivPushView.setOnClickListener(null);
    ivPushView = null;

    this.target = null;
  }
}
