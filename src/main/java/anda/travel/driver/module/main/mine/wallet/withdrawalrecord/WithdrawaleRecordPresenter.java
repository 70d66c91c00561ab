/*
 * Loads one page of withdrawal records for the view. It asks the user repository for the page,
 * turns each item into a WithdrawaleRecordVO, gathers the results into a list and hands that list
 * to the view. A loading indicator shows while the request runs, and failures go to the shared
 * network-error handling.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;
import anda.travel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录Presenter
 *
 */
public class WithdrawaleRecordPresenter extends BasePresenter implements WithdrawaleRecordContract.Presenter {
    UserRepository userRepository;
    WithdrawaleRecordContract.View view;

    @Inject
    public WithdrawaleRecordPresenter(UserRepository userRepository, WithdrawaleRecordContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadRecords(final int page) {
        // Nothing is fetched until subscribe is called, and showLoading runs at that moment. An
        // empty page still yields an empty list through toList, which the view treats as no more
        // data. hideLoading runs after the list or the error has been delivered, so showRecords or
        // showError comes before it.
        userRepository.widthdrawalRecord(page)
                // Emits the page's items one by one so each can be mapped to a VO
                .flatMapIterable(list -> list)
                .map(dataBean -> WithdrawaleRecordVO.createFrom(dataBean))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoading();
                }).doAfterTerminate(() -> {
            hideLoading();
        }).subscribe(list -> {
            showRecords(list);
        }, e -> {
            showError(e);
        });
    }


    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showRecords(List<WithdrawaleRecordVO> list) {
        view.showRecords(list);
    }

    private void showError(Throwable e) {
        super.showNetworkError(e, R.string.network_error, view, userRepository);
    }
}
