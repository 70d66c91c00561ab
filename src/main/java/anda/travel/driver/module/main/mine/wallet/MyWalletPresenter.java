/*
 * Loads wallet data from UserRepository and pushes it to the wallet view. checkDependDriver reads
 * a stored flag synchronously to pick the income layout; attach and any refresh start an
 * asynchronous cash setting request whose subscription is kept in subscriptions. Both loaders run
 * through RxUtil.applySchedulers, show data on success, report errors through showNetworkError
 * with the network_error text, and call hideRefreshing once the stream ends either way.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.MyWalletVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 钱包Presenter
 */
public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    UserRepository userRepository;
    MyWalletContract.View view;

    @Inject
    public MyWalletPresenter(UserRepository userRepository, MyWalletContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    public void checkDependDriver() {

      boolean isDependDriver=userRepository.getIsDependDriver();

        view.showIncomeMode(isDependDriver);
    }


    @Override
    public void attach() {
        // The base attach runs before the cash setting request is added to subscriptions.
        super.attach();
        loadCashSetting();
    }

    @Override
    public void loadWallet() {
        // User info is mapped to MyWalletVO inside the stream, so showWallet receives only the
        // converted object.
        subscriptions.add(userRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::hideWalletRefreshing)
                .subscribe(this::onWalletLoaded,
                        this::onWalletError));
    }

    private void hideWalletRefreshing() {
        view.hideRefreshing();
    }

    private void onWalletLoaded(MyWalletVO myWallet) {
        view.showWallet(myWallet);

    }

    private void onWalletError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadCashSetting() {
        subscriptions.add(userRepository.getCashSetting()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::hideCashSettingRefreshing)
                .subscribe(this::onCashSettingLoaded,
                        this::onCashSettingError));
    }

    private void hideCashSettingRefreshing() {
        view.hideRefreshing();
    }

    private void onCashSettingLoaded(CashSettingEntity cashSettingEntity) {


        view.showCashSetting(cashSettingEntity);
    }

    private void onCashSettingError(Throwable throwable) {

        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }
}
