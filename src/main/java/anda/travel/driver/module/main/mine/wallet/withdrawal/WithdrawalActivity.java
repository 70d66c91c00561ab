/*
 * Withdrawal screen. It shows the balance and notice from the cash settings, lets the driver pick
 * a bank on a separate screen opened for a result, and sends the amount, bank name and card number
 * to WithdrawalPresenter on submit. Dagger injection in onCreate must finish before the first
 * presenter call. The presenter answers through showCashSetting and showWithdrawalSuccess, and the
 * latter closes the screen.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.dagger.DaggerWithdrawalComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawal.dagger.WithdrawalModule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.View {

    /**
     * Request code that links the bank picker's result back to onActivityResult.
     */
    private static final int REQUEST_BANK = 1;

    @Inject
    WithdrawalPresenter presenter;

    TextView tvBalance;
    EditText etAmount;
    TextView tvBank;
    EditText etCard;
    TextView tvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // The presenter field stays null until this inject call, so it must come before the click
        // handlers can fire and before loadCashSetting below.
        DaggerWithdrawalComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WithdrawalModule(this))
                .build().inject(this);

        tvBalance = findViewById(R.id.tv_withdrawal_balance);
        etAmount = findViewById(R.id.et_withdrawal_amount);
        tvBank = findViewById(R.id.tv_withdrawal_bank);
        etCard = findViewById(R.id.et_withdrawal_card);
        tvNotice = findViewById(R.id.tv_withdrawal_notice);
        tvBank.setOnClickListener(v -> SelectBankActivity.start(this, REQUEST_BANK));
        findViewById(R.id.btn_withdrawal_submit).setOnClickListener(v -> {
            if (isFastClick()) return;
            // Amount and card number are trimmed, but the bank text is passed exactly as shown;
            // all validation of the three values happens in the presenter.
            presenter.withdraw(etAmount.getText().toString().trim(), tvBank.getText().toString(),
                    etCard.getText().toString().trim());
        });
        presenter.loadCashSetting();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data leaves the previously shown bank. The "BANK"
        // key must match the key the picker puts in its result.
        if (requestCode == REQUEST_BANK && resultCode == RESULT_OK && data != null) {
            tvBank.setText(data.getStringExtra("BANK"));
        }
    }

    @Override
    public void showCashSetting(CashSettingEntity cashSetting) {
        tvBalance.setText(getString(R.string.yuan, cashSetting.getStrBalance()));
        tvNotice.setText(cashSetting.getRemark());
    }

    @Override
    public void showWithdrawalSuccess() {
        // The toast is shown before finish, so the confirmation appears as the screen closes.
        toast(R.string.withdrawal_success);
        finish();
    }
}
