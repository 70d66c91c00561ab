/*
 * Shows a list of banks and returns the one the user taps to the screen that started it. onCreate
 * binds views, injects the presenter, sets up the list with a header row, and asks the presenter
 * to load banks. The presenter hands the banks back through showBankList. A tap ends the screen
 * with RESULT_OK and the bank name in the BANK extra.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.module.main.mine.wallet.selectbank.dagger.DaggerSelectBankComponent;
import anda.travel.driver.module.main.mine.wallet.selectbank.dagger.SelectBankModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * 选择银行
 */

public class SelectBankActivity extends BaseActivity implements SelectBankContract.View {
    @Inject
    SelectBankPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    SelectBankAdapter adapter;

    /**
     * The caller chooses the request code and must read the BANK extra in its onActivityResult.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectBankActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);

        // Injection has to run before loadBankList at the end of onCreate, which uses the
        // presenter field. The module receives this activity as the view.
        DaggerSelectBankComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new SelectBankModule(this))
                .build()
                .inject(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectBankAdapter(this);
        adapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.activity_select_bank_header, mRecyclerView, false));
        mRecyclerView.setAdapter(adapter);
        // Clicks are handled on the layout_item view inside each row, not on the header.
        adapter.setOnItemViewClickListener(R.id.layout_item, (position, itemView, data) -> onBankSelected(position, itemView, data));
        presenter.loadBankList();
    }

    private void onBankSelected(int position, View itemView, BankEntity data) {
        // A tap that isFastClick flags is dropped without selecting anything.
        if (isFastClick()) {
            return;
        }
        finishWithBank(data.getBankName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showBankList(List<BankEntity> bankEntityList) {
        // Replaces the whole list with the loaded banks, dropping any earlier entries.
        adapter.replaceAll(bankEntityList);
    }

    @Override
    public void finishWithBank(String bank) {
        // Reuses the starting intent to carry the result, so any extras it already held go back to
        // the caller along with BANK.
        setResult(RESULT_OK, getIntent().putExtra("BANK", bank));
        finish();
    }

    public boolean isFeatureEnabled() {
        return false;
    }

}
