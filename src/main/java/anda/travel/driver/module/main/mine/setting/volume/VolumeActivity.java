/*
 * Shows a volume setting with two exclusive choices, system volume or a fixed volume, where the
 * fixed volume is adjusted with a seek bar. onCreate binds the views, sizes the bar to the device
 * maximum, then injects the presenter; only after injection can it read the stored mode and
 * restore the selection and bar position. Tab clicks and bar changes write back through the
 * presenter, which holds the mode and volume.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import anda.travel.driver.module.main.mine.setting.volume.dagger.VolumeModule;
import anda.travel.driver.util.AudioUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class VolumeActivity extends BaseActivity implements VolumeContract.View,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.tv_system_volume)
    TextView mTvSystemVolume;
    @BindView(R.id.tv_immobilization_volume)
    TextView mTvImmobilizationVolume;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;

    @Inject
    VolumePresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VolumeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        ButterKnife.bind(this);

        // The max is set first so that a restored volume lands within the device range. Injection
        // below must finish before any progress callback, because onProgressChanged reads
        // presenter.
        mSeekBar.setMax(AudioUtils.getMaxVolume(this));
        mSeekBar.setOnSeekBarChangeListener(this);

        DaggerVolumeComponent.builder().setAppComponent(Application
                .getAppComponent())
                .setVolumeModule(new VolumeModule(this)).build()
                .inject(this);

        if (!presenter.isImmobilization()) {
            showSystemVolume();
        } else {
            showImmobilizationVolume();
            // Restoring progress may fire onProgressChanged, which, with fixed mode already on,
            // saves the same volume back through the presenter.
            mSeekBar.setProgress(presenter.getImmobilizationVolume());
        }
    }


    @OnClick({R.id.tv_system_volume, R.id.tv_immobilization_volume})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_system_volume:
                showSystemVolume();
                // In the fixed branch below, the mode is set before setProgress so that the
                // resulting onProgressChanged call is not dropped by its early return.
                presenter.setImmobilization(false);
                break;
            case R.id.tv_immobilization_volume:
                showImmobilizationVolume();
                presenter.setImmobilization(true);
                mSeekBar.setProgress(presenter.getImmobilizationVolume());
                break;
            default:
                break;
        }
    }

    private void showSystemVolume() {
        mTvSystemVolume.setSelected(true);
        mTvImmobilizationVolume.setSelected(false);
        mSeekBar.setVisibility(View.GONE);
    }

    private void showImmobilizationVolume() {
        mTvSystemVolume.setSelected(false);
        mTvImmobilizationVolume.setSelected(true);
        mSeekBar.setVisibility(View.VISIBLE);
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!presenter.isImmobilization()) {
            return;
        }
        // a volume of zero is not allowed, keep at least 1
        if (progress == 0) {
            // Resetting to 1 calls back into this method with progress 1, which then saves 1. A
            // drag to 0 therefore stores 1, never 0.
            seekBar.setProgress(1);
        } else {
            presenter.setVolume(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
