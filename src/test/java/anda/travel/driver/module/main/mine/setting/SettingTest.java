/*
 * Drives the settings screens under Robolectric against the server run by StandInServerRule, with
 * a login before every test. Each test clicks views by id, then checks a freshly built screen, the
 * repositories or the server itself, so a setting is shown to persist and not only to change on
 * screen. The upgrade test first aims UpgradeManager at a local server that answers 404 and waits
 * for the serial executor to drain before the real offer is accepted. Both logout tests end in
 * logOutEndsAtLogin, and serverReply posts raw requests to port 8090 carrying the session token.
 */
package anda.travel.driver.module.main.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.UpgradeManager;
import anda.travel.driver.module.car.SelectCarActivity;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void login() {
        // Every screen built below needs a signed-in user, and the logout tests read the token
        // this call stores.
        rule.login();
    }

    @Test
    public void keepScreenOnHoldsAfterReopening() throws Exception {
        // setup() runs create, start and resume, so the views are attached and respond to
        // performClick.
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        first.get().findViewById(R.id.img_switch).performClick();
        assertTrue(keepsScreenOn(first.get()));
        // Destroying the first instance makes the checks below depend on stored state read at the
        // next create, not on the still-living window.
        first.pause().stop().destroy();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.img_switch)).isChecked());
        assertTrue(keepsScreenOn(again));
        // VolumeActivity is checked as well, so the flag must reach screens other than the one
        // where the switch was toggled.
        assertTrue(keepsScreenOn(Robolectric.buildActivity(VolumeActivity.class).setup().get()));
    }

    @Test
    public void carRowOpensTheCarAndReportRowSwitchesWhatDutyReads() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_car).performClick();
        // getNextStartedActivity consumes the recorded intent; a second call returns the next one
        // or null.
        Intent car = shadowOf(setting).getNextStartedActivity();
        assertEquals(SelectCarActivity.class.getName(), car.getComponent().getClassName());
        String plate = ((TextView) setting.findViewById(R.id.tv_car)).getText().toString();
        // Building SelectCarActivity from the exact intent the row started hands it whatever
        // extras that intent carries.
        SelectCarActivity carScreen = Robolectric.buildActivity(SelectCarActivity.class, car).setup().get();
        // The expected text embeds the plate read from the settings row, so both screens must show
        // the same car.
        assertEquals("当前车辆：" + plate + "（由公司绑定）", ((TextView) carScreen.findViewById(R.id.tv_car)).getText().toString());
        carScreen.findViewById(R.id.tv_go_main).performClick();
        assertTrue(carScreen.isFinishing());
        // Null here means the go-main button only finished the car screen and started nothing
        // else.
        assertNull(shadowOf(carScreen).getNextStartedActivity());

        // Queued main-thread work runs before the report row is read, so its text reflects the
        // loaded setting.
        ShadowLooper.idleMainLooper();
        assertEquals("只播报与我相关的订单", ((TextView) setting.findViewById(R.id.tv_report)).getText().toString());
        setting.findViewById(R.id.layout_report).performClick();
        // One click flips the stored flag from the default shown above to report-all.
        assertTrue(Application.getAppComponent().getUserRepository().isReportAll());
        // A new instance reads the flag back from storage, proving the row text follows the
        // repository.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("播报全部订单", ((TextView) again.findViewById(R.id.tv_report)).getText().toString());
    }

    @Test
    public void fixedVolumeHoldsAfterReopening() throws Exception {
        ActivityController<VolumeActivity> first = Robolectric.buildActivity(VolumeActivity.class).setup();
        // Selecting fixed-volume mode is done before moving the seek bar, so progress 5 is kept as
        // the fixed volume.
        first.get().findViewById(R.id.tv_immobilization_volume).performClick();
        ((SeekBar) first.get().findViewById(R.id.seek_bar)).setProgress(5);
        first.pause().stop().destroy();

        VolumeActivity again = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tv_immobilization_volume).isSelected());
        assertEquals(View.VISIBLE, again.findViewById(R.id.seek_bar).getVisibility());
        assertEquals(5, ((SeekBar) again.findViewById(R.id.seek_bar)).getProgress());
        AudioManager audio = (AudioManager) again.getSystemService(Context.AUDIO_SERVICE);
        // Opening the screen again also applies the stored level 5 to the music stream.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Lowering the stream to 2 and broadcasting a volume change stands for a hardware key
        // press; after the looper runs the screen has put the stream back to 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        again.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        ShadowLooper.idleMainLooper();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void offeredUpgradeIsDownloadedFromTheServer() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // One test for both: the package path is fixed when UpgradeManager is first loaded.
        HttpServer missing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 404 with no body (length -1), so the first download attempt fails.
        missing.createContext("/", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        missing.start();
        try {
            // 64 * 1024 is the same size asserted against the file after the real download.
            UpgradeManager.getInstance().startUpgrade(setting, 64 * 1024,
                    "http://127.0.0.1:" + missing.getAddress().getPort() + "/download/driver-1.1.0.apk");
            // Tasks on AsyncTask.SERIAL_EXECUTOR run one at a time in order, so when this latch
            // task runs, any download queued there before it has ended; the 30 second cap stops a
            // hung attempt from blocking forever.
            CountDownLatch downloaded = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
            assertTrue(downloaded.await(30, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally frees the port even when the wait fails.
            missing.stop(0);
        }
        ShadowLooper.idleMainLooper();
        // No started intent means the 404 produced no install prompt.
        assertNull("no install prompt for a package the server did not serve", shadowOf(setting).getNextStartedActivity());

        // Clicking update asks the server for version data; rule.idle lets the reply arrive and
        // the offer dialog appear before it is read.
        setting.findViewById(R.id.tv_update).performClick();
        rule.idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File apk = new File(Environment.getExternalStorageDirectory(), "cyzc_driver.apk");
        // Polls up to 200 times at 20 ms, about four seconds, idling the looper each round so
        // callbacks posted after the background download run; peek leaves the intent in place for
        // the final check.
        for (int i = 0; i < 200 && shadowOf(setting).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The file on disk must hold exactly the 64 KiB the server sent.
        assertEquals(64 * 1024, apk.length());
        // The started intent carries the package-archive MIME type, which is what an install
        // prompt uses.
        assertEquals("application/vnd.android.package-archive", shadowOf(setting).getNextStartedActivity().getType());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheServerSession() throws Exception {
        // The token is read before logout because logout clears local login state.
        String token = Application.getAppComponent().getUserRepository().getSP().getString("token");
        logOutEndsAtLogin();
        // The old token is replayed against getUserInfo, and the reply must carry code 91002 once
        // logout has ended the session.
        assertTrue(serverReply("driver/getUserInfo", token).contains("\"code\":91002"));
    }

    @Test
    public void logoutWhoseRequestFailsStillLeavesTheApp() throws Exception {
        // Logging out directly first ends the session on the server, so the app's own logout
        // request then fails; the helper still expects the login screen and a cleared login.
        serverReply("driver/logout", Application.getAppComponent().getUserRepository().getSP().getString("token"));
        logOutEndsAtLogin();
    }

    /**
     * Shared tail of both logout tests: exit, confirm the dialog, let the request finish, then
     * check navigation and local state.
     */
    private void logOutEndsAtLogin() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // rule.idle lets the logout request complete, whatever its outcome, before the started
        // activity is checked.
        rule.idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }

    private static boolean keepsScreenOn(Activity activity) {
        // Masks the window flags, so only FLAG_KEEP_SCREEN_ON decides the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static String serverReply(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8090/" + path).openConnection();
        c.setRequestMethod("POST");
        // The session token travels as a request header named token.
        c.setRequestProperty("token", token);
        c.setDoOutput(true);
        // Closing the empty output stream sends a POST with no body.
        c.getOutputStream().close();
        // A single read of at most 4096 bytes is decoded, so only the first chunk the stream
        // returns is searched; an empty body gives n of -1, and new String then throws.
        byte[] body = new byte[4096];
        int n = c.getInputStream().read(body);
        return new String(body, 0, n, StandardCharsets.UTF_8);
    }
}
