/*
 * Checks that phone and password are non-empty, sends them to the user repository, and on success
 * resets duty and dispatch state before choosing the view's next screen. A loading view is shown
 * while the request runs and is hidden after it ends either way; failures go to the shared
 * network-error handling.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private final LoginContract.View view;
    private final UserRepository userRepository;
    private final DispatchRepository dispatchRepository;
    private final DutyRepository dutyRepository;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository,
                          DispatchRepository dispatchRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void login(String phone, String pwd) {
        // Empty and null inputs both stop here with a toast; a password made only of spaces is not
        // empty and goes through.
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.login_phone_empty);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            view.toast(R.string.pwd_please_input);
            return;
        }
        subscriptions.add(userRepository.login(phone, pwd)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onLogin,
                        e -> showNetworkError(e, R.string.network_error, view, null)));
    }

    /**
     * A new session starts off duty and with no dispatch shown.
     */
    private void onLogin(DriverEntity driver) {
        dutyRepository.setIsOnDuty(false);
        dispatchRepository.setDispatch(null);
        // isFirst is a boxed value: null, or any value other than 1 such as 0, counts as a
        // returning driver.
        if (driver.isFirst != null && driver.isFirst == 1) {
            // Stored before loginFirst is called, so the first-login screen can find the driver
            // there.
            userRepository.setTempDriverEntity(driver);
            view.loginFirst();
        } else {
            view.loginSuccess();
        }
    }
}
