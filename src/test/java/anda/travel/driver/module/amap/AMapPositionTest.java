/*
 * Tests the map position screen in its two modes: showing a given point from intent extras, and
 * returning the driver's current location. Each test starts signed in with location permissions
 * granted.
 */
package anda.travel.driver.module.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.socket.SocketService;
import anda.travel.view.HeadView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AMapPositionTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Runs before each test: location permissions first, then a repository login, so the screen
     * opens for a signed-in driver.
     */
    @Before
    public void login() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        rule.login();
    }

    @Test
    public void showsTheGivenPoint() throws Exception {
        // With show set, the screen displays the given point and address instead of picking one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AMapPositionActivity.class)
                .putExtra("show", true).putExtra("latitude", 30.25).putExtra("longitude", 120.16)
                .putExtra("address", "西湖");
        AMapPositionActivity screen = Robolectric.buildActivity(AMapPositionActivity.class, intent).setup().get();

        // The first marker on the map must sit at the given latitude, with the address as its
        // title.
        Marker marker = ((MapView) screen.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().get(0);
        assertEquals(30.25, marker.getPosition().latitude, 1e-9);
        assertEquals("西湖", marker.getTitle());
        // In show mode the header's right-hand text is hidden, so nothing can be returned.
        assertEquals(View.GONE, ((HeadView) screen.findViewById(R.id.head_view)).getRightTextView().getVisibility());
    }

    @Test
    public void returnsTheLocationTheAppHoldsAndWithoutOneOnlyTellsSo() throws Exception {
        // Opened with no extras and before any location fix exists.
        AMapPositionActivity none = Robolectric.buildActivity(AMapPositionActivity.class).setup().get();
        ((HeadView) none.findViewById(R.id.head_view)).getRightTextView().performClick();
        // With no location yet, tapping the header's right text only shows this toast and leaves
        // the screen open.
        assertEquals("未获取到您当前的位置", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());

        // SocketService is asked to start, and runServices then creates and starts it before the
        // fix arrives.
        SocketService.startService(RuntimeEnvironment.getApplication());
        rule.runServices();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix at 31.23, 121.47 is simulated and delivered on the main looper.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The fix is given the current time, so it reads as fresh.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // Delivers the posted location update before the second screen opens.
        ShadowLooper.idleMainLooper();

        // A new screen opened after the fix returns that same location as its result.
        AMapPositionActivity screen = Robolectric.buildActivity(AMapPositionActivity.class).setup().get();
        ((HeadView) screen.findViewById(R.id.head_view)).getRightTextView().performClick();

        // RESULT_OK together with the fix's coordinates, within 1e-9, shows that tapping returned
        // the location the app held.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(31.23, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(121.47, result.getDoubleExtra("longitude", 0), 1e-9);
    }
}
