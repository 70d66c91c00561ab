/*
 * Robolectric tests of the main screen as reached from the launcher, with the driver logged in by
 * StandInServerRule before each test. Tests change server state through platform(), which posts to
 * ServerProbe under platform/<method>. They then open the main screen through the rule, click
 * views and compare the screen, toasts, dialogs, spoken text and started intents with what the
 * repositories fetch from the server. started() drains the application's started-activity queue up
 * to the first matching intent, while pushed() polls that queue for screens that a socket push
 * starts. The face-check tests register a front camera with ShadowCamera and fire the preview
 * surface's callbacks by hand, so the screen opens its camera.
 */
package anda.travel.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.RemindActivity;
import anda.travel.driver.module.dispatch.dialog.DispatchDialogActivity;
import anda.travel.driver.module.face.FaceCheckActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.socket.SocketServiceTest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.time.LocalTime;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import standin.server.ServerProbe;

/**
 * The main screen as the seed driver sees it after the launcher, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Set by openMainFromLauncher, which every test that clicks or reads main must call first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        rule.login();
    }

    @Test
    public void homeShowsTodaysFiguresMessagesAndTheUpgradeOffer() throws Exception {
        openMainFromLauncher();

        // Expected figures are fetched from the server through the repository instead of being
        // written into the test.
        HomePageVO expected = HomePageVO.createFrom(users().reqHomePage().toBlocking().single());
        assertEquals(String.valueOf(expected.orderCount), text(main, R.id.tv_left));
        assertEquals(expected.getStrOrderIncome(), text(main, R.id.tv_right));
        List<AndaMessageEntity> messages = users().reqMessages(1).toBlocking().single();
        assertEquals(messages.get(0).content, text(main, R.id.tv_notice));
        assertEquals(String.valueOf(messages.size()), text(main, R.id.tv_message_badge));
        // The newest message's content must also reach RemindActivity in its content extra.
        assertEquals(messages.get(0).content, started(RemindActivity.class).getStringExtra("content"));
        // The expected dialog title is the home_upgrade_title format filled with the version
        // number the server returns for getUpgradeInfo("1").
        String offered = main.getString(R.string.home_upgrade_title, users().getUpgradeInfo("1").toBlocking().single().versionNo);
        // Searches every dialog shown so far, because other dialogs can be shown after the upgrade
        // offer.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog && offered.equals(
                ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString())));
    }

    @Test
    public void goingOnAndOffDutyChangesServerAndScreen() throws Exception {
        openMainFromLauncher();

        // Going on duty must show duty_listening with server status "1". Going off duty must show
        // duty_start with "0".
        click(main, R.id.fl_duty);
        assertEquals(main.getString(R.string.duty_listening), text(main, R.id.tv_on_duty));
        assertEquals("1", dutyStatus());

        click(main, R.id.tv_off_duty);
        assertEquals(main.getString(R.string.duty_start), text(main, R.id.tv_on_duty));
        assertEquals("0", dutyStatus());
    }

    @Test
    public void outsideDutyHoursTheServerMessageIsShownOnce() throws Exception {
        // The window starts two hours ahead with seconds and nanos zeroed, so LocalTime.toString
        // gives just hours and minutes, for example 14:05, and the expected toast can be built the
        // same way.
        LocalTime later = LocalTime.now().plusHours(2).withSecond(0).withNano(0);
        platform("dutyHours", "dutyStart", later.toString(), "dutyEnd", later.plusMinutes(30).toString());
        openMainFromLauncher();

        click(main, R.id.fl_duty);

        assertEquals("当前不在出车时间内（" + later + "-" + later.plusMinutes(30) + "）", ShadowToast.getTextOfLatestToast());
        // The refusal must be toasted exactly once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.duty_start), text(main, R.id.tv_on_duty));
        assertEquals("0", dutyStatus());
    }

    @Test
    public void faceCheckAnswerOpensTheCameraWhoseFramePutsTheDriverOnDuty() throws Exception {
        FaceCheckActivity face = openFaceCheck().get();
        click(face, R.id.tv_catch);
        // camera is a private field of FaceCheckActivity, read by reflection so the test can fire
        // its preview callback.
        Camera camera = ReflectionHelpers.getField(face, "camera");
        // One zero-filled frame of 640*480*3/2 = 460800 bytes, the size of a 640x480 YUV 4:2:0
        // preview frame.
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);

        // openFaceCheck gave the front-facing camera id 1, so this checks that the screen opened
        // the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(face.isFinishing());
        assertEquals("1", dutyStatus());
    }

    @Test
    public void faceCheckRefusalArrivingWhileTheScreenIsPausedIsShown() throws Exception {
        ActivityController<FaceCheckActivity> face = openFaceCheck();
        click(face.get(), R.id.tv_catch);
        Camera camera = ReflectionHelpers.getField(face.get(), "camera");
        // The IO scheduler is swapped before the frame is delivered, so the requests the frame
        // causes wait on the TestScheduler.
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        // The duty hours are moved out of reach while the answer is held back, so the server
        // refuses once the request runs.
        LocalTime later = LocalTime.now().plusHours(2).withSecond(0).withNano(0);
        platform("dutyHours", "dutyStart", later.toString(), "dutyEnd", later.plusMinutes(30).toString());

        // Pausing before releasing the answer checks that a refusal arriving while the screen is
        // paused is still toasted and still finishes the screen.
        face.pause();
        network.triggerActions();

        assertEquals("当前不在出车时间内（" + later + "-" + later.plusMinutes(30) + "）", ShadowToast.getTextOfLatestToast());
        assertTrue(face.get().isFinishing());
    }

    @Test
    public void serverWarningIsShownAndAcknowledged() throws Exception {
        platform("warn", "warnContent", "前方路段交通管制，请注意安全");
        openMainFromLauncher();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("前方路段交通管制，请注意安全",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        rule.idle();

        // Confirming closes the dialog and clears the warning on the server, so getWarning then
        // yields null.
        assertFalse(dialog.isShowing());
        assertNull(users().getWarning().toBlocking().single());
    }

    @Test
    public void warningLeftWhileOnDutyIsPushedShownAndTakesTheDriverOffDuty() throws Exception {
        openMainFromLauncher();
        click(main, R.id.fl_duty);

        // The warning is set after going on duty and reaches the app by socket push, so the test
        // waits for the dialog instead of idling once.
        platform("warn", "warnContent", "请勿疲劳驾驶");

        SocketServiceTest.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog
                && d.isShowing() && "请勿疲劳驾驶".equals(((SweetAlertDialog) d).getContentText())));
        rule.idle();
        assertEquals("请勿疲劳驾驶", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // For this driver, the server's warning record now has status "1", and the driver is off
        // duty both on the server and on screen.
        assertEquals("1", ServerProbe.warning(rule.server(), users().getLocalDriverUuid()).getString("status"));
        assertEquals("0", dutyStatus());
        assertEquals(main.getString(R.string.duty_start), text(main, R.id.tv_on_duty));
    }

    @Test
    public void dispatchedOrderIsConfirmedAnnouncedAndOpened() throws Exception {
        openMainFromLauncher();
        click(main, R.id.fl_duty);

        // The uuid of the order the server dispatched is what OrderOngoingActivity must receive as
        // ORDER_UUID.
        String uuid = platform("dispatch", "originAddress", "西单", "destAddress", "首都机场").getString("uuid");

        // The dispatch screen is started by a socket push, so its intent is awaited with pushed()
        // and the activity is built from it.
        DispatchDialogActivity dialog =
                Robolectric.buildActivity(DispatchDialogActivity.class, pushed(DispatchDialogActivity.class)).setup().get();
        assertEquals("从西单到首都机场", text(dialog, R.id.tv_dispatch_route));
        click(dialog, R.id.tv_dispatch_confirm);

        assertTrue(dialog.isFinishing());
        // After confirming, the home page no longer carries a driverDispatchLog.
        assertNull(users().reqHomePage().toBlocking().single().driverDispatchLog);
        assertEquals("西单", text(main, R.id.tv_start));
        assertEquals("指派订单，实时，从西单到首都机场",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(uuid, started(OrderOngoingActivity.class).getStringExtra("ORDER_UUID"));
    }

    @Test
    public void debugBuildOpensTheDebugPagesFromTheMainScreen() throws Exception {
        // Marking the application info debuggable is what this test relies on for the debug entry
        // to appear on the main screen.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        openMainFromLauncher();

        click(main, R.id.tv_debug);
        click(main, R.id.btn_test_voice);

        assertEquals("测试讯飞语音，听声音", ShadowToast.getTextOfLatestToast());
        assertNotNull(((RecyclerView) main.findViewById(R.id.recAll)).getAdapter());
    }

    @Test
    public void homeGridOpensTheRankPageDownloadedAtLaunch() throws Exception {
        openMainFromLauncher();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // A RecyclerView binds no item views until it has been measured and laid out, and
        // findViewHolderForAdapterPosition needs bound views.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 400);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first cell only toasts home_module_none and starts nothing.
        assertEquals(main.getString(R.string.home_module_none), ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work from the first tap before the second tap.
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = started(WebActivity.class);
        assertEquals("排行榜", web.getStringExtra("TITLE"));
        // The URL is a local file URI that must exist, so the rank page was already downloaded at
        // launch.
        assertTrue(new File(Uri.parse(web.getStringExtra("URL")).getPath()).exists());
    }

    private void openMainFromLauncher() throws Exception {
        main = rule.openMainFromLauncher();
    }

    /** Going on duty when the server asks for a face: the face check screen, its camera open on its surface. */
    private ActivityController<FaceCheckActivity> openFaceCheck() throws Exception {
        // With requireFace set, the duty tap leaves the status at "0" and starts FaceCheckActivity
        // instead.
        platform("requireFace");
        openMainFromLauncher();

        click(main, R.id.fl_duty);
        assertEquals("0", dutyStatus());
        Intent faceIntent = started(FaceCheckActivity.class);

        // Camera 0 gets a default info and camera 1 faces front.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        ActivityController<FaceCheckActivity> face = Robolectric.buildActivity(FaceCheckActivity.class, faceIntent).setup();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) face.get().findViewById(R.id.sfv_preview)).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so surfaceCreated is called by hand on every
        // registered callback for the screen to use its preview surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return face;
    }

    private void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        rule.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes started intents until one of the given type appears and returns it. Skipped intents
     * are lost to later calls, and the test fails if the queue runs out.
     */
    private static Intent started(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Waits (5 s at most) for a socket push to start the screen. */
    private static Intent pushed(Class<? extends Activity> type) throws Exception {
        // Up to 50 rounds with 100 ms sleeps give the 5 s limit. Each round runs pending
        // main-looper tasks, discards queued intents of other types while peeking, and returns the
        // first match.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            }
            if (intent != null) {
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Gives the push time to arrive before the next round.
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static UserRepository users() {
        return Application.getAppComponent().getUserRepository();
    }

    private static String dutyStatus() {
        // Blocking read of the server's duty status, where the tests expect "1" for on duty and
        // "0" for off duty.
        return Application.getAppComponent().getDutyRepository().reqDutyStatus(true).toBlocking().single();
    }

    /**
     * Posts to platform/<method> with the fields given as alternating names and values, for
     * example "warn" with "warnContent" and its text. Returns the server's JSON answer.
     */
    private static JSONObject platform(String method, String... fields) throws Exception {
        return ServerProbe.post("platform/" + method, fields);
    }
}
