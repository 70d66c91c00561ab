package anda.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.modify.PwdModifyActivity;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void forgottenPasswordIsResetWithIdCardAndSmsCodeThenTheNewOneLogsIn() throws Exception {
        // Granted up front, so the screens open without waiting on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        rule.idle();
        type(login, R.id.et_login_phone, StandInServerRule.PHONE);
        // The forget link needs only the phone number; the agreement box is not ticked here.
        Activity identity = click(login, R.id.tv_login_forget, IdentityActivity.class);

        type(identity, R.id.et_id, StandInServerRule.ID_CARD);
        Activity code = click(identity, R.id.tv_next, CodeActivity.class);

        // The code is read from the server's record for this phone, the one sent by the step
        // before.
        type(code, R.id.code_input, rule.server().smsCode(StandInServerRule.PHONE));
        // No button is pressed: typing the full code is what moves the screen on, and idling lets
        // that run.
        rule.idle();
        Activity newPwd = rule.next(code, NewPwdActivity.class);

        type(newPwd, R.id.et_new_pwd, "abc12345");
        // Submitting the new password ends on the main screen, so the reset also signs the driver
        // in.
        click(newPwd, R.id.btn_submit, MainActivity.class);

        // Signs out through the repository, so the second login must go through the form.
        Application.getAppComponent().getUserRepository().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        rule.idle();
        type(login, R.id.et_login_phone, StandInServerRule.PHONE);
        type(login, R.id.et_login_pwd, "abc12345");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is ticked before logging in; the new password must now succeed, or no
        // MainActivity is started.
        click(login, R.id.btn_login, MainActivity.class);
    }

    /**
     * The first screen checks the current password and the second sets the new one; success shows
     * a toast and finishes both screens.
     */
    @Test
    public void loggedInDriverChangesHisPassword() throws Exception {
        rule.login();
        InnerOldPwdActivity old = Robolectric.buildActivity(InnerOldPwdActivity.class).setup().get();
        rule.idle();
        // Submit stays disabled until something is typed.
        assertFalse(old.findViewById(R.id.btn_submit).isEnabled());
        // The current password goes in the field with id et_new_pwd on this first screen.
        type(old, R.id.et_new_pwd, StandInServerRule.PASSWORD);
        Activity inner = click(old, R.id.btn_submit, InnerNewPwdActivity.class);

        // The second screen also starts with submit disabled.
        assertFalse(inner.findViewById(R.id.btn_submit).isEnabled());
        type(inner, R.id.et_new_pwd, "xyz98765");
        inner.findViewById(R.id.btn_submit).performClick();
        rule.idle();

        // The message is the toast text the app shows once the server accepts the change.
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(inner.isFinishing());
        // Both the second screen and the first one that opened it must be finishing.
        assertTrue(old.isFinishing());
        // Logging in with the new password succeeds only if the server stored it; single rethrows
        // the error otherwise.
        Application.getAppComponent().getUserRepository()
                .login(StandInServerRule.PHONE, "xyz98765").toBlocking().single();
    }

    @Test
    public void afterTheOneStepChangeTheAppIsLoggedOut() throws Exception {
        // Signs in directly through the repository, skipping the login screen.
        rule.login();
        Activity modify = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        type(modify, R.id.et_old_pw, StandInServerRule.PASSWORD);
        type(modify, R.id.et_new_pw, "xyz98765");
        type(modify, R.id.et_comfig_pw, "xyz98765");
        // Old password, new password and its repeat are typed into the one screen before
        // confirming.
        modify.findViewById(R.id.btn_confirm_change).performClick();
        // The confirm opens a dialog after the server answers; idling makes it the latest dialog
        // before its positive button is pressed.
        rule.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rule.idle();

        // Confirming the dialog must start the login screen and leave the repository signed out.
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }

    /**
     * Sets the text directly, which runs the view's text watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks, idles so the request and any posts finish, and asserts that the app then started the
     * expected activity, returning it set up.
     */
    private Activity click(Activity activity, int id, Class<? extends Activity> expected) throws Exception {
        activity.findViewById(id).performClick();
        rule.idle();
        return rule.next(activity, expected);
    }
}
