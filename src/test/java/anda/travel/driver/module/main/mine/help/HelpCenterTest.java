/*
 * Robolectric tests of the help centre's feedback list and its listening self-check, with a driver
 * logged in before each test. Each test reaches its screen through openFromHelpCenter, which taps
 * an entry on HelpCenterActivity and builds the activity that tap started. text() lays a
 * RecyclerView out at a fixed size so a row's views can be read. Both helpers are public and
 * static because MessagesNoticesTasksTest reuses them.
 */
package anda.travel.driver.module.main.mine.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import anda.travel.driver.widget.XScrollView;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void login() {
        rule.login();
    }

    @Test
    public void feedbackSentIsListedBack() throws Exception {
        FeedbackActivity feedback = openFromHelpCenter(rule, R.id.tv_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("接单提示音太小");
        feedback.findViewById(R.id.btn_push).performClick();
        rule.idle();

        assertEquals(feedback.getString(R.string.push_success), ShadowToast.getTextOfLatestToast());
        // A successful send clears the input, and the reloaded list shows exactly the one new
        // entry.
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("接单提示音太小", text(list, 0, R.id.tv_content));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity feedback = openFromHelpCenter(rule, R.id.tv_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("");
        // The button is disabled for empty text. performClick calls the listener even on a
        // disabled view, so the click still checks that a prompt is toasted and that the server
        // stores no feedback.
        assertFalse(feedback.findViewById(R.id.btn_push).isEnabled());

        feedback.findViewById(R.id.btn_push).performClick();
        rule.idle();

        assertEquals("请输入您宝贵的建议或意见", ShadowToast.getTextOfLatestToast());
        assertTrue(Application.getAppComponent().getUserRepository().getFeedbacks(1).toBlocking().single().isEmpty());
    }

    @Test
    public void feedbackTheServerRefusesShowsItsMessage() throws Exception {
        FeedbackActivity feedback = openFromHelpCenter(rule, R.id.tv_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText(new String(new char[101]).replace('\0', '慢'));
        feedback.findViewById(R.id.btn_push).performClick();
        rule.idle();

        assertEquals("内容不能超过100字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) feedback.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aDragAtTheBottomLoadsOneMorePage() throws Exception {
        // 25 entries are stored first, so the list cannot be complete after one drag. The count of
        // 20 shows that one extra page was fetched, not all of them.
        for (int i = 0; i < 25; i++) {
            Application.getAppComponent().getUserRepository().addFeedback("反馈" + i).toBlocking().single();
        }
        FeedbackActivity feedback = openFromHelpCenter(rule, R.id.tv_feedback, FeedbackActivity.class);
        XScrollView scroll = feedback.findViewById(R.id.scroll_view);
        // Scrolls to the bottom of the content, so the drag below counts as a pull at the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        // Sends five ACTION_MOVE events at y 400, 380, 360, 340 and 320, all with the same
        // timestamps, as an upward drag. No ACTION_DOWN comes first.
        for (int y = 400; y > 300; y -= 20) {
            scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        rule.idle();

        assertEquals(20, ((RecyclerView) feedback.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void selfCheckReportsTheDriversListeningState() throws Exception {
        ListenerCheckActivity check = openFromHelpCenter(rule, R.id.tv_check, ListenerCheckActivity.class);
        assertEquals("出车状态：未出车，请先出车", ((TextView) check.findViewById(R.id.tv_duty)).getText().toString());
        assertEquals("检测未通过，暂时无法听单", ((TextView) check.findViewById(R.id.tv_result)).getText().toString());

        // Goes on duty through the repository instead of the UI, then runs the check again to read
        // the new state.
        Application.getAppComponent().getDutyRepository().reqOnDuty(false, null).toBlocking().single();
        check.findViewById(R.id.btn_check).performClick();
        rule.idle();

        assertEquals("出车状态：已出车", ((TextView) check.findViewById(R.id.tv_duty)).getText().toString());
        assertEquals("听单模式：全部", ((TextView) check.findViewById(R.id.tv_remind)).getText().toString());
        assertTrue(Application.getAppComponent().getDutyRepository().getIsOnDuty());
    }

    /** Opens the help centre, taps the entry and shows the screen it starts. */
    public static <T extends android.app.Activity> T openFromHelpCenter(StandInServerRule rule, int entry,
            Class<T> screen) throws Exception {
        // The rule is idled after each screen is built, so it has loaded before the tap or before
        // the caller asserts.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        rule.idle();
        help.findViewById(entry).performClick();
        // Fails if the tap started any screen other than the one asked for.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        rule.idle();
        return activity;
    }

    /**
     * Measures exactly 1080x1920 and lays out at that size, so the layout manager has views for
     * the rows that fit. The row must be one of those, or findViewByPosition returns null.
     */
    public static String text(RecyclerView list, int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }
}
