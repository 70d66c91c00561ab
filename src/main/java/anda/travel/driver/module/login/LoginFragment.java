/*
 * Login form. The fragment collects phone and password; a login tap first needs the agreement box
 * ticked and then asks the hosting activity for permissions, and that activity calls
 * onPermissionGranted, which hands the inputs to the presenter. The presenter answers with
 * loginSuccess, which opens the main screen, or with loginFirst, which opens first-login setup.
 * Both finish the host activity, so back cannot return to the form. Other taps toggle password
 * visibility or open the apply, terms and identity screens.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.login.dagger.DaggerLoginComponent;
import anda.travel.driver.module.login.dagger.LoginModule;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.view.HeadView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {

    @Inject
    LoginPresenter presenter;

    ImageView mIvLogo;
    EditText mEtLoginPhone;
    EditText mEtLoginPwd;
    ImageView mIvSwitch;
    AppCompatButton mBtnLogin;
    TextView mTvApply;
    HeadView mHeadView;
    CheckBox mCbAgree;

    private Unbinder unbinder;
    /**
     * Flipped on each tap of the switch icon; true shows the password as plain text.
     */
    private boolean pwdVisible;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so the presenter exists by the time any
        // button can be tapped.
        DaggerLoginComponent.newBuilder()
                .setLoginModule(new LoginModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        unbinder.unbind();
    }

    /**
     * Login goes on once the activity holds the permissions it asked for.
     */
    public void onPermissionGranted() {
        // Only the phone is trimmed: " 123 " becomes "123", while spaces typed in the password are
        // sent as they are.
        presenter.login(mEtLoginPhone.getText().toString().trim(), mEtLoginPwd.getText().toString());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                pwdVisible = !pwdVisible;
                mEtLoginPwd.setTransformationMethod(pwdVisible
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the caret back at the end of the text after the display mode changes.
                mEtLoginPwd.setSelection(mEtLoginPwd.length());
                break;
            case R.id.btn_login:
                if (!mCbAgree.isChecked()) {
                    toast(R.string.login_agree_first);
                    return;
                }
                ((LoginActivity) getActivity()).requestPermissions();
                break;
            case R.id.tv_apply:
                // Both web pages are built by appending a relative path to AppConfig.host, so the
                // host value must end with a slash for the paths to join correctly.
                WebActivity.start(getContext(), AppConfig.host + "h5/apply", getString(R.string.login_apply));
                break;
            case R.id.tv_terms:
                WebActivity.start(getContext(), AppConfig.host + "h5/terms", getString(R.string.login_terms));
                break;
            case R.id.tv_login_forget:
                // Passes the trimmed phone as typed, which may be empty.
                IdentityActivity.start(getContext(), mEtLoginPhone.getText().toString().trim(), false);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        Navigate.openMain(getContext());
        getActivity().finish();
    }

    @Override
    public void loginFirst() {
        FirstLoginActivity.start(getContext());
        getActivity().finish();
    }
}
