/*
 * Binds the settings screen's views to SettingActivity fields and routes their clicks to its
 * onClick. The constructor looks up each view in source by id and casts it where a typed field
 * needs that. It attaches debouncing click listeners to eight views and keeps each one in a
 * private field so unbind can detach its listener. unbind() clears every target field, removes the
 * listeners and drops target, and a second call throws.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Held until unbind, and null afterwards marks the binding as cleared.
     */
    protected T target;
    /**
     * These eight fields keep each clickable view so unbind can remove its listener. tv_offline
     * and layout_report have no target field, so these are the only references to those two views.
     */
    private View modifyView;

    private View volumeView;

    private View updateView;

    private View aboutView;

    private View exitView;

    private View carLayoutView;

    private View offlineView;

    private View reportLayoutView;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequiredView calls throw if an id is missing from source, so the layout must
        // contain every view named here. The string names the field or method in that error.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        View view;
        // One View serves as both the mTvModify field and a click source, so it is looked up once
        // and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
        target.mTvModify = Utils.castView(view
                , R.id.tv_modify, "field 'mTvModify'", TextView.class);
        modifyView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after an earlier one. Every
        // listener forwards the tapped view, which leaves onClick to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Gets no listener here, so only the reference is bound.
        target.mImgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'mImgSwitch'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume' and method 'onClick'");
        target.mTvVolume = Utils.castView(view, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
        volumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
        target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onClick'");
        target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onClick'");
        target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mLayoutCar is kept as a plain View, so no cast is done.
        view = Utils.findRequiredView(source, R.id.layout_car, "field 'mLayoutCar' and method 'onClick'");
        target.mLayoutCar = view;
        carLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTvCar and mTvReport are bound without listeners.
        target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
        target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
        // Bound only for its click, since the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_offline, "method 'onClick'");
        offlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_report, "method 'onClick'");
        reportLayoutView = view;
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
        // Stops a second unbind, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are cleared, the activity no longer holds the views, and any later
        // access to them meets null.
        target.mHeadView = null;
        target.mTvModify = null;
        target.mImgSwitch = null;
        target.mTvVolume = null;
        target.mTvUpdate = null;
        target.mTvAbout = null;
        target.mTvExit = null;
        target.mLayoutCar = null;
        target.mTvCar = null;
        target.mTvReport = null;

        // Each listener must be removed because its anonymous class keeps a reference to target.
        modifyView.setOnClickListener(null);
        modifyView = null;

        volumeView.setOnClickListener(null);
        volumeView = null;

        updateView.setOnClickListener(null);
        updateView = null;

        aboutView.setOnClickListener(null);
        aboutView = null;

        exitView.setOnClickListener(null);
        exitView = null;

        carLayoutView.setOnClickListener(null);
        carLayoutView = null;

        offlineView.setOnClickListener(null);
        offlineView = null;

        reportLayoutView.setOnClickListener(null);
        reportLayoutView = null;

        this.target = null;
    }
}
