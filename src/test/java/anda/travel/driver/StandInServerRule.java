package anda.travel.driver;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.module.launch.LaunchActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.socket.utils.LocUtils;
import anda.travel.utils.SP;

import android.Manifest;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server in-process on fresh seed state for each test and stops it after.
 *
 * <p>While it runs, RxJava's io scheduler and RxAndroid's main-thread scheduler are immediate: a
 * request made by a click has been answered and shown when the click returns, with no waiting.
 * Handler posts (delays, countdowns) still need {@link #idle()} or ShadowLooper.
 *
 * <p>Robolectric records services the app starts without creating them; {@link #runServices()}
 * creates and starts them as the system would. Those still running are destroyed after the test.
 */
public class StandInServerRule extends ExternalResource {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    public static final String ID_CARD = "11010119800101123X";

    private StandInServer server;
    /**
     * One controller per service class, as the system keeps one instance per service; entries are
     * removed once destroyed.
     */
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The start id last handed to each running service, counted from 1 per instance.
     */
    private final Map<Class<? extends Service>, Integer> lastStartIds = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        // Started first, so the server is up before any app code makes a request.
        server = StandInServer.start();
        // A fresh process has a fresh bus. The shared one keeps subscribers of earlier tests, and a socket
        // frame posted just before a test ended leaves its main-thread poster waiting on a message the
        // looper reset dropped, so no later background post would ever be delivered.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Every io-scheduled request then runs on the calling thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Reset first because RxAndroid refuses to register a schedulers hook when one is already
        // set.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    @Override
    protected void after() {
        // Destroys only the services still running; the ones that stopped themselves were
        // destroyed and removed in runServices.
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        // The next test is a fresh process: no last upload or trip point carried over.
        ReflectionHelpers.setStaticField(LocUtils.class, "instance", null);
        // Puts RxJava and RxAndroid back to default schedulers before the next test's before()
        // sets them again.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        // stop may throw a checked exception, which after() cannot declare, so it is rethrown
        // unchecked.
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public StandInServer server() {
        return server;
    }

    /**
     * Signs in as the seed driver through the app's own UserRepository (token and driver saved).
     */
    public DriverEntity login() {
        // With immediate schedulers this completes on the calling thread; single rethrows a
        // request error and fails if the stream does not emit exactly one value.
        return Application.getAppComponent().getUserRepository()
                .login(PHONE, PASSWORD).toBlocking().single();
    }

    /**
     * Hands every start the app has asked for since the last call to its service, as the system does: one
     * instance of each service, created on its first start. A service that stopped itself (stopSelf(), or
     * stopSelf(id) with the id of its latest start) is destroyed; an older id leaves it running.
     */
    @SuppressWarnings("unchecked")
    public void runServices() throws ClassNotFoundException {
        Intent intent;
        // Drains every start recorded since the last call, in order.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> service = services.get(type);
            if (service == null) {
                service = Robolectric.buildService(type, intent).create();
                services.put(type, service);
            }
            // Three starts of one service get ids 1, 2 and 3.
            lastStartIds.merge(type, 1, Integer::sum);
            // Flags are always 0, so no redelivery or retry start is simulated.
            service.withIntent(intent).startCommand(0, lastStartIds.get(type));
        }
        // After all starts are delivered, each service's self-stop is judged against its latest
        // id.
        services.entrySet().removeIf(entry -> {
            ShadowService shadow = shadowOf(entry.getValue().get());
            int stopId = shadow.getStopSelfId();
            // A stop id of 0 is taken as stopSelf() with no id. With ids 1 to 3 delivered,
            // stopSelf(3) destroys the service and stopSelf(2) leaves it running.
            if (shadow.isStoppedBySelf() && (stopId == 0 || stopId == lastStartIds.get(entry.getKey()))) {
                entry.getValue().destroy();
                // Dropping the count means a later start builds a new instance whose ids begin
                // again at 1.
                lastStartIds.remove(entry.getKey());
                return true;
            }
            // A stop with an older start id is ignored, as the system ignores it.
            ReflectionHelpers.setField(shadow, "selfStopped", false);
            return false;
        });
    }

    /**
     * Runs the app's pending main-looper work, delayed posts included, after starting requested services.
     */
    public void idle() throws ClassNotFoundException {
        // Runs first so services the test just started exist before looper work that may talk to
        // them.
        runServices();
        ShadowLooper.idleMainLooper();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Runs again because looper tasks may have started more services.
        runServices();
    }

    /**
     * Asserts the activity started {@code expected} last, and sets that activity up from its intent.
     */
    public Activity next(Activity activity, Class<? extends Activity> expected) throws Exception {
        // Takes the most recent start; a start from an earlier action not yet consumed would be
        // compared instead.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and idling lets its first
        // work settle.
        Activity started = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return started;
    }

    /**
     * From the launcher, as a returning driver who has granted the permissions and seen the guide, to the main screen.
     */
    public MainActivity openMainFromLauncher() throws Exception {
        // Granted up front, like a driver who allowed them earlier, so no permission request
        // interrupts the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stored before the launcher is built, so the run starts as a returning driver's.
        new SP(RuntimeEnvironment.getApplication()).put("IS_NOT_FIRST", true);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        idle();
        // The cast is checked by next, which has already asserted the class name.
        MainActivity main = (MainActivity) next(launch.get(), MainActivity.class);
        // The launcher finished itself; the system destroys it once the main screen is up.
        launch.pause().stop().destroy();
        // Lets work posted while the launcher was torn down run before the main screen is handed
        // back.
        idle();
        return main;
    }
}
