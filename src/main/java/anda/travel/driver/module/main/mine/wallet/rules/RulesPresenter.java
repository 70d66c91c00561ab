/*
 * Loads the withdrawal rules from the user repository on request and passes the list straight to
 * the view. The request runs through RxUtil.applySchedulers and joins the inherited subscriptions,
 * and failures go to showNetworkError.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class RulesPresenter extends BasePresenter implements RulesContract.Presenter {

    UserRepository userRepository;
    RulesContract.View view;

    @Inject
    public RulesPresenter(UserRepository userRepository, RulesContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadRules() {
        subscriptions.add(userRepository.reqWithdrawRules()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showRules,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
