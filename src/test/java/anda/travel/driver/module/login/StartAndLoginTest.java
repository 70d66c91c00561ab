/*
 * Robolectric tests that drive the launcher, guide and login screens against the server behind
 * StandInServerRule. They check which activity each step starts and what ends up stored or signed
 * in. Each test builds its activities with Robolectric, acts on their views and calls rule.idle()
 * before asserting. It follows the flow by reading the next started Intent from the activity's
 * shadow. Permissions are granted before every test, and submitLogin fills and submits the login
 * form for the login tests. Two tests put a TestScheduler in place of the RxJava IO scheduler, so
 * network answers wait until the test triggers them.
 */
package anda.travel.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.module.guide.GuideActivity;
import anda.travel.driver.module.launch.LaunchActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.utils.SP;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import jiguang.chat.controller.JIMPresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void grantPermissions() {
        // Grants the phone-state, location, camera and storage permissions before every test, so
        // permission checks in the screens under test pass. A test can still deny one afterwards,
        // as the activity-result test does for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        // setup() takes the launcher through create, start and resume. With no IS_NOT_FIRST flag
        // stored, the test expects it to start the guide.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        rule.idle();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The guide has three pages, and the start button sits on the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        rule.idle();
        // A ViewPager fragment adapter tags each page fragment "android:switcher:" plus the pager
        // id, a colon and the position, so this tag finds the fragment for page 2.
        Fragment last = guide.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        last.getView().findViewById(R.id.tv_start).performClick();

        // Tapping start must both store IS_NOT_FIRST and open the login screen.
        assertTrue(new SP(guide).getBoolean("IS_NOT_FIRST"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningDriverIsSignedInToChatAlthoughTheLauncherClosedBeforeTheAnswer() throws Exception {
        // Keeps the logged-in driver's uuid, which should become the chat user name. Chat is then
        // logged out, so only the launcher's own sign-in can make the final assertion pass.
        String uuid = rule.login().uuid;
        JMessageClient.logout();
        // Marks the guide as seen, so the launcher goes to the main screen instead of the guide.
        new SP(RuntimeEnvironment.getApplication()).put("IS_NOT_FIRST", true);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        rule.runServices();
        // As when the server's config turns chat on (the stand-in's turns it off).
        JIMPresenter.getInstance(RuntimeEnvironment.getApplication()).setEnabled(1);
        // Requests made from here on are answered only once the launcher is gone.
        TestScheduler network = new TestScheduler();
        // From here on, every request scheduled on the Rx IO scheduler is queued on the
        // TestScheduler and runs only when triggerActions is called.
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        rule.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(launch.get()).getNextStartedActivity().getComponent().getClassName());

        // The launcher is destroyed before the queued answers are released, so the chat sign-in
        // must complete without the launcher alive.
        launch.pause().stop().destroy();
        network.triggerActions();
        rule.idle();
        // getMyInfo is null when no chat user is signed in. Mapping that to null makes a failure
        // compare null with the uuid instead of throwing.
        assertEquals(uuid, JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void configuredCashFeeHoldsAfterARestart() throws Exception {
        // Running the launcher stores the fetched config. Clearing the static instance then forces
        // getInstance to rebuild it from storage alone.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        rule.idle();
        // A new process: the config is only in storage.
        ReflectionHelpers.setStaticField(SysConfigUtils.class, "instance", null);

        // A delta of 0 demands exactly 2.0.
        assertEquals(2.0, SysConfigUtils.getInstance().getCashFee(), 0);
    }

    @Test
    public void seedDriverLogsInAndReachesTheMainScreen() throws Exception {
        // Logs in with the rule's PHONE and PASSWORD constants, which the test expects to go
        // straight to the main screen.
        LoginActivity login = submitLogin(StandInServerRule.PHONE, StandInServerRule.PASSWORD);

        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Application.getAppComponent().getUserRepository().isLogin());
    }

    @Test
    public void firstLoginGoesThroughIdentityCodeAndNewPasswordThenSignsInStraightToMain() throws Exception {
        // For this number, login leads to FirstLoginActivity instead of the main screen.
        LoginActivity login = submitLogin("13800000002", StandInServerRule.PASSWORD);

        Activity first = rule.next(login, FirstLoginActivity.class);
        assertEquals("李师傅", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.findViewById(R.id.tv_after).performClick();
        Activity identity = rule.next(first, IdentityActivity.class);
        assertEquals(identity.getString(R.string.first_login), ((TextView) identity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(identity.getString(R.string.first_login_change_pwd_notice),
                ((TextView) identity.findViewById(R.id.tv_notice)).getText().toString());
        // Next stays disabled until an ID number is entered.
        assertFalse(identity.findViewById(R.id.tv_next).isEnabled());
        ((EditText) identity.findViewById(R.id.et_id)).setText("110101199002021234");
        identity.findViewById(R.id.tv_next).performClick();
        rule.idle();
        Activity code = rule.next(identity, CodeActivity.class);
        ((EditText) code.findViewById(R.id.code_input)).setText(rule.server().smsCode("13800000002"));
        rule.idle();
        Activity newPwd = rule.next(code, NewPwdActivity.class);
        // Submit stays disabled until a new password is typed.
        assertFalse(newPwd.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("abc12345");
        newPwd.findViewById(R.id.btn_submit).performClick();
        rule.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(newPwd).getNextStartedActivity().getComponent().getClassName());

        // Logging out and signing in with the new password checks that the password was changed
        // and that the first-login steps are not shown again.
        Application.getAppComponent().getUserRepository().logout();
        login = submitLogin("13800000002", "abc12345");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysOnLogin() throws Exception {
        LoginActivity login = submitLogin(StandInServerRule.PHONE, "654321");

        // The toast shows the server's message text as is, and the login screen neither starts
        // another screen nor finishes.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnrelatedActivityResultDoesNotPassForGrantedPermissions() throws Exception {
        // The camera is denied after grantPermissions allowed it, so a permission step is left
        // outstanding when login is submitted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LoginActivity login = submitLogin(StandInServerRule.PHONE, StandInServerRule.PASSWORD);

        // A cancelled result for request code 1 with no data must not count as the permission
        // being granted. Nothing may start and the user must stay logged out.
        login.onActivityResult(1, Activity.RESULT_CANCELED, null);
        rule.idle();

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        LoginActivity login = submitLogin("", StandInServerRule.PASSWORD);

        // An empty phone is refused with the login_phone_empty text, and no login happens.
        assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }

    /**
     * Builds a fresh LoginActivity, enters the phone and password, ticks the agreement box, clicks
     * login and idles the rule. Callers then read the returned activity's shadow for the screen it
     * started.
     */
    private LoginActivity submitLogin(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        rule.idle();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        rule.idle();
        return login;
    }
}
