/*
 * Checks the driver's order list under Robolectric. Orders are created on the server through
 * OrderSteps, then OrderListActivity is built and its OrderListFragment is taken from the
 * container. The tests read the fragment's adapter, empty text and scroll loading. The helpers
 * reach into the fragment's package-visible fields, and by reflection into the adapter's data list
 * and the picker wheel's listener, so renaming any of these breaks the tests. Every UI action is
 * followed by rule.idle(), so server replies are applied before checking.
 */
package anda.travel.driver.module.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.module.order.OrderSteps;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.orderlist.OrderListActivity;
import anda.travel.utils.NumberUtil;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ServerProbe;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void signIn() {
        // Only logs in. Tests that need orders go on duty themselves, so the empty-range test runs
        // without creating any.
        rule.login();
    }

    @Test
    public void todaysOrdersComeTenAPageAndScrollingLoadsOlderOnes() throws Exception {
        OrderSteps.onDuty();
        String oldest = OrderSteps.accepted(2);
        for (int i = 0; i < 10; i++) {
            // The 2 ms pause gives each order a later creation time. That makes the first booking
            // strictly the oldest, and it falls outside the first page.
            Thread.sleep(2);
            OrderSteps.accepted(2);
        }
        OrderListFragment list = open();
        // Eleven orders exist, but the first load shows ten rows, which is one page.
        assertEquals(10, rows(list));
        assertTrue(!uuids(list).contains(oldest));

        // scrolled to the end of the list
        recycler(list).scrollBy(0, 100000);
        // Idling lets the next-page request complete before the rows are counted again.
        rule.idle();

        assertTrue(rows(list) > 10);
        assertTrue(uuids(list).contains(oldest));
    }

    @Test
    public void aRangeWithoutOrdersShowsTheEmptyText() throws Exception {
        OrderListFragment list = open();
        // The fourth tab is selected before the date boxes are used. Both ends are then set to
        // 2018, a range this test expects to hold no orders.
        list.mEnhanceTabLayout.getTabLayout().getTabAt(3).select();
        pickYear(list, R.id.start_date, 2018);
        pickYear(list, R.id.end_date, 2018);

        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, list.mTvEmpty.getVisibility());
    }

    @Test
    public void anOpenedOrderShowsTheFareTheServerComputed() throws Exception {
        OrderSteps.onDuty();
        String uuid = OrderSteps.unpaid();
        OrderListFragment list = open();
        RecyclerView recycler = recycler(list);
        // A 2000-pixel-high layout binds every row on the first page. Child index then equals the
        // position from uuids, because nothing has scrolled.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        recycler.getChildAt(uuids(list).indexOf(uuid)).findViewById(R.id.layout_order).performClick();
        rule.idle();

        // The click records an Intent for OrderDetailActivity. That Intent is built into a real
        // screen, so the price label can be compared with the server's drvTotalFare, formatted by
        // NumberUtil.format and followed by the currency suffix.
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        rule.idle();
        JSONObject order = ServerProbe.order(rule.server(), uuid);
        assertEquals("未支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(NumberUtil.format(order.getDoubleValue("drvTotalFare")) + "元",
                ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aRecreatedListKeepsOneListFragment() throws Exception {
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        rule.idle();
        // recreate tears down and rebuilds the activity with its saved state. Counting then
        // catches a restored list fragment plus a second one added again on creation.
        controller.recreate();
        rule.idle();

        int lists = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof OrderListFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }

    private OrderListFragment open() throws Exception {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        rule.idle();
        // The cast assumes the container holds an OrderListFragment once setup and idling are
        // done.
        return (OrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.orderlist_container);
    }

    private static int rows(OrderListFragment list) {
        // The adapter always counts one item that is not an order, so one is subtracted to get
        // order rows. An empty list therefore gives 0.
        return list.adapter.getItemCount() - 1;
    }

    private static java.util.List<String> uuids(OrderListFragment list) {
        java.util.List<String> uuids = new java.util.ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            // Reads the adapter's private data field by reflection. Its order is the row order, so
            // the indexes returned match the row positions.
            uuids.add(ReflectionHelpers.<java.util.List<anda.travel.driver.module.vo.OrderSummaryVO>>getField(list.adapter, "data").get(i).uuid);
        }
        return uuids;
    }

    private static RecyclerView recycler(OrderListFragment list) {
        // Assumes mRefresh's first child is a ViewGroup that holds the RecyclerView among its
        // direct children. Any other arrangement ends in the AssertionError below.
        ViewGroup swipe = (ViewGroup) list.mRefresh.getChildAt(0);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /**
     * Opens the date box's picker, turns its year wheel and confirms.
     */
    private void pickYear(OrderListFragment list, int dateBox, int year) throws Exception {
        // The click opens a picker whose tv_finish is looked up through the activity's window.
        // firstWheel takes the first NumberPicker found in that tree to be the year wheel.
        list.getView().findViewById(dateBox).performClick();
        View finish = list.getActivity().findViewById(R.id.tv_finish);
        NumberPicker yearWheel = firstWheel((ViewGroup) finish.getRootView());
        // The listener is called directly because NumberPicker.setValue does not notify
        // OnValueChangeListener. This reproduces what a user's scroll would report.
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(yearWheel, "mOnValueChangeListener");
        listener.onValueChange(yearWheel, yearWheel.getValue(), year);
        finish.performClick();
        rule.idle();
        // A null tv_finish after confirming shows that the picker closed.
        assertNull(list.getActivity().findViewById(R.id.tv_finish));
    }

    /**
     * Searches depth-first, in child order, returning the first NumberPicker found or null when
     * the tree has none.
     */
    private static NumberPicker firstWheel(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                return (NumberPicker) child;
            }
            if (child instanceof ViewGroup) {
                NumberPicker found = firstWheel((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
