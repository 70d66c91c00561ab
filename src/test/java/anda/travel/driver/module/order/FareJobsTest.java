/*
 * Runs the end-of-trip screens against the rule's server: each test creates an order by a raw POST
 * to passenger/createOrder, advances it with blocking OrderRepository calls (grab, depart, get on,
 * arrive and, where needed, confirm the fare), opens a screen with ORDER_UUID and acts on its
 * views. Results are checked by reading the order, bill or complaint back from the server.
 * rule.idle follows each action so requests complete and their replies reach the UI. slide fakes
 * the drag on the slider that submits the price screens.
 */
package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.utils.NumberUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The end-of-trip jobs through their screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FareJobsTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private OrderRepository orders;

    @Before
    public void signIn() {
        rule.login();
        orders = Application.getAppComponent().getOrderRepository();
        // Blocking, so this duty request has finished before any order is created.
        Application.getAppComponent().getDutyRepository().reqOnDuty(false, null).toBlocking().single();
    }

    @Test
    public void meteredFareIsConfirmedWithExtraFees() throws Exception {
        String uuid = arrivedOrder();
        // The fare the server holds at arrival is the base that the extra fees are added to.
        double metered = order(uuid).totalFare;
        PriceCheckActivity screen = Robolectric.buildActivity(PriceCheckActivity.class,
                intentFor(PriceCheckActivity.class, uuid)).setup().get();
        rule.idle();

        // The highway control is pressed twice at child 2, and the parking control's child 1 opens
        // a dialog for a typed amount.
        PlusMinusView highway = screen.findViewById(R.id.pm_highway);
        ((TextView) highway.getChildAt(2)).performClick();
        rule.idle();
        ((TextView) highway.getChildAt(2)).performClick();
        ((PlusMinusView) screen.findViewById(R.id.pm_parking)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edInput)).setText("5");
        dialog.findViewById(R.id.tvSure).performClick();
        rule.idle();
        // Fees add 7: 5 typed for parking plus 2 from the two highway presses.
        assertEquals(format(metered + 7) + "元", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());

        // Sliding the thumb to the end submits the confirmed fare.
        slide(screen.findViewById(R.id.slide_view));
        rule.idle();

        OrderEntity confirmed = order(uuid);
        // After confirmation the server reports mainStatus 30 and the fee-inclusive total.
        assertEquals(30, (int) confirmed.mainStatus);
        assertEquals(metered + 7, confirmed.totalFare, 0.001);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void typedFareIsChargedAsTheScreenShowsIt() throws Exception {
        // An order created with unmetered=1 opens the screen where the driver types the fare.
        String uuid = arrivedOrder("typeTime=1&unmetered=1");
        double atArrival = order(uuid).totalFare;
        PriceInputActivity screen = Robolectric.buildActivity(PriceInputActivity.class,
                intentFor(PriceInputActivity.class, uuid)).setup().get();
        rule.idle();

        ((EditText) screen.findViewById(R.id.et_price)).setText("36.5");
        ((PlusMinusView) screen.findViewById(R.id.pm_bridge)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edInput)).setText("10");
        dialog.findViewById(R.id.tvSure).performClick();
        rule.idle();
        String shown = ((TextView) screen.findViewById(R.id.tv_price)).getText().toString();
        slide(screen.findViewById(R.id.slide_view));
        rule.idle();

        OrderEntity edited = order(uuid);
        assertEquals(30, (int) edited.mainStatus);
        // 36.5 typed plus 10 bridge fee is 46.5 over the arrival fare, and the text read before
        // sliding must equal the server total formatted by NumberUtil.format.
        assertEquals(atArrival + 46.5, edited.totalFare, 0.001);
        assertEquals(NumberUtil.format(edited.totalFare) + "元", shown);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyOrZeroFareIsRefused() throws Exception {
        String uuid = arrivedOrder("typeTime=1&unmetered=1");
        PriceInputActivity screen = Robolectric.buildActivity(PriceInputActivity.class,
                intentFor(PriceInputActivity.class, uuid)).setup().get();
        rule.idle();

        // Sliding with an empty field is refused by a toast; "0" is then refused by a second one.
        slide(screen.findViewById(R.id.slide_view));
        rule.idle();
        assertEquals("请输入应收车费", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_price)).setText("0");
        slide(screen.findViewById(R.id.slide_view));
        rule.idle();
        assertEquals("应收车费需大于0", ShadowToast.getTextOfLatestToast());
        // subStatus stays 20500 and the screen stays open, so neither refusal reached the server.
        assertEquals(20500, (int) order(uuid).subStatus);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void fareBreakdownShowsTheServerItems() throws Exception {
        String uuid = confirmedOrder();
        Intent intent = intentFor(PriceDetailActivity.class, uuid);
        PriceDetailActivity screen = Robolectric.buildActivity(PriceDetailActivity.class, intent).setup().get();
        rule.idle();

        OrderEntity order = order(uuid);
        // The screen shows the server total and one row per cost item.
        assertEquals(format(order.totalFare) + "元", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView items = screen.findViewById(R.id.recycler_view);
        assertEquals(order.orderCostItemBean.size(), items.getAdapter().getItemCount());
    }

    @Test
    public void cashReceivedCompletesTheOrderAndTheWalletBill() throws Exception {
        String uuid = confirmedOrder();
        OrderPayActivity screen = Robolectric.buildActivity(OrderPayActivity.class,
                intentFor(OrderPayActivity.class, uuid)).setup().get();
        rule.idle();

        // Choosing cash sends the payment; afterward mainStatus is 40.
        screen.findViewById(R.id.tv_cash).performClick();
        rule.idle();

        OrderEntity paid = order(uuid);
        assertEquals(40, (int) paid.mainStatus);
        BillEntity.BillItem bill = Application.getAppComponent().getUserRepository()
                .reqBills(1, 2, null, null, null).toBlocking().single().bills.get(0);
        assertEquals("现金订单平台抽成", bill.title);
        assertEquals(-paid.pumpinFare, bill.amount, 0.001);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void complaintIsStoredByTheServer() throws Exception {
        String uuid = confirmedOrder();
        OrderComplainActivity screen = Robolectric.buildActivity(OrderComplainActivity.class,
                intentFor(OrderComplainActivity.class, uuid)).setup().get();
        rule.idle();

        ((RadioButton) screen.findViewById(R.id.rb_type_unpaid)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_content)).setText("到达后拒绝付款");
        screen.findViewById(R.id.tv_submit).performClick();
        rule.idle();

        // The server flags the order as complained, isComplain 1, after the typed complaint is
        // sent.
        assertEquals(1, (int) orders.isComplain(uuid).toBlocking().single().isComplain);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderIsCancelledWithTheTypedReason() throws Exception {
        // This order is only grabbed, not departed, and the cancel screen receives PARAMS 20100.
        String uuid = createOrder("typeTime=2&minutesLater=60");
        orders.reqGrab(params(uuid)).toBlocking().single();
        Intent intent = intentFor(OrderCancelActivity.class, uuid).putExtra("PARAMS", 20100);
        OrderCancelActivity screen = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        rule.idle();

        // Submitting with no reason gives a toast before any request is made.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写取消原因", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_reason)).setText("乘客电话联系不上");
        screen.findViewById(R.id.tv_submit).performClick();
        rule.idle();

        OrderEntity cancelled = order(uuid);
        // mainStatus 90, and the typed reason is stored exactly as entered.
        assertEquals(90, (int) cancelled.mainStatus);
        assertEquals("乘客电话联系不上", cancelled.cancelReason);
        assertTrue(screen.isFinishing());
    }

    private String arrivedOrder() throws Exception {
        // Default form typeTime=1, which opens the metered-fare path.
        return arrivedOrder("typeTime=1");
    }

    /**
     * Each step blocks until the server answers, so the next one sees the order in its new state.
     */
    private String arrivedOrder(String form) throws Exception {
        String uuid = createOrder(form);
        orders.reqGrab(params(uuid)).toBlocking().single();
        orders.reqDepart(uuid).toBlocking().single();
        orders.reqGeton(uuid).toBlocking().single();
        orders.reqArrive(uuid, 0, 0).toBlocking().single();
        return uuid;
    }

    private String confirmedOrder() throws Exception {
        String uuid = arrivedOrder();
        // Confirms the fare the server computed, with no extra fees, giving an order ready for
        // payment, details or complaint.
        orders.confirmFare(params(uuid)).toBlocking().single();
        return uuid;
    }

    private OrderEntity order(String uuid) {
        return orders.reqOrderDetail(uuid).toBlocking().single();
    }

    private static HashMap<String, String> params(String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        return params;
    }

    private static Intent intentFor(Class<? extends Activity> type, String uuid) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("ORDER_UUID", uuid);
    }

    private static String format(double fare) {
        // Uses NumberUtil.formatNumber, unlike NumberUtil.format in the typed-fare check, so each
        // test matches its own screen's formatting.
        return NumberUtil.formatNumber(fare);
    }

    private static String createOrder(String form) throws Exception {
        // The new order's uuid is read from the reply's data object.
        return JSON.parseObject(post("passenger/createOrder", form)).getJSONObject("data").getString("uuid");
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8090/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // Closing the stream finishes the body, and the form string is sent as UTF-8 bytes.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes the whole stream one token; an empty reply gives "".
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.hasNext() ? all.next() : "";
        }
    }

    /**
     * Drags the slider's thumb from its left end to the right end.
     */
    private static void slide(View slider) {
        // Down at x 5 near the left edge, move to the full width after 50 ms, up at 100 ms, all at
        // half the height; it needs a laid-out view, since a width of 0 would not move the thumb.
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }
}
