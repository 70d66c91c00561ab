/*
 * Lets a driver change the password: the confirm button's handler checks three fields and passes
 * the new and old passwords to the injected PwdModifyPresenter. A successful change raises a
 * relogin dialog whose confirm asks the presenter to log out. The presenter then calls
 * navigateToLogin, which opens login and finishes this activity. Errors appear as toasts.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import anda.travel.driver.module.account.modify.dagger.PwdModifyModule;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.dialog.DialogCreator;
import anda.travel.driver.widget.dialog.OnDefaultListener;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class PwdModifyActivity extends BaseActivity implements PwdModifyContract.View {

    @Inject
    PwdModifyPresenter presenter;

    Dialog dialog;

    @BindView(R.id.et_old_pw)
    EditText et_old_pw;
    @BindView(R.id.et_new_pw)
    EditText et_new_pw;
    @BindView(R.id.et_comfig_pw)
    EditText et_comfig_pw;
    @BindView(R.id.btn_confirm_change)
    Button btn_confirm_change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modify);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // The module receives this activity as the view; presenter stays null until inject
        // returns.
        DaggerPwdModifyComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new PwdModifyModule(this))
                .build().inject(this);
    }

    @OnClick(R.id.btn_confirm_change)
    public void onClick(View v){
        if(v.getId() == R.id.btn_confirm_change){
            // Each value is trimmed before it is checked, so spaces around a password are dropped;
            // each failed check shows one toast and stops.
            String sOldPsw =  et_old_pw.getText().toString().trim();
            if(TextUtils.isEmpty(sOldPsw)){
                toast(getResources().getString(R.string.please_input_old_pw));
                return;
            }
            String sNewPsw = et_new_pw.getText().toString().trim();
            if(TextUtils.isEmpty(sNewPsw)){
                toast(getResources().getString(R.string.please_input_new_pw));
                return;
            }
            if(!isValidPassword(sNewPsw)){
                toast(getResources().getString(R.string.hint3));
                return;
            }
            String sConfirmPsw = et_comfig_pw.getText().toString().trim();
            // An empty confirmation also fails here, since the new password is already non-empty;
            // for example, new "abc123" with confirmation "abc124" stops with the mismatch toast.
            if(!sConfirmPsw.equals(sNewPsw)){
                toast(getResources().getString(R.string.new_cofirm_different));
                return;
            }
            // The new password goes first and the old one second, matching the contract's
            // parameter order.
            presenter.changePassword(sNewPsw,sOldPsw);
        }
    }

    /**
     * Accepts only 6 to 16 ASCII letters or digits: "abc123" passes, "abc12" is too short, and
     * "abc_123" fails on the underscore. The pattern is compiled again on each call.
     */
    public boolean isValidPassword(String password){
        Pattern pattern;
        Matcher matcher;
        final String PASSWORD_PATTERN = "^([0-9]|[a-zA-Z]){6,16}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void showRelogin() {
        showReloginDialog();
    }

    @Override
    public void showError(int errorCode, String msg) {
        toast(msg);
    }

    @Override
    public void navigateToLogin() {
        Navigate.openLogin(this);
        finish();
    }

    private void showReloginDialog() {
        dialog = DialogCreator.create(this, getResources().getString(R.string.relogin), false, new OnDefaultListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Logout is requested before the dialog is dismissed, and the field is cleared
                // once dismissed.
                presenter.logout();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    public boolean useDefaultBehavior() {
        return false;
    }
}
