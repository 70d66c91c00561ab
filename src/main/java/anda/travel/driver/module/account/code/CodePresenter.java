/*
 * Drives the code screen: it requests an SMS code through UserRepository, runs a 60-second resend
 * countdown on a Handler, and checks the entered code. Each request is an Rx chain added to
 * subscriptions, and the view's loading indicator shows while a chain runs and hides when it ends.
 * After a successful send the countdown ticks once a second down to zero, and release must be
 * called to drop pending ticks. verifyCode and checkAndLogin both end in navigateToNewPwd on
 * success, but CodeActivity only calls checkAndLogin.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.CodeType;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.DeviceUtil;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.utils.RxUtil;

import android.os.Handler;

import javax.inject.Inject;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter{
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * A Handler with no Looper argument binds to the constructing thread, which is the main thread
     * when the presenter is injected from CodeActivity.onCreate, so ticks can update views.
     */
    private Handler handler = new Handler();
    private int countdown;

    CodeContract.View view;
    UserRepository userRepository;

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    public void release() {
        if(handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void sendCode(String phone) {
        subscriptions.add(userRepository.sendCode(phone)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showSendLoading)
                .doAfterTerminate(this::hideSendLoading)
                .subscribe(this::startCountdown, this::handleSendError));
    }

    private void showSendLoading() {
        view.showLoadingView(true);
    }

    private void hideSendLoading() {
        view.hideLoadingView();
    }

    private void startCountdown(String response) {
        view.showNotice();

        // The pending tick is removed first, so a resend during a countdown restarts at 60 instead
        // of running two chains that count down twice per second.
        handler.removeCallbacks(countdownRunnable);
        countdown = COUNTDOWN_SECONDS;
        view.showCountdown(countdown);
        handler.postDelayed(countdownRunnable, 1000);
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(countdownRunnable);
            countdown--;
            view.showCountdown(countdown);
            // Trace: 60 is shown at the start, 59 after one second, and so on; after 60 seconds 0
            // is shown, nothing is posted again, and the view re-enables resend.
            if (countdown > 0) {
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    private void handleSendError(Throwable e) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    /**
     * 验证验证码
     */
    @Override
    public void verifyCode(String phone, String code) {
        subscriptions.add(userRepository.verifyCode(phone, code)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showVerifyLoading)
                .doAfterTerminate(this::hideVerifyLoading)
                .subscribe(s -> onVerifySuccess(code, s), this::handleVerifyError));
    }

    private void showVerifyLoading() {
        view.showLoadingView(true);
    }

    private void hideVerifyLoading() {
        view.hideLoadingView();
    }

    private void onVerifySuccess(String code, String response) {
        view.navigateToNewPwd(code);
    }

    private void handleVerifyError(Throwable e) {

        // 统一网络无连接错误
        showNetworkError(e, R.string.network_error, view, userRepository);

        // The input is cleared only for request errors whose message mentions 验证码, so other
        // failures keep the typed code.
        if ((e instanceof RequestError)) {
            String msg = ((RequestError) e).getMessage();
            if (msg != null && msg.contains("验证码")) {
                view.clearCodeInput();
            }
        }
    }

    /**
     * 校验登录
     */
    @Override
    public void checkAndLogin(String phone, String code, String idCard) {
        // The request carries the device parameters plus mobile, identifyCode, idcard and the
        // MODIFY code type.
        RequestParams.Builder builder = DeviceUtil.buildDeviceParams(view.provideContext());
        builder.putParam("mobile", phone);
        builder.putParam("identifyCode", code);
        builder.putParam("idcard",idCard);
        builder.putParam("type", CodeType.MODIFY.getType());

        subscriptions.add(userRepository.checkAndLogin(builder.build())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoginLoading)
                .doAfterTerminate(this::hideLoginLoading)
                .subscribe(entity -> onLoginSuccess(code, entity), this::handleLoginError));
    }

    private void showLoginLoading() {
        view.showLoadingView(true);
    }

    private void hideLoginLoading() {
        view.hideLoadingView();
    }

    private void onLoginSuccess(String code, DriverEntity driver) {
        // The returned DriverEntity is not used; only the code is passed on to the new-password
        // screen.
        view.navigateToNewPwd(code);
    }

    private void handleLoginError(Throwable e) {
        // Unlike verification, any login failure clears the typed code before the error is shown.
        view.clearCodeInput();
        showNetworkError(e, R.string.network_error, view, userRepository);
    }
}
