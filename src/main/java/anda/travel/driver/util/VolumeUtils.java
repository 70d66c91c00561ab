/*
 * Sets the music stream volume from saved preferences before playback: muted when VOLUME_OFF is
 * set, a fixed level when volume_type is set, and otherwise left unchanged.
 */
package anda.travel.driver.util;

import anda.travel.utils.SP;

import android.content.Context;
import android.media.AudioManager;

/**
 * 系统音量控制
 */

public class VolumeUtils {
    /**
     * 音量控制
     */
    public static void adjustVolume(Context context) {
        SP sp=SP.getInstance(context);
        if (sp.getBoolean("VOLUME_OFF")) {
            // 静音
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Flag 0 changes the volume without showing the system volume UI.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }else {
            if (sp.getBoolean("volume_type")) {
                int volumeSize = sp.getInt("immobilization_volume_size");
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // A stored size of 0 is treated as maximum volume.
                if (volumeSize == 0) {
                    volumeSize = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeSize, 0);
            }
        }
    }

}
