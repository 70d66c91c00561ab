package anda.travel.driver.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DriverEntity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        Application.getAppComponent().getDutyRepository().reqOnDuty(false, null).toBlocking().single();
        SocketService.startService(RuntimeEnvironment.getApplication());
        rule.runServices();
    }

    @Test
    public void signsInOnTheSocketAndUploadsTheDeviceLocationNextCycle() throws Exception {
        await(() -> rule.server().socketSignedIn(driver.uuid));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.915);
        fix.setLongitude(116.404);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.getInstance().getCycleTime()));

        await(() -> rule.server().driver(driver.uuid).getDoubleValue("lat") == 39.915);
        JSONObject onServer = rule.server().driver(driver.uuid);
        assertEquals(116.404, onServer.getDoubleValue("lng"), 1e-9);
    }

    /** Runs the main looper until the condition holds; the socket answers on its own threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
