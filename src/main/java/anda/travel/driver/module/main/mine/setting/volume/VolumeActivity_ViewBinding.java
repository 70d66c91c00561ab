/*
 * Binds VolumeActivity's two volume-mode labels and its seek bar from a root view, sends clicks on
 * both labels to the activity's onClick, and undoes all of this in unbind. The one-argument
 * constructor uses the window's decor view as the root. Both clickable views are kept in fields so
 * unbind can remove their listeners, and a second unbind throws.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VolumeActivity_ViewBinding implements Unbinder {
    private VolumeActivity target;

    private View systemVolumeView;

    private View immobilizationVolumeView;

    @UiThread
    public VolumeActivity_ViewBinding(VolumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VolumeActivity_ViewBinding(final VolumeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once when the id is absent, and the quoted text names the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.tv_system_volume, "field 'mTvSystemVolume' and method 'onClick'");
        target.mTvSystemVolume = Utils.castView(view, R.id.tv_system_volume, "field 'mTvSystemVolume'", TextView.class);
        systemVolumeView = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a rapid double
        // tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume' and method 'onClick'");
        target.mTvImmobilizationVolume = Utils.castView(view, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume'", TextView.class);
        immobilizationVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VolumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above turns any later unbind into an
        // error instead of a silent repeat.
        this.target = null;

        target.mTvSystemVolume = null;
        target.mTvImmobilizationVolume = null;
        target.mSeekBar = null;

        systemVolumeView.setOnClickListener(null);
        systemVolumeView = null;
        immobilizationVolumeView.setOnClickListener(null);
        immobilizationVolumeView = null;
    }
}
