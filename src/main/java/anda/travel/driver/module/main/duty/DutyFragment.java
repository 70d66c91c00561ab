/*
 * Start and stop duty panel driven by a presenter. Taps are forwarded to the presenter, and it
 * calls back to switch between the on-duty view with the radar and the off-duty start button, to
 * show warnings, messages and new orders, and to update the volume, push and start-button state.
 * Presenter work is tied to the lifecycle in two layers: events between onStart and onStop, and
 * attach between onResume and onPause. The panel starts off duty each time its view is created and
 * changes only when the presenter calls showOnDuty or showOffDuty.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.module.main.duty.dagger.DaggerDutyComponent;
import anda.travel.driver.module.main.duty.dagger.DutyModule;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.ui.order.setting.SettingOrderActivity;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.view.RadarView;
import anda.travel.driver.widget.layout.BaseFrameLayout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 出车/收车面板。setVolumeIcon carries the voice mute state, setPushIcon the order-push switch and
 * setDutyButtonEnabled the network state.
 */
public class DutyFragment extends BaseFragment implements DutyContract.View {

    DutyPresenter presenter;

    TextView mTvSetting;
    TextView mTvOffDuty;
    RadarView mRadarView;
    BaseFrameLayout mFlDuty;
    TextView mTvOnDuty;
    ImageView mIvVolume;
    ImageView mIvPush;

    private Unbinder unbinder;
    /**
     * Set only by showOnDuty and showOffDuty, and read by isDutyActive.
     */
    private boolean onDuty;
    /**
     * Holds the last state reported through setVolumeIcon, as pushOff does for setPushIcon. Taps
     * send the negation, so an icon changes only when the presenter reports back. Example:
     * volumeOff is false, a tap calls setVolumeOff(true), and the icon becomes selected only once
     * setVolumeIcon(true) arrives.
     */
    private boolean volumeOff;
    private boolean pushOff;
    /**
     * At most one warning dialog is kept; a new warning replaces it, and showWarningCleared clears
     * it.
     */
    private SweetAlertDialog warningDialog;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerDutyComponent.builder()
                .dutyModule(new DutyModule(this))
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_duty, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Runs right after binding, so the widgets exist.
        showOffDuty();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerEvents and unregisterEvents pair with onStart and onStop, a wider span than the
        // attach and detach pair in onResume and onPause.
        presenter.registerEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregisterEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_duty:
                presenter.startDuty();
                break;
            case R.id.tv_off_duty:
                presenter.stopDuty(true, false);
                break;
            case R.id.iv_volume:
                presenter.setVolumeOff(!volumeOff);
                break;
            case R.id.iv_push:
                presenter.setPushOff(!pushOff);
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getContext(), SettingOrderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showWarning(WarningContentEntity warning) {
        SpeechUtil.speak(getContext(), warning.getWarnContent());
        // The warning text is spoken first. A warning that arrives while another is open dismisses
        // the old dialog, so only the latest one is on screen.
        if (warningDialog != null) {
            warningDialog.dismiss();
        }
        warningDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.duty_warning_title))
                .setContentText(warning.getWarnContent())
                .setConfirmText(getString(R.string.duty_warning_confirm))
                .setConfirmClickListener(dialog -> {
                    // Confirming reports back with the warning's uuid and then closes the dialog
                    // through showWarningCleared, which also forgets it.
                    presenter.warnCallback("2", warning.getWarnUuid());
                    showWarningCleared();
                });
        // Neither back nor an outside touch closes it, so confirming is the only way out.
        warningDialog.setCancelable(false);
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.show();
    }

    @Override
    public void showOnDuty() {
        onDuty = true;
        mTvOnDuty.setText(R.string.duty_listening);
        mRadarView.setVisibility(View.VISIBLE);
        mTvOffDuty.setVisibility(View.VISIBLE);
        mFlDuty.setVisibility(View.GONE);
    }

    @Override
    public void showOrder(String orderId, OrderVO orderContent) {
        Intent intent = new Intent(getContext(), OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", orderId);
        // The popup must read both values back under these exact keys.
        intent.putExtra("ORDER_VO", orderContent);
        startActivity(intent);
    }

    @Override
    public void showOffDuty() {
        onDuty = false;
        mTvOnDuty.setText(R.string.duty_start);
        mRadarView.setVisibility(View.GONE);
        mTvOffDuty.setVisibility(View.GONE);
        mFlDuty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarningCleared() {
        if (warningDialog != null) {
            warningDialog.dismiss();
            warningDialog = null;
        }
    }

    @Override
    public void showOutsideDutyTime(String message) {
        toast(message);
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    @Override
    public boolean isDutyActive() {
        // True only while on duty and resumed, so it turns false on pause even though onDuty stays
        // set.
        return onDuty && isResumed();
    }

    @Override
    public void setDutyButtonEnabled(boolean enabled) {
        // Only the start-duty frame is affected; the stop-duty button stays tappable.
        mFlDuty.setEnabled(enabled);
    }

    @Override
    public void setVolumeIcon(boolean isVolumeOff) {
        volumeOff = isVolumeOff;
        mIvVolume.setSelected(isVolumeOff);
        // The content description follows the selected state, so screen readers also announce
        // whether voice is muted.
        mIvVolume.setContentDescription(getString(isVolumeOff ? R.string.duty_volume_off : R.string.duty_volume_on));
    }

    @Override
    public void setPushIcon(boolean isPushOff) {
        pushOff = isPushOff;
        mIvPush.setSelected(isPushOff);
        mIvPush.setContentDescription(getString(isPushOff ? R.string.duty_push_off : R.string.duty_push_on));
    }
}
