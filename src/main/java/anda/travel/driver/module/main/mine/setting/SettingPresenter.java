/*
 * Runs the settings screen's actions against UserRepository and reports the results to
 * SettingContract.View. logout and checkUpgrade each subscribe to a repository stream using
 * RxUtil's schedulers. Each shows the loading view on subscribe, hides it after the stream ends,
 * and adds the subscription to the inherited subscriptions. The remaining methods read or write
 * repository values synchronously.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {
    private SettingContract.View view;
    private UserRepository userRepository;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void logout() {
        // The loading view is hidden in doAfterTerminate, so it is hidden after the success or
        // error handler has run, whichever outcome occurs.
        subscriptions.add(userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(
                        this::showLoading
                )
                .doAfterTerminate(
                        this::hideLoading
                )
                .subscribe(this::onLogoutSuccess, this::onLogoutError));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The response text is not used, so any emitted value counts as success.
     */
    private void onLogoutSuccess(String result) {
        view.showSuccess();
    }

    /**
     * Every failure leads to the same showError, whatever its cause.
     */
    private void onLogoutError(Throwable throwable) {
        view.showError();
    }

    @Override
    public void setScreenStatus(boolean status) {
        userRepository.setScreenStatue(status);
    }

    @Override
    public boolean getScreenStatus() {
        return userRepository.getScreenStatue();
    }

    @Override
    public void checkUpgrade(String type) {
        // type is passed unchanged to the repository's upgrade query.
        subscriptions.add(
                this.userRepository.getUpgradeInfo(type)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(
                                this::onUpgradeStart
                        )
                        .doAfterTerminate(
                                this::onUpgradeFinish
                        )
                        .subscribe(
                                this::onUpgradeSuccess,
                                this::onUpgradeError
                        )
        );
    }

    private void onUpgradeStart() {
        view.showLoadingView(true);
    }

    private void onUpgradeFinish() {
        view.hideLoadingView();
    }

    private void onUpgradeSuccess(UpgradeEntity entity) {
        view.showUpgrade(entity);
    }

    private void onUpgradeError(Throwable e) {
        // Unlike logout, upgrade failures go to the inherited showNetworkError, together with the
        // network_error string, the view and the repository.
        showNetworkError(e, R.string.network_error, view, this.userRepository);
    }

    @Override
    public DriverEntity getUserInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public boolean isReportAll() {
        return userRepository.isReportAll();
    }

    @Override
    public void setReportAll(boolean reportAll) {
        userRepository.setReportAll(reportAll);
    }

    @Override
    public void setOnSetting(boolean onSetting) {
        userRepository.setIsOnSetting(onSetting);

    }
}
