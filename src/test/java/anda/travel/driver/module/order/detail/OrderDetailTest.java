/*
 * Exercises the order detail screen under Robolectric against the server that StandInServerRule
 * runs. Each test logs in and goes on duty, builds an order state with OrderSteps, and opens the
 * screen through its own start method. It then taps a control, confirms the SweetAlert dialog that
 * appears, and checks both the server's copy of the order through ServerProbe and what the screen
 * shows. The open and confirm helpers call rule.idle() after acting, so queued responses are
 * applied before any assertion runs.
 */
package anda.travel.driver.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.order.OrderSteps;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.utils.NumberUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerProbe;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Runs before every test, after the rule has prepared the server, so every order created
     * afterwards belongs to a logged-in driver who is on duty.
     */
    @Before
    public void onDuty() {
        rule.login();
        OrderSteps.onDuty();
    }

    @Test
    public void cashConfirmedOnAnUnpaidOrderMarksItPaid() throws Exception {
        String uuid = OrderSteps.unpaid();
        OrderDetailActivity detail = open(uuid, false);
        assertEquals("未支付", text(detail, R.id.tv_status));

        // The tap only raises a confirmation dialog. Nothing is sent until confirm() presses its
        // button and idles.
        detail.findViewById(R.id.tvTag2).performClick();
        confirm();

        // OrderSteps.unpaid leaves mainStatus at 30. Confirming cash should move it to 40 and
        // record payType, and the status label must follow without reopening the screen.
        assertEquals(40, ServerProbe.order(rule.server(), uuid).getIntValue("mainStatus"));
        assertEquals("cash", ServerProbe.order(rule.server(), uuid).getString("payType"));
        assertEquals("已支付", text(detail, R.id.tv_status));
    }

    @Test
    public void cashCollectionOfAPumpingOrderGoesToThePayPage() throws Exception {
        // With isPumping 1, the same tap and confirm start OrderPayActivity instead.
        OrderDetailActivity detail = open(OrderSteps.unpaid(1), false);

        detail.findViewById(R.id.tvTag2).performClick();
        confirm();

        assertEquals(OrderPayActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashWithCommissionIsNoticedAndSettledFromTheBalance() throws Exception {
        // With isPumping 3, the dialog title names the commission. The amount is read back from
        // the server's pumpinFare and formatted with NumberUtil.format, so the string compared
        // matches the screen's formatting exactly.
        String uuid = OrderSteps.unpaid(3);
        OrderDetailActivity detail = open(uuid, false);

        detail.findViewById(R.id.tvTag2).performClick();
        String pumpin = NumberUtil.format(ServerProbe.order(rule.server(), uuid).getDoubleValue("pumpinFare"));
        assertEquals("确认发起收款？其中包含" + pumpin + "元抽成费用", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        confirm();

        assertEquals(40, ServerProbe.order(rule.server(), uuid).getIntValue("mainStatus"));
    }

    @Test
    public void settingOffForAReservedOrderStartsThePickup() throws Exception {
        String uuid = OrderSteps.accepted(2);
        OrderDetailActivity detail = open(uuid, false);
        assertEquals("未开始", text(detail, R.id.tv_status));
        // tv_begin must be enabled for a reserved order that has not started, or the click below
        // would do nothing.
        assertTrue(detail.findViewById(R.id.tv_begin).isEnabled());

        detail.findViewById(R.id.tv_begin).performClick();
        confirm();

        // Setting off should move subStatus to 20200 and make the detail screen finish itself.
        assertEquals(20200, ServerProbe.order(rule.server(), uuid).getIntValue("subStatus"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anAcknowledgedWarningIsClearedOnTheServer() throws Exception {
        // The warning is posted before the screen opens, so it is the latest dialog once setup and
        // idling finish. Confirming it must remove the stored warning for drv-0001.
        ServerProbe.post("platform/warn", "warnContent", "请勿超速行驶");
        open(OrderSteps.unpaid(), false);

        assertEquals("请勿超速行驶", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        confirm();

        assertNull(ServerProbe.warning(rule.server(), "drv-0001"));
    }

    @Test
    public void aReservedOrderCanBeCancelledFromTheButtonGrid() throws Exception {
        String uuid = OrderSteps.accepted(2);
        // Passing true as open's last argument shows the button grid. For a reserved order, the
        // item at index 2 is expected to be the cancel button.
        OrderDetailActivity detail = open(uuid, true);
        View button = gridButton(detail, 2);
        assertEquals("取消订单", ((TextView) button.findViewById(R.id.tv_content)).getText().toString());

        button.performClick();

        assertEquals(OrderCancelActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRejectButtonOfACarpoolOrderStaysShutUntilTheDriverWaitsAtThePickup() throws Exception {
        String uuid = OrderSteps.accepted(2);
        // The pickup request is sent before the carpool flag is set on the server, and the screen
        // is opened only after both.
        Application.getAppComponent().getOrderRepository().reqPickUpPas(uuid).toBlocking().single();
        ServerProbe.setOrderField(rule.server(), uuid, "carpool", 1);
        OrderDetailActivity detail = open(uuid, true);
        View button = gridButton(detail, 2);
        assertEquals("超员拒载", ((TextView) button.findViewById(R.id.tv_content)).getText().toString());

        button.performClick();

        // No dialog has been shown earlier in this test, so a null latest dialog shows that the
        // tap raised none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Starts the screen the way the app does. OrderDetailActivity.start is called on a throwaway
     * Activity, and the Intent it records is built into a real screen, so the extras match what
     * the app sends. Idling after setup lets the screen's detail request complete.
     */
    private OrderDetailActivity open(String uuid, boolean anda) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.start(caller, uuid, null, anda);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        rule.idle();
        return detail;
    }

    /** The button grid laid out on a phone-sized screen, and its button at index. */
    private static View gridButton(OrderDetailActivity detail, int index) {
        RecyclerView buttons = detail.findViewById(R.id.recycler_view);
        buttons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 480, 800);
        return buttons.getChildAt(index);
    }

    /**
     * Always acts on the latest dialog. Calling it when none has been shown throws a
     * NullPointerException.
     */
    private void confirm() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        rule.idle();
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
