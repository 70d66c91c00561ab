/*
 * Backs the withdrawal screen. loadCashSetting fetches the balance and notice for display.
 * withdraw checks the entered values in a fixed order before sending the request, and shows a
 * loading view while the request runs. Failures from either request go to the inherited
 * network-error handling.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.Presenter {

    UserRepository userRepository;
    WithdrawalContract.View view;

    @Inject
    public WithdrawalPresenter(UserRepository userRepository, WithdrawalContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadCashSetting() {
        subscriptions.add(userRepository.getCashSetting()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showCashSetting,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    /**
     * The amount must be a positive number and the bank and card chosen; the server checks the
     * minimum and the balance.
     */
    @Override
    public void withdraw(String amount, String bankName, String cardNo) {
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Empty or non-numeric text becomes 0, so it fails the next check. For example, "" and
            // "12a" both show the amount-empty toast, while "12.50" passes as 12.5.
            money = 0;
        }
        if (money <= 0) {
            view.toast(R.string.withdrawal_amount_empty);
            return;
        }
        // The checks run amount, then bank, then card, and only the first one that fails shows a
        // toast. Nothing is sent unless all three pass.
        if (TextUtils.isEmpty(bankName)) {
            view.toast(R.string.withdrawal_bank_empty);
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            view.toast(R.string.withdrawal_card_empty);
            return;
        }
        // The parsed double is sent rather than the raw text, so "12.50" goes out as 12.5.
        subscriptions.add(userRepository.withdrawal(money, bankName, cardNo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> view.showWithdrawalSuccess(),
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
