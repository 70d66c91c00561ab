/*
 * Injects its fields on every onReceive, then leaves the whole adjustment to
 * VolumeUtils.adjustVolume with the receiving context. Nothing in the intent is read, so every
 * broadcast delivered here triggers the same adjustment.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.VolumeUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * 系统音量变化时恢复应用设定的播报音量
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    @Inject
    UserRepository userRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        Application.getAppComponent().inject(this);
        VolumeUtils.adjustVolume(context);
    }
}
