/*
 * Binds an OrderSettingFragment's widget fields to views in a layout and routes clicks on the
 * complete button to the fragment's onClick. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. It keeps the button so that unbind can remove the button's
 * listener. unbind nulls every bound field and this object's own references, and a second call
 * throws because target was already cleared.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.widget.SwitchView;
import anda.travel.driver.widget.select.SelectView;
import anda.travel.driver.widget.slide.SlideSwitch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 订单设置界面
 * <p>
 */
public class OrderSettingFragment_ViewBinding<T extends OrderSettingFragment> implements Unbinder {
    protected T target;
    private View completeView;

    @UiThread
    public OrderSettingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", SwitchView.class);
        target.llPool = Utils.findRequiredViewAsType(source, R.id.ll_pool, "field 'llPool'", LinearLayout.class);
        target.mSsType = Utils.findRequiredViewAsType(source, R.id.ss_type, "field 'mSsType'", SlideSwitch.class);
        target.mSsConfig = Utils.findRequiredViewAsType(source, R.id.ss_config, "field 'mSsConfig'", SlideSwitch.class);
        target.mTvTag = Utils.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'mLayoutTag'", LinearLayout.class);
        target.mSvAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'mSvAddress'", SelectView.class);
        target.mSvStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'mSvStart'", SelectView.class);
        target.mSvEnd = Utils.findRequiredViewAsType(source, R.id.sv_end, "field 'mSvEnd'", SelectView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        completeView = view;
        // The debouncing listener ignores rapid repeated taps. onClick then applies its own
        // isFastClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, and null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgSwitch = null;
        target.llPool = null;
        target.mSsType = null;
        target.mSsConfig = null;
        target.mTvTag = null;
        target.mLayoutTag = null;
        target.mSvAddress = null;
        target.mSvStart = null;
        target.mSvEnd = null;

        // Removes the listener, since the anonymous listener captures the fragment and would
        // otherwise keep a reference to it through the button.
        completeView.setOnClickListener(null);
        completeView = null;

        this.target = null;
    }
}
