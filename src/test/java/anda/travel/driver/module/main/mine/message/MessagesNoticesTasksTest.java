/*
 * Robolectric tests of the message, notice and task lists, with a driver logged in before each
 * test. Notices and tasks are reached through HelpCenterTest's openFromHelpCenter, and
 * HelpCenterTest's text helper lays a list out and reads one row. row() depends on that layout
 * step before it fetches a row view. Opened items are checked through the latest dialog's message
 * text or through the detail activity that was started.
 */
package anda.travel.driver.module.main.mine.message;

import static anda.travel.driver.module.main.mine.help.HelpCenterTest.openFromHelpCenter;
import static anda.travel.driver.module.main.mine.help.HelpCenterTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.notice.list.NoticeListActivity;
import anda.travel.driver.module.task.TaskDetailActivity;
import anda.travel.driver.module.task.TaskListActivity;

import android.app.Activity;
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

@RunWith(RobolectricTestRunner.class)
public class MessagesNoticesTasksTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void login() {
        rule.login();
    }

    @Test
    public void messagesListTheServersAndOpeningOneMarksItRead() throws Exception {
        // MessageActivity is built directly, not reached through the help centre.
        Activity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        rule.idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("安全提醒", text(list, 0, R.id.tv_title));
        // The first message starts unread. After it is opened, the server reports status 1 for it
        // and the same row hides its unread marker.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_unread).getVisibility());

        row(list, 0).performClick();
        rule.idle();

        assertEquals("雨天路滑，请谨慎驾驶。", dialogMessage());
        assertEquals(1, Application.getAppComponent().getUserRepository().reqMessages(1).toBlocking().single().get(0).status);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void noticesListTheServersAndOpenTheirText() throws Exception {
        Activity screen = openFromHelpCenter(rule, R.id.tv_notice_list, NoticeListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("计价规则调整", text(list, 0, R.id.tv_title));

        // No idle follows the click, so the notice dialog must already be showing when the click
        // returns.
        row(list, 1).performClick();

        assertEquals("春节期间平台正常派单，请注意安全驾驶。", dialogMessage());
    }

    @Test
    public void tasksShowTheDriversProgressAndOpenTheirDetail() throws Exception {
        TaskListActivity screen = openFromHelpCenter(rule, R.id.tv_task_list, TaskListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second task row shows its progress as done out of total.
        assertEquals("进行中 2/10", text(list, 1, R.id.tv_time));

        row(list, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, next).setup().get();
        rule.idle();

        // The detail screen reads the task it was started for and shows its status, progress and
        // reward.
        assertEquals("已完成 2/2", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("奖励 20.00 元", ((TextView) detail.findViewById(R.id.tv_reward)).getText().toString());
    }

    private static View row(RecyclerView list, int position) {
        // Calls text only for its measure-and-layout side effect and discards the text, so
        // findViewByPosition then finds a laid-out view.
        text(list, position, R.id.tv_title);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String dialogMessage() {
        // Reads the standard android.R.id.message view of the most recently shown dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
