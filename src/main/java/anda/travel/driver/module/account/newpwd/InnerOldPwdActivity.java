/*
 * First step of the in-app password change. The user types the current password, the repository
 * checks it, and on success the new-password screen opens with that same password. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and finishes when a UIEvent
 * asks it to close. Submit is enabled at six typed characters. Errors show the server message or a
 * generic network error.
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

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内部修改密码
 */
public class InnerOldPwdActivity extends BaseActivity {

    @Inject UserRepository userRepository;
    @BindView(R.id.head_view) HeadView mHeadView;
    /**
     * Bound to the et_new_pwd id, which this layout reuses for the old-password field.
     */
    @BindView(R.id.et_new_pwd) EditText mEtOldPwd;
    @BindView(R.id.iv_switch) ImageView mIvSwitch;
    @BindView(R.id.btn_submit) AppCompatButton mBtnSubmit;


    public static void start(Context context) {
        Intent intent = new Intent(context, InnerOldPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_old_pwd);
        ButterKnife.bind(this);

        mHeadView.getLeftView().setOnClickListener(this::onBackClick);

        mEtOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts untrimmed text, while submit trims it. Example: "  abcd" enables
                // the button at six characters, but "abcd" is what gets sent.
                boolean enable = s.length() >= 6;
                mBtnSubmit.setEnabled(enable);
            }
        });
        Application.getAppComponent().inject(this);
        // Each register here is paired with one unregister in onDestroy. It must be in place
        // before the next screen can post its close event.
        EventBus.getDefault().register(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Events with any other code are ignored.
        if (event.code == 2){
            // 只处理关闭界面的事件
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                boolean enable = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(enable);
                setPasswordVisible(enable);
                break;
            case R.id.btn_submit:
                // Taps flagged by isFastClick are ignored, so one press sends a single check
                // request.
                if (isFastClick()) return;
                String oldPwd = mEtOldPwd.getEditableText().toString().trim();
                // Only emptiness is checked here; unlike the new-password screen, no format rule
                // is applied before the request.
                if (TextUtils.isEmpty(oldPwd)) {
                    toast(getResources().getString(R.string.pwd_please_input));
                    return;
                }
                verifyOldPassword(oldPwd);
                break;
        }
    }

    private void verifyOldPassword(String oldPwd) {
        // The lambda captures oldPwd, so the exact string sent to checkPwd is the one forwarded to
        // the next screen.
        userRepository.checkPwd(oldPwd).compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe((result) -> onVerifySuccess(oldPwd, result), this::onVerifyError);
    }

    private void showLoading() {
        showLoadingView(true);
    }

    private void hideLoading() {
        hideLoadingView();
    }


    /**
     * Only oldPwd is used; the result body is not read.
     */
    private void onVerifySuccess(String oldPwd, String result) {
        // This screen stays open underneath and is later closed by the UIEvent with code 2.
        InnerNewPwdActivity.start(this, oldPwd);
    }

    /**
     * Without a non-empty RequestError message, the generic network error text is shown.
     */
    private void onVerifyError(Throwable e) {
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
            mEtOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 光标移到末尾
        Selection.setSelection(mEtOldPwd.getEditableText(),
                mEtOldPwd.getEditableText().length());
    }

}
