/*
 * Builds the screen without injection, taking UserRepository straight from the app component.
 * onCreate requests the record named in the intent and showDetail fills the labels. A failed
 * request only shows a toast, so the labels stay as laid out.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.WithdrawalRecordEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.RxUtil;

import android.os.Bundle;
import android.widget.TextView;

import rx.Subscription;

/**
 * 提现详情: one withdrawal, read from the server by its cashUuid.
 */
public class WithdrawalDetailActivity extends BaseActivity {

    /**
     * Intent extra key that callers must use for the record id; if the extra is missing, null is
     * passed to the request.
     */
    public static final String CASH_UUID = "cashUuid";

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_detail);
        subscription = Application.getAppComponent().getUserRepository()
                .withdrawalDetail(getIntent().getStringExtra(CASH_UUID))
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showDetail, e -> toast(R.string.network_error));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from calling showDetail on a
        // destroyed screen.
        subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Money and fee are formatted the same way. The bank line is the bank name, a space and the
     * card number; when the card number is null, nothing follows the space. Status 2 reads done,
     * and anything else, including null, reads pending.
     */
    private void showDetail(WithdrawalRecordEntity record) {
        ((TextView) findViewById(R.id.tv_detail_money)).setText(getString(R.string.yuan, NumberUtil.formatMoney(record.money)));
        ((TextView) findViewById(R.id.tv_detail_fee)).setText(getString(R.string.yuan, NumberUtil.formatMoney(record.fee)));
        ((TextView) findViewById(R.id.tv_detail_bank)).setText(record.bankName + " " + (record.cardNo == null ? "" : record.cardNo));
        ((TextView) findViewById(R.id.tv_detail_status)).setText(record.status != null && record.status == 2 ? R.string.withdrawal_done : R.string.withdrawal_pending);
        ((TextView) findViewById(R.id.tv_detail_time)).setText(DateUtil.formatDateTime(record.createTime));
    }
}
