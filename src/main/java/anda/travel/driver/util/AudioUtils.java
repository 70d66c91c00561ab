/*
 * Reports the top volume index of the music stream, the same stream and range the volume setting's
 * seek bar uses.
 */
package anda.travel.driver.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 播报所用的媒体音量
 */
public class AudioUtils {

    public static int getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
