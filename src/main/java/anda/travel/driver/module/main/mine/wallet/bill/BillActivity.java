/*
 * Shows the driver's bills for one date or a date range, filtered by all, income or spending, with
 * the total written into the switch table's title view. Creation, a tab change, a date or range
 * pick, pull-to-refresh and reaching the bottom of the scroll view each update the shared fields
 * page, mode, startDate, endDate and type, then ask the injected presenter for bills with them.
 * The presenter answers through showBills or showBillsFailed. loadMode, set only by refresh and
 * load-more, decides whether showBills replaces the rows or adds to them.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.wallet.bill.dagger.BillModule;
import anda.travel.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import anda.travel.driver.module.vo.BillVO;
import anda.travel.driver.widget.SwitchTable;
import anda.travel.driver.widget.XScrollView;
import anda.travel.utils.NumberUtil;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 账单界面
 */

public class BillActivity extends BaseActivity implements BillContract.View,
    SwitchTable.DateListener, XScrollView.XScrollViewListener,
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Query modes passed to the presenter: onDateSelected always sets week and onDateRangeSelected
   * always sets month.
   */
  final int MODE_WEEK = 1;
  final int MODE_MONTH = 2;
  /**
   * Type codes sent as strings; tab positions 0, 1 and 2 map to them in that order.
   */
  final String TYPE_ALL = "0";
  final String TYPE_INCOME = "1";
  final String TYPE_SPENDING = "2";
  /**
   * Values for loadMode, read by showBills to choose between replacing and appending rows.
   */
  final int LOAD_REFRESH = 0;
  final int LOAD_MORE = 1;

  @BindView(R.id.scroll_view)
  XScrollView scroll_view;

  @BindView(R.id.switch_table)
  SwitchTable switch_table;

  @BindView(R.id.tab)
  TabLayout tab;

  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipe_refresh_layout;

  @BindView(R.id.tv_switch)
  TextView tv_switch;


  @Inject
  BillPresenter presenter;

  String startDate;
  String endDate;

  /**
   * Page numbers start at 1. Every new query resets the page to 1, onLoadMore moves it forward one
   * page, and a load-more that fails or brings no bills moves it back.
   */
  int page = 1;
  /**
   * Starts as week to match the single date that onCreate queries first.
   */
  int mode = MODE_WEEK;

  String type = TYPE_ALL;

  LinearLayoutManager layoutManager;
  BillRecordAdapter adapter;

  /**
   * Tab and date handlers leave this unchanged and clear the adapter themselves before they load.
   */
  int loadMode = LOAD_REFRESH; // 0: 刷新， 1：加载更多

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill);
    // Binding must come before initViews, which uses every bound view.
    ButterKnife.bind(this);
    initViews();
    // Injection runs after initViews, but the presenter is not needed until the first load below.
    DaggerBillComponent.builder().appComponent(Application.getAppComponent())
        .billModule(new BillModule(this)).build().inject(this);

    // The first query covers one value from the switch table, so the start and end dates are the
    // same.
    startDate = switch_table.getMonth();
    endDate = startDate;

    presenter.loadBills(page, mode, startDate, endDate, type);
  }

  public boolean isTitleHidden() {
    return false;
  }

  private void initViews() {
    scroll_view.setXScrollViewListener(this);
    swipe_refresh_layout.setOnRefreshListener(this);

    tab.setTabMode(TabLayout.MODE_SCROLLABLE);
    // The order the tabs are added fixes the positions that onTabSelected maps to types.
    tab.addTab(tab.newTab().setText(getResources().getString(R.string.all)));
    tab.addTab(tab.newTab().setText(getResources().getString(R.string.income)));
    tab.addTab(tab.newTab().setText(getResources().getString(R.string.spending)));

    tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // 根据不同的类型切换列表
        switch (tab.getPosition()) {
          case 0:
            type = TYPE_ALL;
            break;
          case 1:
            type = TYPE_INCOME;
            break;
          case 2:
            type = TYPE_SPENDING;
            break;
        }

        // Old rows are cleared and paging restarts, so the new type's first page is not mixed with
        // the previous type's rows.
        adapter.clearAll();
        page = 1;
        presenter.loadBills(page, mode, startDate, endDate, type);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    switch_table.setDateListener(this);

    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recycler_view.setLayoutManager(layoutManager);
    adapter = new BillRecordAdapter(this);
    recycler_view.setAdapter(adapter);
    // Nested scrolling is off on the list, and load-more comes from the XScrollView listener set
    // above, not from the RecyclerView.
    recycler_view.setNestedScrollingEnabled(false);
  }

  @OnClick({R.id.tv_switch})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_switch:
        // Returns at once when isFastClick reports a repeated tap.
        if (isFastClick()) return;
        // Only the picker changes here: month mode sets switch_table mode 0 and week mode sets 1,
        // the reverse of the MODE constants, and no bills are loaded until a date or range is
        // picked.
        if (mode == MODE_WEEK) {
          mode = MODE_MONTH;
          tv_switch.setText(getResources().getString(R.string.switch_month));
          switch_table.setMode(0);
        } else {
          mode = MODE_WEEK;
          tv_switch.setText(getResources().getString(R.string.switch_week));
          switch_table.setMode(1);
        }
        break;
    }
  }

  @Override
  public void onDateSelected(TextView tv_date, String date) {
    // A single picked date becomes both the start and the end of a week-mode query from page 1.
    adapter.clearAll();
    page = 1;
    mode = MODE_WEEK;
    startDate = date;
    endDate = startDate;
    presenter.loadBills(page, mode, startDate, endDate, type);

  }

  @Override
  public void onDateRangeSelected(TextView tv_date, String startDate, String endDate) {
    // A picked range is queried in month mode from page 1, and the fields take the callback's
    // values.
    adapter.clearAll();
    page = 1;
    mode = MODE_MONTH;
    this.startDate = startDate;
    this.endDate = endDate;
    presenter.loadBills(page, mode, this.startDate, this.endDate, type);
  }

  @Override
  public void onRefresh() {
    // A refresh keeps the current type, mode and dates and asks again for page 1.
    loadMode = LOAD_REFRESH;
    page = 1;
    presenter.loadBills(page, mode, startDate, endDate, type);
  }

  @Override
  public void onLoadMore() {
    loadMode = LOAD_MORE;
    // For example, after page 3 this asks for page 4; an empty reply or a failure sets page back
    // to 3.
    page += 1;
    presenter.loadBills(page, mode, startDate, endDate, type);
  }

  @Override
  public void showBills(BillVO vo) {
    // The loading view is hidden, and both the refresh spinner and the load-more footer are
    // stopped, whatever the reply holds.
    hideLoadingView();
    swipe_refresh_layout.setRefreshing(false);
    scroll_view.hideFooter();

    // 展示总额
    String money = NumberUtil.format(vo.total, true);
    switch_table.getTitleView().setText(money);

    // 展示数据
    // A refresh replaces the rows, also with none, and a load-more appends to them.
    if (loadMode == LOAD_REFRESH) {
      adapter.clearAll();
    }
    // For example, a load-more for page 2 that returns no bills sets page back to 1 and shows the
    // no-more hint. A refresh that returns none leaves page at 1 and an empty list.
    if (vo.bills == null || vo.bills.size() <= 0) {
      if (page > 1) page -= 1;
      scroll_view.showNoMoreHint();
    } else {
      adapter.addAll(vo.bills);
    }
  }

  /**
   * Called by the presenter after its shared network error handling, and it leaves the shown rows
   * as they are.
   */
  @Override
  public void showBillsFailed() {
    // A failed load-more gives its page back, so the next one asks for it again.
    if (page > 1) page -= 1;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is detached after the base class's teardown.
    presenter.detach();
  }

}
