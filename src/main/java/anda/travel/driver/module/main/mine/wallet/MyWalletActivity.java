/*
 * Shows the driver's wallet: balance, withdrawal notice and entries for withdrawal, withdrawal
 * records, bill and specification screens. onCreate binds views, injects MyWalletPresenter through
 * a component built with this activity as the view, then asks the presenter for the income mode.
 * The presenter reloads the cash setting on every onResume via attach and is detached in onStop.
 * Pull-to-refresh also reloads the cash setting, and the presenter's callbacks fill the balance,
 * enable withdrawal and stop the refresh spinner.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import anda.travel.driver.module.main.mine.wallet.dagger.MyWalletModule;
import anda.travel.driver.module.vo.MyWalletVO;
import anda.travel.driver.util.Navigate;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 钱包Activity
 */
public class MyWalletActivity extends BaseActivity implements MyWalletContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_wallet_tag)
    TextView mTvWalletTag;
    @BindView(R.id.rl_withdrawal_record)
    View rl_withdrawal_record;
    @BindView(R.id.rl_bill)
    View rl_bill;
    @BindView(R.id.rl_specification)
    View rl_specification;

    @Inject
    MyWalletPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding has to come before checkDependDriver, whose showIncomeMode callback writes to
        // mTvWalletTag and the withdrawal views.
        ButterKnife.bind(this);

        DaggerMyWalletComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build().inject(this);

        // Withdrawal stays disabled until a cash setting load succeeds and showCashSetting sets it
        // from the loaded entity; a failed first load leaves it disabled.
        btn_withdrawal.setEnabled(false);
        swipe_refresh_layout.setOnRefreshListener(this);
        presenter.checkDependDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so the balance and withdrawal state are fetched again after
        // returning from the screens opened in onClick.
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @OnClick({R.id.img_head_left, R.id.btn_withdrawal, R.id.rl_withdrawal_record, R.id.rl_bill, R.id.rl_specification})
    public void onClick(View view) {
        // img_head_left closes this screen; each other id opens one screen through Navigate.
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.rl_withdrawal_record:
                Navigate.openWithdrawalRecord(this);
                break;
            case R.id.btn_withdrawal:
                Navigate.openWithdrawal(this);
                break;
            case R.id.rl_bill:
                Navigate.openBill(this);
                break;
            case R.id.rl_specification:
                Navigate.openSpecification(this);
                break;
            default:
                break;
        }
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only the cash setting, not loadWallet; the spinner is stopped by
        // hideRefreshing once that request ends, on success or error.
        presenter.loadCashSetting();
    }

    @Override
    public void showWallet(MyWalletVO myWallet) {

        // Only the balance text comes from MyWalletVO; the withdrawal button and notice are left
        // as they were.
        tv_balance.setText(myWallet.getStrBalance());
    }

    @Override
    public void showCashSetting(CashSettingEntity cashSettingEntity) {

        tv_balance.setText(cashSettingEntity.getStrBalance());
        // Each successful load resets the button from the entity, so a later false disables a
        // button that an earlier load enabled.
        btn_withdrawal.setEnabled(cashSettingEntity.isWithdrawClickable());
        mTvNotice.setText(cashSettingEntity.getRemark());
    }


    @Override
    public void showIncomeMode(boolean isDependDriver) {
        // dependent drivers see total income without the withdrawal entries
        if (isDependDriver) {
            this.mTvWalletTag.setText("总收入");
            // The bill and specification entries stay visible in both modes.
            hideViews(mTvNotice, btn_withdrawal, rl_withdrawal_record);
        } else {
            this.mTvWalletTag.setText("余额");
            showViews(mTvNotice, btn_withdrawal, rl_withdrawal_record);
        }

    }

    @Override
    public void hideRefreshing() {
        swipe_refresh_layout.setRefreshing(false);
    }
}
