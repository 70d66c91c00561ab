/*
 * Sends the phone and ID number to UserRepository for checking. When the check passes, it tells
 * the view to move on with the same two values.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {

    private final UserRepository userRepository;
    private final IdentifyContract.View view;

    @Inject
    public IdentifyPresenter(UserRepository userRepository, IdentifyContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    /**
     * The server checks that the ID card number belongs to the driver with this phone.
     */
    @Override
    public void verifyIdentity(String phone, String idNo) {
        // The loading view shows when the request starts and hides after it ends, on success or
        // failure. The returned result is ignored. Failures go to showNetworkError with
        // network_error as the fallback text. The subscription is added to subscriptions, so it is
        // tracked with the presenter's others.
        subscriptions.add(userRepository.verifyIdentity(phone, idNo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(result -> view.goToCode(phone, idNo),
                        e -> showNetworkError(e, R.string.network_error, view, null)));
    }
}
