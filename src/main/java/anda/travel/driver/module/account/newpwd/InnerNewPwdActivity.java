/*
 * Second step of the in-app password change. It receives the already-checked old password through
 * the intent, lets the user type a new one, and sends both to the user repository. The submit
 * button is enabled once the field holds six characters, and submit runs its own checks before the
 * request. On success it posts a UIEvent over EventBus, shows a toast and finishes. On failure it
 * shows the server message or a network error.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.UIEvent;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 内部修改密码，输入旧密码后
 */
public class InnerNewPwdActivity extends BaseActivity {

    @Inject UserRepository userRepository;
    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.et_new_pwd) EditText mEtNewPwd;
    @BindView(R.id.iv_switch) ImageView mIvSwitch;
    @BindView(R.id.btn_submit) AppCompatButton mBtnSubmit;

    /**
     * Starts empty and is replaced in onCreate by the intent extra. If the extra is missing it
     * becomes null, which the submit check treats the same as empty.
     */
    String oldPwd = "";

    /**
     * The old password travels under the PARAMS key, which onCreate reads back.
     */
    public static void start(Context context, String oldPwd) {
        Intent intent = new Intent(context, InnerNewPwdActivity.class);
        intent.putExtra("PARAMS", oldPwd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_new_pwd);
        ButterKnife.bind(this);

        mHeadView.getLeftView().setOnClickListener(this::onBackClick);

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters including spaces. Six spaces enable the button, but submit
                // trims them to empty and rejects the input.
                boolean enable = s.length() >= 6;
                mBtnSubmit.setEnabled(enable);
            }
        });
        // Fills userRepository from the app-wide component; resetPassword depends on it.
        Application.getAppComponent().inject(this);
        oldPwd = getIntent().getStringExtra("PARAMS");
    }

    private void onBackClick(View v) {
        finish();
    }


    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The icon's selected state decides visibility: each tap flips it and applies the
                // matching transformation.
                boolean enable = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(enable);
                setPasswordVisible(enable);
                break;
            case R.id.btn_submit:
                // Taps that isFastClick reports are dropped, so a double tap sends one request.
                if (isFastClick()) return;
                if (TextUtils.isEmpty(oldPwd)) {
                    toast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }
                String newPwd = mEtNewPwd.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    toast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }
                // Example: "abc123" passes. "abc 12" and "abc12!" fail because only ASCII letters
                // and digits are allowed, and a 17-character string fails the length bound.
                if (!checkPassword(newPwd)) {
                    toast(getResources().getString(R.string.hint3));
                    return;
                }
                resetPassword(newPwd, oldPwd);
                break;
        }
    }

    public boolean checkPassword(String password) {
        // The pattern is anchored at both ends and used with matches(), so every character must be
        // a digit or an ASCII letter and the length must be 6 to 16. The pattern is compiled again
        // on each call.
        Pattern p = Pattern.compile("^([0-9]|[a-zA-Z]){6,16}$");
        Matcher matcher = p.matcher(password);
        return matcher.matches();
    }

    private void resetPassword(String newPwd, String oldPwd) {
        // The repository receives the new password first and the old one second. Loading is shown
        // on subscribe and hidden after either success or error, because doAfterTerminate runs on
        // both paths.
        userRepository.resetPw(newPwd, oldPwd).compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onResetSuccess, this::onResetError);
    }

    private void showLoading() {
        showLoadingView(true);
    }

    private void hideLoading() {
        hideLoadingView();
    }

    /**
     * The result string is not read; any success counts the same.
     */
    private void onResetSuccess(String result) {
        // InnerOldPwdActivity closes itself on code 2, so both screens close after a successful
        // reset.
        EventBus.getDefault().post(new UIEvent(2));
        toast("修改密码成功");
        finish();
    }

    /**
     * Only a RequestError carries a server message. Any other throwable, or a RequestError with an
     * empty message, falls back to the generic network error text.
     */
    private void onResetError(Throwable e) {
        String msg = null;
        if (e instanceof RequestError) {
            msg = ((RequestError) e).getMsg();
        }
        toast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.network_error) : msg);
    }

    // 更改输入框显示状态
    public void setPasswordVisible(boolean on) {
        // 密码就显示，不是就隐藏
        if (on) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 光标移到末尾
        Selection.setSelection(mEtNewPwd.getEditableText(),
                mEtNewPwd.getEditableText().length());
    }

}
