/*
 * Screen where the driver receives an SMS code for a phone number and types it in, on first login
 * or when resetting a password. onCreate reads the phone, the first-login flag and the ID card
 * from the intent, injects a CodePresenter that uses this activity as its view, and asks for a
 * code at once. A completed CodeInput triggers checkAndLogin, and on success navigateToNewPwd
 * passes all four values to NewPwdActivity. The activity listens on EventBus from onCreate to
 * onDestroy and closes itself on a UserEvent with code 3.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.UserEvent;
import anda.travel.driver.module.account.code.dagger.CodeModule;
import anda.travel.driver.module.account.code.dagger.DaggerCodeComponent;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.widget.code.CodeInput;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseActivity implements CodeContract.View {
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.code_input)
    CodeInput mCodeInput;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_resend)
    TextView mTvResend;

    @Inject
    CodePresenter presenter;

    boolean firstLogin;
    String phone;
    String idCard;

    /**
     * The three extra keys here must match the ones read back in onCreate.
     */
    public static void start(Context context, String phone, boolean firstLogin, String idCard) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", firstLogin);
        intent.putExtra("IDCARD", idCard);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);

        // Injection has to happen before presenter.sendCode below, because presenter stays null
        // until inject runs.
        DaggerCodeComponent.builder()
                .appComponent(getAppComponent())
                .codeModule(new CodeModule(this))
                .build()
                .inject(this);
        phone = getIntent().getStringExtra("PHONE");
        // When the flag is missing it defaults to false, which shows the forgot-password title.
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");
        mTvTitle.setText(firstLogin ? R.string.first_login : R.string.forget_pwd_title);
        mCodeInput.setCodeInputListener(this::submit);
        mImgHeadLeft.setOnClickListener(this::onBackClick);

        // This pairs with unregister in onDestroy, so onUserEvent can fire for the whole life of
        // the activity.
        EventBus.getDefault().register(this);
        presenter.sendCode(phone);
    }

    private void submit() {
        presenter.checkAndLogin(phone, mCodeInput.getCode(), idCard);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is attached each time the screen resumes, and this pairs with detach in
        // onStop.
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (event.code == 3){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // release drops pending countdown ticks so the handler stops calling showCountdown after
        // destruction.
        presenter.release();
    }

    @OnClick(R.id.tv_resend)
    public void onClick() {
        // When isFastClick reports a rapid repeat tap, the resend is skipped.
        if (isFastClick()) return;
        presenter.sendCode(phone);
    }


    @Override
    public void showNotice() {
        mTvNotice.setText(getString(R.string.code_notice, phone));
    }

    @Override
    public void showCountdown(int seconds) {
        // For example, 60 shows the countdown text and disables resend, and at 0 the resend label
        // returns and the button is enabled again.
        if (seconds > 0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(seconds)));
            mTvResend.setEnabled(false);
        } else {
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void navigateToNewPwd(String code) {
        // UserEvent(4) is posted to other subscribers before the next screen starts; it does not
        // close this activity, which finishes only on code 3 or on the finish() call below.
        EventBus.getDefault().post(new UserEvent(4));
        NewPwdActivity.start(this, phone, firstLogin, idCard, code);
        finish();
    }

    @Override
    public void clearCodeInput() {
        mCodeInput.clear();
    }


    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getThemeColor() {
        return R.color.main_bg;
    }

    @Override
    public Context provideContext() {
        return this;
    }
}
