/*
 * Drives SettingOrderActivity against the server behind StandInServerRule, with a user logged in
 * before each test. Each test calls open() to build the screen and click one tab, acts on the
 * views, and calls rule.idle() after any action that reaches the server. It then checks the result
 * on the server through ServerProbe, or in the app's UserRepository. reopen() destroys the screen
 * held in the shared screen field and builds a new one, proving each setting is loaded again
 * rather than left in the old views.
 */
package anda.travel.driver.ui.order.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.TimeVO;
import anda.travel.driver.widget.slide.SlideSwitchView;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerProbe;

@RunWith(RobolectricTestRunner.class)
public class SettingOrderActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Set by open() and torn down by reopen(), so reopen() needs an earlier open() in the same
     * test.
     */
    private ActivityController<SettingOrderActivity> screen;

    @Before
    public void signIn() {
        // Runs before each test, so every screen opens for a signed-in user.
        rule.login();
    }

    @Test
    public void listeningModeIsSavedOnTheServerAndShownAgain() throws Exception {
        SettingOrderActivity activity = open(0);
        // slider: 0 all, 1 realtime, 2 appointment
        ((ViewGroup) activity.findViewById(R.id.switchView)).getChildAt(2).performClick();
        ViewGroup start = activity.findViewById(R.id.sv_start);
        // The first child of the start selector opens a dialog whose content view holds a list of
        // hours.
        start.getChildAt(0).performClick();
        ListView hours = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        hours.performItemClick(null, 1, 1);
        // Keeps the text of the picked row so the saved time can be compared with what was shown.
        String picked = (String) hours.getAdapter().getItem(1);
        activity.findViewById(R.id.btnComplete).performClick();
        // Lets the save request finish before the server's copy is read.
        rule.idle();

        JSONObject held = ServerProbe.listenerSetting(rule.server(), "drv-0001");
        assertEquals(2, held.getIntValue("remindType"));
        // The server holds the start as a number in a string; turning it back through TimeVO must
        // give the same label that was picked.
        assertEquals(picked, TimeVO.createFrom(Long.valueOf(held.getString("appointTimeStart"))).getStrTime());
        assertTrue(activity.isFinishing());

        // A fresh screen must show the same mode position and start label as were saved.
        activity = reopen(0);
        assertEquals(2, ((SlideSwitchView) activity.findViewById(R.id.switchView)).getPosition());
        assertEquals(picked, text(activity.findViewById(R.id.sv_start)));
    }

    /**
     * The last row of the start list is the latest start on offer; with it chosen, opening the end
     * selector gives only a toast saying the time can be set within 3 days.
     */
    @Test
    public void aStartAtTheLastDaysElevenPmLeavesNoEndToPick() throws Exception {
        SettingOrderActivity activity = open(0);
        ((ViewGroup) activity.findViewById(R.id.sv_start)).getChildAt(0).performClick();
        ListView hours = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Both the position and the id are the last index, as a real tap on the last row would
        // pass.
        hours.performItemClick(null, hours.getCount() - 1, hours.getCount() - 1);
        ((ViewGroup) activity.findViewById(R.id.sv_end)).getChildAt(0).performClick();

        assertEquals("预约设置时间只能在3天内", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dispatchModeIsSetOnTheServerAndKept() throws Exception {
        SettingOrderActivity activity = open(1);
        // Clicking the dispatch option sends the mode change at once; no complete button is
        // needed.
        activity.findViewById(R.id.layout_dispatch).performClick();
        rule.idle();

        assertTrue(activity.findViewById(R.id.layout_dispatch).isSelected());
        // The repository holds 3 as the order response time once dispatch is on.
        assertEquals(Integer.valueOf(3), users().getOrderRespTime());
        activity = reopen(1);
        assertTrue(activity.findViewById(R.id.layout_dispatch).isSelected());
        // After reopening, dispatch is selected and trap is not, so the two options exclude each
        // other.
        assertFalse(activity.findViewById(R.id.layout_trap).isSelected());
    }

    /**
     * Logging out first makes the next mode change fail. The failure toast ("setting failed,
     * please retry") must appear and trap must stay selected.
     */
    @Test
    public void aRefusedModeChangeShowsTheFailureAndKeepsTheMode() throws Exception {
        SettingOrderActivity activity = open(1);
        users().reqLogout().toBlocking().single();
        activity.findViewById(R.id.layout_dispatch).performClick();
        rule.idle();

        assertEquals("设置失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.layout_trap).isSelected());
    }

    @Test
    public void navigationVoiceSwitchIsKept() throws Exception {
        SettingOrderActivity activity = open(2);
        CompoundButton voice = activity.findViewById(R.id.switchBtn);
        // The state before the click decides the expected value: a switch left unchecked by the
        // click saves 1, one left checked saves 0.
        boolean was = voice.isChecked();
        voice.performClick();

        assertEquals(was ? 1 : 0, users().getNavVoiceMode());
        activity = reopen(2);
        assertEquals(!was, ((CompoundButton) activity.findViewById(R.id.switchBtn)).isChecked());
    }

    @Test
    public void fixedAnnouncementVolumeIsKept() throws Exception {
        SettingOrderActivity activity = open(3);
        // Choosing the fixed-volume option makes the seek bar visible.
        activity.findViewById(R.id.tv_immobilization_volume).performClick();
        SeekBar volume = activity.findViewById(R.id.seek_bar);
        assertEquals(View.VISIBLE, volume.getVisibility());
        // No idle follows, since the new progress is expected to be kept locally and shown again
        // after reopening.
        volume.setProgress(5);

        activity = reopen(3);
        assertTrue(activity.findViewById(R.id.tv_immobilization_volume).isSelected());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
    }

    private SettingOrderActivity open(int tab) throws Exception {
        // setup() takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(SettingOrderActivity.class).setup();
        // Lets the calls the screen starts on opening finish before a tab is clicked.
        rule.idle();
        SettingOrderActivity activity = screen.get();
        // The tab strip is the tab layout's first child; its children are the tabs in order, so
        // tab indexes 0 to 3 pick them.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        rule.idle();
        return activity;
    }

    private SettingOrderActivity reopen(int tab) throws Exception {
        // Ends the old activity's lifecycle, so the next open() builds a new activity that must
        // load the settings again.
        screen.pause().stop().destroy();
        return open(tab);
    }

    private static UserRepository users() {
        // The app's user repository, read here to check saved choices without going through the
        // UI.
        return Application.getAppComponent().getUserRepository();
    }

    private static String text(ViewGroup select) {
        // The selector's first child is the label showing the chosen time.
        return ((TextView) select.getChildAt(0)).getText().toString();
    }
}
