/*
 * Runs the password change and logout requests on UserRepository and turns their outcomes into
 * view calls. A successful change asks the view for the relogin prompt, and a failed change goes
 * to showNetworkError with the network_error string, the view and the repository. Logout sends the
 * view to the login screen whether the request succeeds or fails, so the driver leaves this screen
 * either way.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * Both the password change and the logout show the loading view while their request runs.
 */
public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter {

    UserRepository userRepository;
    PwdModifyContract.View view;

    @Inject
    public PwdModifyPresenter(UserRepository userRepository, PwdModifyContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void changePassword(String newPass,String oldPass) {
        // resetPw receives the new password first; the loading view appears on subscription and is
        // hidden once the request ends, after the success or error callback has run.
        userRepository.resetPw(newPass,oldPass)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showResetLoading)
                .doAfterTerminate(this::hideResetLoading)
                .subscribe(this::onResetSuccess, this::onResetError);
    }

    private void showResetLoading() {
        view.showLoadingView(true);
    }

    private void hideResetLoading() {
        view.hideLoadingView();
    }

    /**
     * The returned string is not read; only success matters.
     */
    private void onResetSuccess(String entity) {
        view.showRelogin();
    }

    /**
     * The shared network error handling shows the server's message once.
     */
    private void onResetError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void logout() {
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLogoutLoading)
                .doAfterTerminate(this::hideLogoutLoading)
                .subscribe(this::onLogoutSuccess, this::onLogoutError);
    }

    private void showLogoutLoading() {
        view.showLoadingView(true);
    }

    private void hideLogoutLoading() {
        view.hideLoadingView();
    }

    private void onLogoutSuccess(String entity) {
        view.navigateToLogin();
    }

    private void onLogoutError(Throwable throwable) {
        view.navigateToLogin();
    }
}
