/*
 * Plays sound resources through a bound SoundService. bindSoundService starts and binds the
 * service, the connection callback stores the service's binder in the shared singleton, and
 * playSound and stop then act through that binder. Until the binder has arrived, playSound only
 * logs an error and returns, and stop does nothing. Before each playback, speech output is
 * stopped, the volume is adjusted and any clip already playing is stopped, so a new clip never
 * overlaps an old one.
 */
package anda.travel.driver.sound;

import anda.travel.driver.common.Application;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.VolumeUtils;
import anda.travel.utils.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/*
播放语音
 */
public class SoundUtils {
    private static SoundUtils instance;
    private SoundService.SoundBinder soundBinder;

    /**
     * The binder is assigned only on connection; the disconnect callback leaves whatever binder
     * was last stored.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            soundBinder = (SoundService.SoundBinder) service;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 绑定语音服务
     *
     */
    public void bindSoundService(Context context) {
        Intent bindIntent = new Intent(context, SoundService.class);
        // Starting the service as well as binding it keeps it running under Android's rules even
        // after this binding ends; BIND_AUTO_CREATE creates it if needed.
        context.startService(bindIntent);
        context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private SoundUtils() {
    }

    /**
     * Double-checked creation: the class lock is taken only while instance is still null, and the
     * second check stops two racing threads from each building one.
     */
    public static SoundUtils getInstance() {
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) {
                    instance = new SoundUtils();
                }
            }
        }
        return instance;
    }

    public void playDefault() {
        // Forwards resource id 0 to playSound unchanged.
        playSound(0);
    }

    public void stop() {
        if (soundBinder != null) {
            soundBinder.stop();
        }
    }

    public void playSound(int rawRes) {
        if (soundBinder == null) {
            Logger.e("请检查SoundUtils是否初始化");
            return;
        }
        // Speech is stopped first so a spoken prompt and the clip do not play at once.
        SpeechUtil.stop(Application.getContext());
        VolumeUtils.adjustVolume(Application.getContext());
        // Stopping the current clip before play means a second call interrupts the first rather
        // than queuing behind it.
        soundBinder.stop();
        soundBinder.play(rawRes);
    }
}
