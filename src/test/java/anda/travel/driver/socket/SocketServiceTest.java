/*
 * Tests SocketService against the rule's server. Setup grants location permissions, signs in, goes
 * on duty, then starts the service and has the rule run it. Each test waits for socket sign-in,
 * feeds a GPS fix through the shadow LocationManager and advances the main looper by one service
 * cycle so the periodic upload runs once. await polls a condition while idling the main looper,
 * because the socket answers on its own threads; OrderPopupTest uses it too.
 */
package anda.travel.driver.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.socket.utils.LocUtils;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private DriverEntity driver;

    @Before
    public void onDutyDriverStartsTheService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        driver = rule.login();
        // The driver must be on duty on the server before the service starts.
        Application.getAppComponent().getDutyRepository().reqOnDuty(false, null).toBlocking().single();
        SocketService.startService(RuntimeEnvironment.getApplication());
        rule.runServices();
    }

    @Test
    public void signsInOnTheSocketAndUploadsTheDeviceLocationNextCycle() throws Exception {
        await(() -> rule.server().socketSignedIn(driver.uuid));

        fixAndWaitACycle(39.915, 116.404);

        // The server's stored latitude must equal the fix exactly; longitude is then checked
        // within 1e-9.
        await(() -> rule.server().driver(driver.uuid).getDoubleValue("lat") == 39.915);
        JSONObject onServer = rule.server().driver(driver.uuid);
        assertEquals(116.404, onServer.getDoubleValue("lng"), 1e-9);
    }

    @Test
    public void aTripPointSentOnTheSocketIsKeptAsTheOrdersLatestPoint() throws Exception {
        await(() -> rule.server().socketSignedIn(driver.uuid));
        // Event 102 carries one trip point. After a cycle the upload repository must keep it as
        // trip-1's latest point, with its mileage and latitude.
        UploadOrderEntity point = new UploadOrderEntity();
        point.orderUuid = "trip-1";
        point.currentPoint = new LatLng(39.915, 116.404);
        point.mileage = 4.2;
        point.uploadTime = System.currentTimeMillis();
        EventBus.getDefault().post(new SocketEvent(102, point));

        fixAndWaitACycle(39.915, 116.404);

        UploadPointRepository points = Application.getAppComponent().getUploadPointRepository();
        await(() -> points.getLatelyPoint("trip-1") != null);
        assertEquals(4.2, points.getLatelyPoint("trip-1").getMileage(), 1e-9);
        assertEquals(39.915, points.getLatelyPoint("trip-1").getLat(), 1e-9);
    }

    @Test
    public void aSharedTripEntryWithoutItsOrderIsUploadedAsThePlainFix() throws Exception {
        await(() -> rule.server().socketSignedIn(driver.uuid));
        HashMap<String, UploadOrderEntity> shared = new HashMap<>();
        // The map holds the trip-2 key with a null entry under event 104. The next cycle must
        // still upload the plain device fix.
        shared.put("trip-2", null);
        EventBus.getDefault().post(new SocketEvent(104, shared));

        fixAndWaitACycle(39.915, 116.404);

        await(() -> rule.server().driver(driver.uuid).getDoubleValue("lat") == 39.915);
    }

    @Test
    public void clearedLocationTakesNoMoreFixes() throws Exception {
        // After clear, a new fix must leave no current position.
        LocUtils.getInstance().clear();

        fixAndWaitACycle(39.915, 116.404);

        assertNull(LocUtils.getInstance().getCurrentLatLng());
    }

    private void fixAndWaitACycle(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time. The looper is then advanced by exactly the
        // running service's cycle time, so its periodic work runs once.
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.getInstance().getCycleTime()));
    }

    /** Runs the main looper until the condition holds; the socket answers on its own threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of idle plus a 50 ms sleep, about 5 seconds. The final assert checks
        // the condition once more and fails if it never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
