/*
 * Drives a pushed real-time order end to end against the rule's server. Setup grants location
 * permissions, signs a driver in, puts them on duty, opens MainActivity and waits for the server
 * to see the socket sign-in. It then has a passenger create an order over HTTP and waits for
 * MainActivity to launch OrderPopupActivity for it. The captured order and the built popup are
 * shared fields that both tests act on, one grabbing and one refusing, and each then checks the
 * server's record of the order.
 */
package anda.travel.driver.module.order.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketServiceTest;

import android.Manifest;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderPopupTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private DriverEntity driver;
    private OrderPopupActivity popup;
    private OrderVO order;

    @Before
    public void pushedOrderOpensThePopup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        driver = rule.login();
        // toBlocking().single() waits for the one duty answer, so the driver is on duty on the
        // server before the main screen and its socket start.
        Application.getAppComponent().getDutyRepository().reqOnDuty(false, null).toBlocking().single();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rule.idle();
        // The order is created only after this wait, since before the socket is signed in there is
        // no channel to push it to this driver.
        SocketServiceTest.await(() -> rule.server().socketSignedIn(driver.uuid));

        String uuid = passengerCreatesOrder();
        Intent[] opened = new Intent[1];
        // Each poll takes the next started intent and drops it unless it targets the popup, so
        // other launches from MainActivity are skipped. The one-slot array carries the match out
        // because a lambda can only capture effectively final locals.
        SocketServiceTest.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && OrderPopupActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        // The popup must be for the uuid the server returned on creation, not some other order.
        assertEquals(uuid, opened[0].getStringExtra("ORDER_UUID"));
        order = (OrderVO) opened[0].getSerializableExtra("ORDER_VO");
        // The popup is built from the exact intent MainActivity started, then idled so its startup
        // work is done before any test looks at it.
        popup = Robolectric.buildActivity(OrderPopupActivity.class, opened[0]).setup().get();
        rule.idle();
    }

    @Test
    public void showsAndSpeaksTheOrderAndGrabbingGivesItToTheDriver() throws Exception {
        assertEquals(order.originAddress, ((TextView) popup.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(order.destAddress, ((TextView) popup.findViewById(R.id.tv_end)).getText().toString());
        MapView map = popup.findViewById(R.id.map_view);
        // The first marker on the popup's map must sit on the order's origin.
        assertEquals(order.getOriginLatLng(), map.getMap().getMapScreenMarkers().get(0).getPosition());
        // Pressing the locate button must still leave exactly one marker, so locating does not add
        // a second one.
        popup.findViewById(R.id.iv_location).performClick();
        rule.idle();
        assertEquals(1, map.getMap().getMapScreenMarkers().size());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        String spoken = shadowOf(tts).getLastSpokenText();
        // The read-aloud text must start with the fixed prefix 实时订单 and name the route as 从,
        // origin, 到, destination, with both addresses taken from the order.
        assertTrue(spoken, spoken.startsWith("实时订单") && spoken.contains("从" + order.originAddress + "到" + order.destAddress));

        popup.findViewById(R.id.tv_grab).performClick();
        rule.idle();

        // After grabbing, the server's record must name this driver, with subStatus 20200. The
        // popup must also start OrderOngoingActivity and finish itself.
        JSONObject onServer = rule.server().order(order.uuid);
        assertEquals(driver.uuid, onServer.getString("driverUuid"));
        assertEquals(20200, onServer.getIntValue("subStatus"));
        assertEquals(OrderOngoingActivity.class.getName(),
                shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void refusingTellsTheServer() throws Exception {
        popup.findViewById(R.id.tv_cancel).performClick();
        rule.idle();

        // Refusing is enough when the server lists this driver in the order's refusedBy array and
        // the popup finishes.
        assertTrue(rule.server().order(order.uuid).getJSONArray("refusedBy").contains(driver.uuid));
        assertTrue(popup.isFinishing());
    }

    /**
     * Creates the order as a passenger would, by POSTing the form body typeTime=1 to
     * passenger/createOrder under the server's HTTP base URL. It returns data.uuid from the JSON
     * reply.
     */
    private static String passengerCreatesOrder() throws Exception {
        HttpURLConnection http = (HttpURLConnection) StandInServer.HTTP_URL.resolve("passenger/createOrder")
                .toURL().openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write("typeTime=1".getBytes(StandardCharsets.UTF_8));
        }
        // With the \A delimiter, Scanner.next() returns the whole response body as one token.
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next()).getJSONObject("data").getString("uuid");
        }
    }
}
