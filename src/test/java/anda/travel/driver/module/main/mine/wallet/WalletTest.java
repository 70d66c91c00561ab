/*
 * Exercises the wallet screens signed in, comparing what they show with what UserRepository
 * fetches from the same server. Screens are reached as a user reaches them: click presses a view
 * and returns the recorded intent, and open checks its target class and builds that activity.
 * Withdrawals pass through the bank picker, whose result is fed back with receiveResult. The
 * paging tests create more than one page with withdrawTenTimes, make the server unreachable so the
 * next page fails, restore it and expect the same page to load; scrollToEnd and dragToEnd fake the
 * gestures, and lists are measured and laid out by hand at fixed sizes so their view holders
 * exist.
 */
package anda.travel.driver.module.main.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.detail.WithdrawalDetailActivity;
import anda.travel.driver.widget.SwitchTable;
import anda.travel.driver.widget.XScrollView;
import anda.travel.utils.DateUtil;
import anda.travel.utils.NumberUtil;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet against the stand-in server, signed in as the seed driver.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Set in signIn after login, so every helper queries as the signed-in driver.
     */
    private UserRepository repository;

    @Before
    public void signIn() {
        rule.login();
        repository = Application.getAppComponent().getUserRepository();
    }

    @Test
    public void walletShowsTheBalanceOfTheSeededAndCompletedOrders() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();

        // The balance is formatted with two decimals in the default locale, matching the screen's
        // text.
        assertEquals(String.format("%.2f", balance()), text(wallet, R.id.tv_balance));
        assertEquals("余额", text(wallet, R.id.tv_wallet_tag));
        assertTrue(wallet.findViewById(R.id.btn_withdrawal).isEnabled());

        // The rules list must hold exactly two entries from the server.
        RulesActivity rules = open(RulesActivity.class, click(wallet, R.id.rl_specification));
        RecyclerView list = rules.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void billsFilterByPeriodAndType() {
        BillActivity bills = open(BillActivity.class, click(Robolectric.buildActivity(MyWalletActivity.class).setup().get(), R.id.rl_bill));
        SwitchTable table = bills.findViewById(R.id.switch_table);
        // The table's current month string is sent as both start and end with mode 1 and type "0",
        // so the expected total covers the period and tab shown on first open.
        String month = table.getMonth();
        assertEquals(NumberUtil.format(serverBills(1, month, month, "0").total, true), table.getTitleView().getText().toString());

        TabLayout tabs = bills.findViewById(R.id.tab);
        // Tab positions 1 and 2 map to types "1" and "2"; each must match the server's total and
        // its row count.
        for (int type = 1; type <= 2; type++) {
            tabs.getTabAt(type).select();
            BillEntity expected = serverBills(1, month, month, String.valueOf(type));
            assertEquals(NumberUtil.format(expected.total, true), table.getTitleView().getText().toString());
            assertEquals(expected.bills.size(), ((RecyclerView) bills.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }

        // Moving back one period while tab 2 is still selected from the loop, so the expected
        // query uses the new date text with type "2".
        bills.findViewById(R.id.switch_prev).performClick();
        String lastWeek = ((TextView) bills.findViewById(R.id.switch_date)).getText().toString();
        assertEquals(NumberUtil.format(serverBills(1, lastWeek, lastWeek, "2").total, true), table.getTitleView().getText().toString());
    }

    @Test
    public void withdrawalToAChosenBankLowersTheBalanceAndIsRecorded() {
        // Balance falls by 22 for a 20 withdrawal; the detail below shows a 2.00 fee, and 20 + 2 =
        // 22.
        double before = balance();
        WithdrawalActivity withdrawal = openWithdrawal();
        // Position 1 is the second bank in the picker; chooseBank adds one to reach its adapter
        // row.
        chooseBank(withdrawal, 1);
        submit(withdrawal, "20", "6222000011112222");

        assertEquals(withdrawal.getString(R.string.withdrawal_success), ShadowToast.getTextOfLatestToast());
        assertTrue(withdrawal.isFinishing());
        assertEquals(before - 22, balance(), 0.001);

        WithdrawaleRecordActivity records = Robolectric.buildActivity(WithdrawaleRecordActivity.class).setup().get();
        RecyclerView list = firstRecycler(records.findViewById(R.id.ex_refresh_view));
        layout(list);
        // Two records: one already present plus this withdrawal, with the newest at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("20.00元", ((TextView) newest.findViewById(R.id.tv_record_money)).getText().toString());
        newest.performClick();
        WithdrawalDetailActivity detail = open(WithdrawalDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("工商银行 6222000011112222", text(detail, R.id.tv_detail_bank));
        // The fee shown on the detail screen accounts for the extra 2 taken from the balance.
        assertEquals("2.00元", text(detail, R.id.tv_detail_fee));
    }

    @Test
    public void emptyAmountOrMoreThanTheBalanceIsRefused() {
        double before = balance();
        WithdrawalActivity withdrawal = openWithdrawal();
        chooseBank(withdrawal, 0);

        // An empty amount is rejected on the screen with its own toast string.
        submit(withdrawal, "", "6222000011112222");
        assertEquals(withdrawal.getString(R.string.withdrawal_amount_empty), ShadowToast.getTextOfLatestToast());

        // As in click, one second of looper time passes before the next press.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // An amount equal to the whole balance is refused with the server's text, and the balance
        // and open screen stay as they were.
        submit(withdrawal, String.valueOf(before), "6222000011112222");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, balance(), 0.001);
        assertTrue(!withdrawal.isFinishing());
    }

    @Test
    public void withdrawalRecordsLoadAgainThePageThatFailed() {
        // Leaves eleven records, one more than the first page shown below.
        withdrawTenTimes();
        WithdrawaleRecordActivity records = Robolectric.buildActivity(WithdrawaleRecordActivity.class).setup().get();
        RecyclerView list = firstRecycler(records.findViewById(R.id.ex_refresh_view));
        // With the server down, reaching the end fails to fetch page two, so only the first ten
        // rows stay.
        rule.server().setUnreachable(true);
        scrollToEnd(list);
        assertEquals(10, list.getAdapter().getItemCount());

        // The same scroll with the server back loads page two; its single row at position 10 shows
        // 50.00, the one record not made by withdrawTenTimes, whose records are all 10.
        rule.server().setUnreachable(false);
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("50.00元", ((TextView) list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_record_money)).getText().toString());
    }

    @Test
    public void billsLoadAgainThePageThatFailed() {
        withdrawTenTimes();
        BillActivity bills = open(BillActivity.class, click(Robolectric.buildActivity(MyWalletActivity.class).setup().get(), R.id.rl_bill));
        // The table's month is reused below to ask the server for page two directly.
        String month = ((SwitchTable) bills.findViewById(R.id.switch_table)).getMonth();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        rule.server().setUnreachable(true);
        // While unreachable, dragging to the end leaves the first ten bills.
        dragToEnd(bills.findViewById(R.id.scroll_view));
        assertEquals(10, list.getAdapter().getItemCount());

        rule.server().setUnreachable(false);
        dragToEnd(bills.findViewById(R.id.scroll_view));
        // Page two is fetched straight from the repository to know how many rows it adds and the
        // time its first row must show at position 10.
        BillEntity second = repository.reqBills(2, 1, month, month, "0").toBlocking().single();
        assertEquals(10 + second.bills.size(), list.getAdapter().getItemCount());
        assertEquals(DateUtil.formatDateTime(second.bills.get(0).time),
                ((TextView) list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_bill_time)).getText().toString());
    }

    /** Ten withdrawals of 10 yuan: eleven withdrawal records and twenty more bills. */
    private void withdrawTenTimes() {
        for (int i = 0; i < 10; i++) {
            // Each call is blocking, so all ten withdrawals exist on the server before any screen
            // is built.
            repository.withdrawal(10, "中国银行", "6222000011112222").toBlocking().single();
        }
    }

    /** Scrolls a short list up a little and then to its end, as a finger does to see more; then lays it out whole. */
    private static void scrollToEnd(RecyclerView list) {
        // A 300 px viewport attaches only some rows, so scrolling up 100 and then down 100000
        // reaches the end the way a finger does.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // A 100000 px relayout attaches every row, so findViewHolderForAdapterPosition finds rows
        // at any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** Drags the bill screen's scroll view at its end and waits out its load-more delay; then lays it out whole. */
    private static void dragToEnd(XScrollView scroll) {
        // A 100 px viewport makes the content taller than the view, so scrolling to the child's
        // full measured height puts it at its end.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 100);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        // A move event at the end is what the scroll view reacts to; one second of looper time
        // then lets its delayed load run.
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Relaid at 100000 px so all bill rows have view holders to read.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 100000);
    }

    private WithdrawalActivity openWithdrawal() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The withdrawal screen is opened from the wallet button, so it receives whatever extras
        // that press sends.
        return open(WithdrawalActivity.class, click(wallet, R.id.btn_withdrawal));
    }

    private void chooseBank(WithdrawalActivity withdrawal, int position) {
        Intent pick = click(withdrawal, R.id.tv_withdrawal_bank);
        SelectBankActivity banks = open(SelectBankActivity.class, pick);
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        layout(list);
        // The adapter position is one past the bank index, so adapter row 0 is never picked.
        list.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        assertTrue(banks.isFinishing());
        // Robolectric does not return results by itself; receiveResult hands the picker's result
        // code and intent to the withdrawal screen.
        shadowOf(withdrawal).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    private void submit(WithdrawalActivity withdrawal, String amount, String card) {
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText(amount);
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_card)).setText(card);
        withdrawal.findViewById(R.id.btn_withdrawal_submit).performClick();
    }

    private double balance() {
        // Always read fresh from the server, so comparisons see the balance after the last
        // request.
        return repository.getCashSetting().toBlocking().single().balance;
    }

    private BillEntity serverBills(int mode, String start, String end, String type) {
        // Always asks for page 1 of the given period and type.
        return repository.reqBills(1, mode, start, end, type).toBlocking().single();
    }

    private static Intent click(Activity activity, int id) {
        // One second of looper time lets pending UI and delayed work settle before the press.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        // Null when the press started nothing; open then fails on the null intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails fast when a press opens a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView firstRecycler(View view) {
        // Depth-first search in child order; the first RecyclerView found wins, and null means
        // none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        // AT_MOST 4000 lets the list size to its content up to 4000 px, and it is then laid out at
        // that measured height so all rows within it get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
