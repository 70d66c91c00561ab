/*
 * Shows the paged list of withdrawal records and opens a record's detail screen when it is tapped.
 * onCreate binds the views, injects the presenter through the component, wires up the refresh view
 * and adapter, and requests page 1. Pull-to-refresh and scrolling to the end call onRefresh and
 * onLoadMore, which set state and ask the presenter for a page. The presenter answers through
 * showRecords and hideLoadingView, and state decides whether the new rows replace the list or
 * extend it.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.adapter.OnClickListener;
import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger.DaggerWithdrawaleRecordComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger.WithdrawaleRecordModule;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;
import anda.travel.driver.util.Navigate;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshViewListener;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录 Activity
 *
 */
public class WithdrawaleRecordActivity extends BaseActivity implements
        WithdrawaleRecordContract.View, RefreshViewListener {
    @BindView(R.id.ex_refresh_view)
    ExRefreshView ex_refresh_view;
    WithdrawalRecordAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Last page shown, starting at 1; onRefresh resets it to 1, onLoadMore asks for the page after
     * it, and it moves on only when that page arrives with rows.
     */
    int page = 1;
    /**
     * Values for state, which records the kind of load in flight so that showRecords knows whether
     * to clear the list first.
     */
    final int stateRefresh = 0;
    final int stateLoadMore = 1;

    @Inject
    WithdrawaleRecordPresenter presenter;

    int state = stateRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);
        ButterKnife.bind(this);

        // Injection must finish before initRefreshView and loadRecords run, because the presenter
        // field is null until then.
        DaggerWithdrawaleRecordComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WithdrawaleRecordModule(this))
                .build().inject(this);

        initRefreshView();
        presenter.loadRecords(page);
    }

    private void initRefreshView() {
        ex_refresh_view.setRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ex_refresh_view.setLayoutManager(layoutManager);
        adapter = new WithdrawalRecordAdapter(this);
        ex_refresh_view.setAdapter(adapter);
        adapter.setOnClickListener(new OnClickListener<WithdrawaleRecordVO>() {

            @Override
            public void onClick(int position, View view, WithdrawaleRecordVO record) {
                // The tapped record's cashUuid is what the detail screen is opened with.
                Navigate.openWithdrawalDetail(WithdrawaleRecordActivity.this, record.cashUuid);
            }
        });
    }

    @Override
    public void showRecords(List<WithdrawaleRecordVO> result) {
        ex_refresh_view.setRefreshing(false);
        // Example: with page at 1, a load-more that returns rows for page 2 moves page to 2, so
        // the next load-more asks for page 3. If page 2 comes back empty or null, page stays at 1
        // and the view is told there is no more data. A refresh that returns rows clears the old
        // ones first and leaves page at 1.
        if (result != null && result.size() > 0) {
            if (state == stateRefresh) {
                adapter.clear();
            } else {
                page += 1;
            }
            adapter.addAll(result);
        } else {
            ex_refresh_view.setNoMoreData(true);
        }
    }


    @Override
    public void onRefresh() {
        state = stateRefresh;
        page = 1;
        presenter.loadRecords(page);
    }

    @Override
    public void onLoadMore() {
        state = stateLoadMore;
        presenter.loadRecords(page + 1);
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // Every load ends here, with rows, none or an error: the next scroll to the end loads more.
        ex_refresh_view.setLoadingMore(false);
    }

    /**
     * Always reports load-more as enabled.
     */
    public boolean isLoadMoreDisabled() {
        return false;
    }
}
