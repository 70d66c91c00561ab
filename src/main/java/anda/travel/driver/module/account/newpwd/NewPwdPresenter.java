/*
 * Submits a password reset through UserRepository. Once it succeeds, it reads the locally stored
 * driver to decide where the view goes next. Loading shows while the request runs, and errors fall
 * back to the network_error text.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {

    private final UserRepository userRepository;
    private final NewPwdContract.View view;

    @Inject
    public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    /**
     * The SMS code screen has signed the driver in already; a driver with no car bound picks
     * one next.
     */
    @Override
    public void resetPassword(String phone, String code, String idCard, String pwd) {
        subscriptions.add(userRepository.resetPassword(phone, code, idCard, pwd)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(result -> {
                    DriverEntity driver = userRepository.getUserInfoFromLocal();
                    view.toast(result);
                    // isFirst is checked for null before the comparison with 1, so a missing value
                    // gives false instead of an unboxing failure. needSelectCar holds when
                    // plateNum is null or empty. With isFirst 1 and no plate, the call is
                    // navigateNext(true, true). With no stored driver, both flags are false.
                    view.navigateNext(driver != null && driver.isFirst != null && driver.isFirst == 1,
                            driver != null && TextUtils.isEmpty(driver.plateNum));
                }, e -> showNetworkError(e, R.string.network_error, view, null)));
    }
}
