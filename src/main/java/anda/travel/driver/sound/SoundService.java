/*
 * Bound service that plays one raw sound at a time through SoundBinder. play releases any current
 * player first, stop halts and releases it, and onDestroy frees whatever is left.
 */
package anda.travel.driver.sound;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * 播放 res/raw 里的提示音（媒体音量，音量由 VolumeUtils 先行调整）
 */
public class SoundService extends Service {

    private final SoundBinder binder = new SoundBinder();
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public class SoundBinder extends Binder {

        public void play(int rawRes) {
            release();
            player = MediaPlayer.create(SoundService.this, rawRes);
            // create returns null for a resource it can't play. Nothing plays then, and player
            // stays null.
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(mp -> {
                // Releases only if this player is still the current one, so a finished old player
                // can't free a newer sound.
                if (player == mp) {
                    release();
                }
            });
            player.start();
        }

        public void stop() {
            // stop is called only while playing; release follows in every case.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
            release();
        }
    }
}
