/*
 * Shows the order settings screen and forwards every user choice to an injected presenter, which
 * in turn calls the view methods here to show stored values. onAttach builds the component and
 * injects the presenter before onCreateView uses it. onCreateView binds the widgets, asks the
 * presenter to load the saved settings, and then wires the remind-type slider, the start and end
 * time selectors, and the car pool switch. The presenter is attached on resume, detached on pause
 * and released when the view is destroyed. Saving plays a confirmation sound and closes the
 * hosting activity.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import anda.travel.driver.module.order.setting.dagger.OrderSettingModule;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.widget.SwitchView;
import anda.travel.driver.widget.select.SelectView;
import anda.travel.driver.widget.slide.SlideSwitch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 订单设置界面
 * <p>
 */
public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View, SelectView.ActionListener {

    /**
     * Set during onAttach, so it is non-null by the time any view callback or lifecycle method
     * here uses it.
     */
    @Inject
    OrderSettingPresenter presenter;
    @BindView(R.id.img_switch)
    SwitchView imgSwitch;
    @BindView(R.id.ll_pool)
    LinearLayout llPool;
    @BindView(R.id.layoutTag)
    LinearLayout mLayoutTag;
    @BindView(R.id.ss_config)
    SlideSwitch mSsConfig;
    @BindView(R.id.ss_type)
    SlideSwitch mSsType;
    @BindView(R.id.sv_address)
    SelectView mSvAddress;
    @BindView(R.id.sv_end)
    SelectView mSvEnd;
    @BindView(R.id.sv_start)
    SelectView mSvStart;
    @BindView(R.id.tv_tag)
    View mTvTag;

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_setting, container, false);

        ButterKnife.bind(this, mView);

        // loadSetting is called before the slider, selector and switch listeners are registered.
        presenter.loadSetting();

        // Maps slider positions to remind types: 0 is realtime, 1 is appointment, and any other
        // position is all. The chosen type goes to the presenter and the matching voice prompt
        // plays; raw is assigned in every branch.
        mSsConfig.setOnChangeListener(position->{
            RemindType type;
            int raw = 0;
            switch (position) {
                case 0:
                    type = RemindType.REALTIME;
                    raw = R.raw.speech_setting_listen_realtime;
                    break;
                case 1:
                    type = RemindType.APPOINT;
                    raw = R.raw.speech_setting_listen_appointment;
                    break;
                default:
                    type = RemindType.ALL;
                    raw = R.raw.speech_setting_listen_all;
                    break;
            }
            presenter.setRemindType(type);
            if (raw != 0){
                SoundUtils.getInstance().playSound(raw);
            }
        });
        mSvStart.setOnActionListener(this);
        mSvEnd.setOnActionListener(this);
        
        imgSwitch.setOnSelectListener(new SwitchView.SelectListener() {
            @Override
            public void onSelected(boolean selected) {
                presenter.setCarPoolChecked(selected);
            }
        });

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component needs both the app component and a module that wraps this
        // fragment as the view. The presenter is injected here, before onCreateView runs.
        DaggerOrderSettingComponent.builder()
            .setAppComponent(getAppComponent())
            .setModule(new OrderSettingModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach on resume pairs with detach on pause, so the presenter is attached only while the
        // fragment is resumed.
        presenter.attach();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @Override
    public void onClick(SelectView view) {
        // Only the start and end selectors register this listener. Any other id reaches default
        // and does nothing.
        switch (view.getId()) {
            case R.id.sv_start:
                presenter.showStartTimeDialog();
                break;
            case R.id.sv_end:
                presenter.showEndTimeDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCleared(SelectView view) {
        // Clearing a selector asks the presenter to clear the matching time. Other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.sv_start:
                presenter.clearStartTime();
                break;
            case R.id.sv_end:
                presenter.clearEndTime();
                break;
        }
    }

    @Override
    public void showStartTime(String time) {
        mSvStart.setText(time);
    }

    @Override
    public void showEndTime(String time) {
        mSvEnd.setText(time);
    }

    @Override
    public void showRemindTypeIndex(int position) {
        mSsConfig.setPosition(position);
    }

    @Override
    public void updateTagVisibility(int type) {
        int visibility;
        // The realtime type hides both tag views. Appointment, all, or any other type value shows
        // them.
        if (type == RemindType.REALTIME.getType()) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        mTvTag.setVisibility(visibility);
        mLayoutTag.setVisibility(visibility);
    }

    @Override
    public void onSettingSaved() {
        SoundUtils.getInstance().playSound(R.raw.speech_setting_complete);
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached.
        getActivity().finish();
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // Taps that isFastClick flags are dropped before the presenter saves anything.
        if (isFastClick()) {
            return;
        }
        presenter.saveSetting();
    }

    @Override
    public void showCarPoolSetting(boolean carPoolEnabled, OrderListenerEntity entity, Integer remindType) {
        // The pool row shows only with car pool enabled and a remind type other than appointment.
        // remindType is unboxed here, so it must not be null, and entity must not be null either.
        int visibility = carPoolEnabled &&
                remindType != RemindType.APPOINT.getType() ?
                View.VISIBLE : View.GONE;
        llPool.setVisibility(visibility);
        // carPoolType 为空时视为选中
        if (entity.carPoolType != null && entity.carPoolType != 1){
            imgSwitch.setSelected(false);
        }else {
            imgSwitch.setSelected(true);
        }
    }

    @Override
    public boolean isCarPoolChecked() {
        // The result comes from the switch's own selected state, not from any field this class
        // keeps.
        return imgSwitch.isSelected();
    }
}
