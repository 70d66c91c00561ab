/*
 * Checks that SoundUtils plays a raw prompt through SoundService after setting the fixed
 * announcement volume. The flow is: store the fixed-volume settings in SP, bind a
 * Robolectric-built service to SoundUtils, play the prompt, then inspect the last MediaPlayer
 * created. The settings and the two ShadowMediaPlayer hooks must be in place before the service is
 * built and the sound played, or they would not apply to the player being checked.
 */
package anda.travel.driver.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.utils.SP;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundPromptTest {

    @Test
    public void promptPlaysItsRawSoundAfterTheFixedVolumeIsSet() {
        Application app = RuntimeEnvironment.getApplication();
        SP sp = SP.getInstance(app);
        sp.put("volume_type", true);
        sp.put("immobilization_volume_size", 4);
        // Every data source gets a 1000 ms duration and no preparation delay, so a created player
        // can be prepared and started without a real media file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every player created from here on; the last one is taken as the one playSound
        // used.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SoundService service = Robolectric.buildService(SoundService.class).create().get();
        // Makes bindService hand this service's binder straight back to the caller, so SoundUtils
        // connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SoundService.class), service.onBind(null));
        SoundUtils.getInstance().bindSoundService(app);
        // Robolectric posts onServiceConnected to the main looper, so this idle is needed for
        // SoundUtils to hold the service before playSound.
        ShadowLooper.idleMainLooper();

        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);

        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(R.raw.speech_order_duty_on, played.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // 4 is the value stored under immobilization_volume_size above, so the prompt must have
        // set the music stream to it.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
