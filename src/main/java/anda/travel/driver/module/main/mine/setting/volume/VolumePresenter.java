/*
 * Keeps the volume mode and the fixed level in the user repository's SP store. After every write
 * it calls VolumeUtils.adjustVolume with the view's context, so each change takes effect at once.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.AudioUtils;
import anda.travel.driver.util.VolumeUtils;

import javax.inject.Inject;

/**
 * 音量设置存于 SP（VolumeUtils 读取同样的键）；固定音量时立即把媒体音量调到设定值
 */
public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter {

    static final String KEY_VOLUME_TYPE = "volume_type";
    static final String KEY_VOLUME_SIZE = "immobilization_volume_size";

    private final UserRepository userRepository;
    private final VolumeContract.View view;

    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public boolean isImmobilization() {
        return userRepository.getSP().getBoolean(KEY_VOLUME_TYPE);
    }

    @Override
    public void setImmobilization(boolean immobilization) {
        // The value is stored before adjustVolume runs, so the adjustment sees the new mode and
        // not the old one.
        userRepository.getSP().put(KEY_VOLUME_TYPE, immobilization);
        VolumeUtils.adjustVolume(view.getContext());
    }

    /**
     * 未设置过时为最大音量
     */
    @Override
    public int getImmobilizationVolume() {
        int volume = userRepository.getSP().getInt(KEY_VOLUME_SIZE);
        // Zero doubles as the unset marker, so any stored 0 reads back as the maximum volume that
        // AudioUtils reports.
        return volume == 0 ? AudioUtils.getMaxVolume(view.getContext()) : volume;
    }

    @Override
    public void setVolume(int volume) {
        // Same write-then-adjust order as setImmobilization.
        userRepository.getSP().put(KEY_VOLUME_SIZE, volume);
        VolumeUtils.adjustVolume(view.getContext());
    }
}
