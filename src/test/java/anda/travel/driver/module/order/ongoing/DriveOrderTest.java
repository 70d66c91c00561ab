/*
 * Works an accepted order through the ongoing-trip screens under Robolectric, against the server
 * that StandInServerRule runs. Each test grabs an order that a passenger booked through
 * ServerProbe and opens OrderOngoingActivity via Navigate.openOrderOngoing. It advances the trip
 * by dragging the slide bar, checking subStatus read back through the order repository as well as
 * the text shown. Every screen built by show is recorded in screens and torn down newest first
 * after the test. Location fixes go through the LocationManager shadow, upload events are caught
 * from EventBus into tripPoint, and socket tests start SocketService and wait until the server
 * sees the driver signed in.
 */
package anda.travel.driver.module.order.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.module.order.address.ChangeAddrActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.socket.SocketServiceTest;
import anda.travel.driver.util.Navigate;
import anda.travel.view.HeadView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.LatLng;

import jiguang.chat.activity.ChatActivity;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerProbe;

@RunWith(RobolectricTestRunner.class)
public class DriveOrderTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Set in onDuty once the rule has built the application, and used for every repository call in
     * the tests.
     */
    private AppComponent app;
    /**
     * Controllers of every screen opened through show, in the order they were opened, so
     * closeScreens can pause, stop and destroy each one.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * The last SocketEvent with code 102 received while this test was registered on EventBus. It
     * stays null until one arrives.
     */
    private UploadOrderEntity tripPoint;

    @Before
    public void onDuty() {
        // Location permissions are granted before any screen starts, so the map and location code
        // can receive the simulated fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app = Application.getAppComponent();
        rule.login();
        // Blocks until the server has the driver on duty, before any order is booked.
        app.getDutyRepository().reqOnDuty(false, null).toBlocking().single();
    }

    @After
    public void closeScreens() {
        // Goes from newest to oldest, so a screen that was started by another is destroyed before
        // its caller.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    @Test
    public void reservedOrderIsWorkedFromSetOffToArrival() throws Exception {
        // grab(2) books for later, and the grabbed order starts at subStatus 20100.
        Activity begin = open(grab(2));
        String uuid = begin.getIntent().getStringExtra("ORDER_UUID");
        assertEquals(20100, serverStatus(uuid));

        // Each slide advances the order one step. The first, to 20200, finishes the begin screen,
        // and its started Intent is built into a new trip screen. The following slides give 20300,
        // 20400 and finally 20500, which starts PriceCheckActivity and finishes the trip screen.
        slide(begin);
        assertEquals(20200, serverStatus(uuid));
        assertTrue(begin.isFinishing());
        Activity ongoing = show(OrderOngoingActivity.class, shadowOf(begin).getNextStartedActivity());
        assertShows(ongoing, "去接乘客");

        slide(ongoing);
        assertEquals(20300, serverStatus(uuid));
        assertShows(ongoing, "等待乘客上车");

        slide(ongoing);
        assertEquals(20400, serverStatus(uuid));
        assertShows(ongoing, "行程中");

        slide(ongoing);
        assertEquals(20500, serverStatus(uuid));
        Intent fare = shadowOf(ongoing).getNextStartedActivity();
        assertEquals(PriceCheckActivity.class.getName(), fare.getComponent().getClassName());
        assertTrue(ongoing.isFinishing());
    }

    @Test
    public void anUnmeteredTripEndsOnTheFareInputAndServiceCanContinue() throws Exception {
        // The order is booked with unmetered 1. Depart and get-on are sent straight through the
        // repository, and the screen is opened from fresh detail, so it starts at 20400.
        String uuid = grab(1, 1).uuid;
        app.getOrderRepository().reqDepart(uuid).toBlocking().single();
        app.getOrderRepository().reqGeton(uuid).toBlocking().single();
        Activity ongoing = open(OrderVO.createFrom(app.getOrderRepository().reqOrderDetail(uuid).toBlocking().single()));
        slide(ongoing);
        // Arriving on an unmetered order opens PriceInputActivity instead of PriceCheckActivity.
        Intent fare = shadowOf(ongoing).getNextStartedActivity();
        assertEquals(PriceInputActivity.class.getName(), fare.getComponent().getClassName());

        PriceInputActivity input = show(PriceInputActivity.class, fare);
        ShadowLooper.idleMainLooper();
        ((HeadView) input.findViewById(R.id.head_view)).getLeftView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(20400, serverStatus(uuid));
        Activity again = show(OrderOngoingActivity.class, shadowOf(input).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertShows(again, "行程中");

        slide(again);
        assertEquals(20500, serverStatus(uuid));
    }

    @Test
    public void aStepOutOfOrderIsRefusedAndShown() throws Exception {
        Activity ongoing = open(grab(1));
        String uuid = ongoing.getIntent().getStringExtra("ORDER_UUID");
        // One slide from a fresh real-time trip screen reaches 20300.
        slide(ongoing);
        assertEquals(20300, serverStatus(uuid));

        // The passenger cancels without the screen knowing. The next slide sends a step the server
        // refuses, and the test expects the toast, status 90100 and the abnormal-status text.
        ServerProbe.post("passenger/cancel", "orderUuid", uuid);
        slide(ongoing);

        assertEquals("订单状态错误", ShadowToast.getTextOfLatestToast());
        assertEquals(90100, serverStatus(uuid));
        assertShows(ongoing, "订单状态异常");
    }

    @Test
    public void aPassengersCancelPushedOnTheSocketClosesTheTrip() throws Exception {
        // The socket must be signed in before the cancel, so the server has a session to push to.
        // await polls until the screen finishes.
        signInOnTheSocket();
        Activity ongoing = open(grab(1));
        String uuid = ongoing.getIntent().getStringExtra("ORDER_UUID");

        ServerProbe.post("passenger/cancel", "orderUuid", uuid);

        SocketServiceTest.await(ongoing::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(90100, serverStatus(uuid));
    }

    @Test
    public void tripPointsGiveTheMileageAndFareTheServerComputes() throws Exception {
        Activity ongoing = open(grab(1));
        String uuid = ongoing.getIntent().getStringExtra("ORDER_UUID");
        slide(ongoing);
        slide(ongoing);
        assertEquals(20400, serverStatus(uuid));

        // Registered only around the drive, so onSocketEvent records uploads from this trip alone.
        EventBus.getDefault().register(this);
        double lat = 31.82;
        double lng = 117.22;
        double metres = 0;
        // Four fixes 0.01° of latitude apart along one longitude. metres sums the three legs with
        // AMapUtils.calculateLineDistance, about 1.11 km each, giving roughly 3.34 km.
        for (int i = 0; i < 4; i++) {
            drive(lat + i * 0.01, lng);
            if (i > 0) {
                metres += AMapUtils.calculateLineDistance(new LatLng(lat + (i - 1) * 0.01, lng), new LatLng(lat + i * 0.01, lng));
            }
        }
        // Five seconds of main-looper time let pending uploads run, so tripPoint holds the fourth
        // fix.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        EventBus.getDefault().unregister(this);
        assertEquals(uuid, tripPoint.orderUuid);
        assertEquals(lat + 0.03, tripPoint.currentPoint.latitude, 1e-9);
        // The mileage in the upload is in kilometres and must match within 1 m.
        assertEquals(metres / 1000, tripPoint.mileage, 0.001);
        slide(ongoing);

        OrderVO arrived = OrderVO.createFrom(app.getOrderRepository().reqOrderDetail(uuid).toBlocking().single());
        assertEquals(20500, (int) arrived.subStatus);
        assertEquals(metres / 1000, arrived.driver.mileage, 0.05);
        // The expected fare is 10 plus 2 per kilometre beyond 3. For about 3.34 km, that is 10 + 2
        // × 0.34 ≈ 10.67, allowed within 0.15.
        assertEquals(10 + 2 * (metres / 1000 - 3), arrived.totalFare, 0.15);
    }

    @Test
    public void tripPointsGoOnAfterNavigationFallsBackBeforeTheDeviceHasALocation() throws Exception {
        // Fifty seconds pass on the trip screen before any fix is simulated, and thirty more pass
        // after the first one.
        open(grab(1));
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        drive(31.82, 117.22);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Registering only now means tripPoint can only come from an upload made in the last ten
        // seconds. That shows uploads continue after the late first fix.
        EventBus.getDefault().register(this);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        EventBus.getDefault().unregister(this);
        assertNotNull(tripPoint);
        assertEquals(31.82, tripPoint.currentPoint.latitude, 1e-9);
    }

    @Test
    public void changingTheDestinationReachesTheServer() throws Exception {
        // The address is saved locally before the screen opens. ChangeAddrActivity's list is
        // expected to show it at adapter position 1.
        AddressVO picked = new AddressVO();
        picked.setAddress("合肥南站");
        picked.setAddressDetail("包河区");
        picked.setLat(31.80);
        picked.setLng(117.29);
        picked.save();

        Activity ongoing = open(grab(1));
        String uuid = ongoing.getIntent().getStringExtra("ORDER_UUID");
        slide(ongoing);
        slide(ongoing);
        ongoing.findViewById(R.id.tv_top_end).performClick();
        ShadowLooper.idleMainLooper();

        Intent change = shadowOf(ongoing).getNextStartedActivity();
        ChangeAddrActivity changeAddr = show(ChangeAddrActivity.class, change);
        RecyclerView list = changeAddr.findViewById(R.id.recycler_view);
        // measure(0, 0) asks for an unspecified size. The explicit layout then binds the rows, so
        // findViewHolderForAdapterPosition(1) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // Picking the address finishes the change screen. The test then checks both the server's
        // destination and the label on the trip screen.
        assertTrue(changeAddr.isFinishing());
        OrderVO order = OrderVO.createFrom(app.getOrderRepository().reqOrderDetail(uuid).toBlocking().single());
        assertEquals("合肥南站", order.destAddress);
        assertEquals(31.80, order.destLat, 1e-6);
        assertEquals("合肥南站", ((TextView) ongoing.findViewById(R.id.tv_top_end)).getText().toString());
    }

    @Test
    public void callingOpensTheDialerWithThePassengersNumber() throws Exception {
        Activity ongoing = open(grab(1));
        ongoing.findViewById(R.id.lay_phone).performClick();
        ShadowLooper.idleMainLooper();

        Intent dial = shadowOf(ongoing).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer, so no call permission is granted for this test.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
    }

    @Test
    public void chatOpensWithThePassengerOnceThePermissionsAreGranted() throws Exception {
        // Storage, camera and audio are granted on top of the location permissions from onDuty.
        // The tap is then expected to start ChatActivity, addressed by the passenger's uuid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        OrderVO order = grab(1);
        Activity ongoing = open(order);
        ongoing.findViewById(R.id.lay_chat).performClick();
        ShadowLooper.idleMainLooper();

        Intent chat = shadowOf(ongoing).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(order.getPassengerUuid(), chat.getStringExtra("targetId"));
    }

    @Test
    public void theMapShowsTheTripOfAReservedOrder() throws Exception {
        OrderVO order = grab(2);
        Activity begin = open(order);

        // The map view is the first child of map_container. A reserved order shows two markers,
        // with the origin first and the destination second.
        MapView map = (MapView) ((ViewGroup) begin.findViewById(R.id.map_container)).getChildAt(0);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        assertEquals(order.originLat, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(order.destLat, markers.get(1).getPosition().latitude, 1e-9);
    }

    @Test
    public void locateCentresOnTheDriversLatestFixAndTrafficToggles() throws Exception {
        signInOnTheSocket();
        OrderVO order = grab(1);
        Activity ongoing = open(order);
        AMap map = ((MapView) ((ViewGroup) ongoing.findViewById(R.id.map_container)).getChildAt(0)).getMap();
        // The camera starts on the order's origin before any fix has been simulated.
        assertEquals(order.getOriginLatLng(), map.getCameraPosition().target);
        LatLng moved = new LatLng(31.9, 117.3);
        drive(moved.latitude, moved.longitude);
        // Idling for one cycle of the socket service lets the new fix be reported before locate
        // reads it.
        ShadowLooper.idleMainLooper(SocketService.getInstance().getCycleTime(), TimeUnit.MILLISECONDS);

        ongoing.findViewById(R.id.iv_location).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(moved, map.getCameraPosition().target);
        assertEquals(2, map.getMapScreenMarkers().size());

        // Each tap flips the traffic layer, so two taps return it to off.
        ongoing.findViewById(R.id.iv_traffic).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(map.isTrafficEnabled());
        ongoing.findViewById(R.id.iv_traffic).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(map.isTrafficEnabled());
    }

    /**
     * EventBus delivers on the posting thread by default. Only code 102 is kept, and its data is
     * cast to UploadOrderEntity.
     */
    @Subscribe
    public void onSocketEvent(SocketEvent event) {
        if (event.code == 102) tripPoint = (UploadOrderEntity) event.data;
    }

    /**
     * A passenger books an order (1 now, 2 in half an hour) and the driver grabs it.
     */
    private OrderVO grab(int typeTime) throws Exception {
        return grab(typeTime, 0);
    }

    /**
     * minutesLater 30 is sent for every typeTime. reqGrab's reply becomes the OrderVO, and
     * single() throws if the grab emits no result.
     */
    private OrderVO grab(int typeTime, int unmetered) throws Exception {
        String uuid = ServerProbe.post("passenger/createOrder", "typeTime", String.valueOf(typeTime),
                "minutesLater", "30", "unmetered", String.valueOf(unmetered)).getString("uuid");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        return OrderVO.createFrom(app.getOrderRepository().reqGrab(params).toBlocking().single());
    }

    /**
     * The Intent that Navigate.openOrderOngoing records on the application is built as an
     * OrderOngoingActivity. The screen therefore gets the extras the app set, such as ORDER_UUID.
     */
    private Activity open(OrderVO order) {
        Context context = RuntimeEnvironment.getApplication();
        Navigate.openOrderOngoing(context, order.uuid, order);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = show(OrderOngoingActivity.class, intent);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Reads subStatus fresh from the server through the repository, not from any screen's copy.
     */
    private int serverStatus(String uuid) {
        return app.getOrderRepository().reqOrderDetail(uuid).toBlocking().single().subStatus;
    }

    /**
     * Drags across the bar at mid-height, from x = 1 to its full width, in down, move and up
     * events 50 ms apart. It then idles so the resulting request and screen update complete.
     */
    private static void slide(Activity activity) {
        View bar = activity.findViewById(R.id.slide_view);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts SocketService, runs queued services through the rule, and waits until the server
     * reports this driver's uuid signed in on the socket.
     */
    private void signInOnTheSocket() throws Exception {
        SocketService.startService(RuntimeEnvironment.getApplication());
        rule.runServices();
        SocketServiceTest.await(() -> rule.server().socketSignedIn(app.getUserRepository().getLocalDriverUuid()));
    }

    /**
     * Builds a GPS fix with 10 m accuracy and the current wall-clock and elapsed times, then feeds
     * it to the shadow LocationManager. It idles two seconds of main-looper time so listeners
     * receive it.
     */
    private static void drive(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Fails with the expected text in the message when no view on the screen shows it.
     */
    private static void assertShows(Activity activity, String text) {
        assertNotNull("screen shows " + text, find(activity.getWindow().getDecorView(), text));
    }

    /**
     * Searches depth-first for a TextView whose text equals the given text exactly, and returns
     * the first match or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
