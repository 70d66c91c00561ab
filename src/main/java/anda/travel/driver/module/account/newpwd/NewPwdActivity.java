/*
 * Sets a new password after first login or a forgot-password flow. The phone, first-login flag, ID
 * card and verification code arrive as intent extras, and the typed password goes with them to
 * NewPwdPresenter, which reports back through navigateNext. The presenter comes from a component
 * built in onCreate with this activity as its view, and detach() is called on it in onDestroy. The
 * back key is swallowed and isSwipeBackEnabled returns false.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import anda.travel.driver.module.account.newpwd.dagger.NewPwdModule;
import anda.travel.driver.module.car.SelectCarActivity;
import anda.travel.driver.util.Navigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View {

    @Inject NewPwdPresenter presenter;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.et_new_pwd) EditText mEtNewPwd;
    @BindView(R.id.iv_switch) ImageView mIvSwitch;
    @BindView(R.id.btn_submit) AppCompatButton mBtnSubmit;
    @BindView(R.id.img_head_left) ImageView mImgHeadLeft;

    /**
     * Filled from the intent in onCreate. Missing string extras stay null, and isFirstLogin
     * defaults to false.
     */
    boolean isFirstLogin;
    String phone;
    String idCard;
    String code;

    public static void start(Context context, String phone, boolean isFirstLogin, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);

        // Built before the intent is read or any click can arrive. NewPwdModule receives this
        // activity, which implements NewPwdContract.View.
        DaggerNewPwdComponent.builder()
                .appComponent(getAppComponent())
                .module(new NewPwdModule(this))
                .build()
                .inject(this);

        phone = getIntent().getStringExtra("PHONE");
        isFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");
        code = getIntent().getStringExtra("CODE");

        // Example: a first login shows the first_login title; any other arrival shows the
        // forgot-password title.
        mTvTitle.setText(isFirstLogin ? R.string.first_login : R.string.forget_pwd_title);

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit at six characters or more, counting untrimmed input.
                boolean enable = s.length() >= 6;
                mBtnSubmit.setEnabled(enable);
            }
        });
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
                if (isFastClick()) return;
                // The trimmed text goes to the presenter together with the intent values, which
                // are not checked here and may be null.
                presenter.resetPassword(phone, code, idCard, mEtNewPwd.getEditableText().toString().trim());
                break;
        }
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


    @Override
    public void navigateNext(boolean isFirstLogin, boolean needSelectCar) {
        if (needSelectCar) {
            SelectCarActivity.start(this, 1);
        } else {
            Navigate.openMain(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    // 禁止掉手势屏幕滑动事件
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getThemeColor() {
        return R.color.main_bg;
    }

    /**
     * The empty body skips super, so pressing back does not close this screen.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
