/*
 * Fetches the bank list from UserRepository and passes it to the view. A failed request goes to
 * the inherited network-error handling with the generic network error text.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class SelectBankPresenter extends BasePresenter implements SelectBankContract.Presenter {

    UserRepository userRepository;
    SelectBankContract.View view;

    @Inject
    public SelectBankPresenter(UserRepository userRepository, SelectBankContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadBankList() {
        // Each call issues a new request and keeps its subscription in the inherited
        // subscriptions; on success the whole list goes to showBankList unchanged.
        subscriptions.add(userRepository.reqBankList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showBankList,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
