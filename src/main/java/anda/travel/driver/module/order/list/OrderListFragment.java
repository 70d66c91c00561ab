/*
 * Shows the driver's orders for a chosen date range, with pull-to-refresh and load-more, plus
 * driver details in a header. Dagger injects the presenter in onAttach, and onCreateView builds
 * the list, tabs and date pickers. onResume subscribes the presenter and refreshes, and onStop
 * unsubscribes. Tabs and the two pickers set the startDate and endDate fields, formatted
 * yyyy-MM-dd, which every refresh and load-more call reads. The presenter answers through the View
 * methods, which replace or append adapter data and stop the indicators.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.module.order.list.dagger.DaggerOrdreListComponent;
import anda.travel.driver.module.order.list.dagger.OrderListModule;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.Navigation.NavigationUtils;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.EnhanceTabLayout;
import anda.travel.utils.DateUtil;
import anda.travel.utils.ToastUtil;
import anda.travel.view.HeadView;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshViewListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    /**
     * Typed as the concrete presenter, so refreshOrders and loadMoreOrders can be called even
     * though the contract does not declare them.
     */
    @Inject
    OrderListPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.iv_driver_avatar)
    CircleImageView mIvDriverAvatar;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.driver_plate)
    TextView mTvDriverPlate;
    @BindView(R.id.carcolor)
    TextView mTvCarColor;
    @BindView(R.id.cartype)
    TextView mTvCarType;
    @BindView(R.id.drivername)
    TextView mTvDriverName;
    @BindView(R.id.score)
    TextView mTvDriverScore;
    @BindView(R.id.ordercounts)
    TextView mTvOrderCounts;
    @BindView(R.id.start_date)
    TextView mTvStartDate;
    @BindView(R.id.end_date)
    TextView mTvEndDate;
    @BindView(R.id.refresh)
    ExRefreshView mRefresh;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.screen_choice)
    RelativeLayout mScreenChoice;

    /**
     * Built once in initDatePickers; onClick shows them, and the confirm handlers read their
     * selected dates back.
     */
    private TimePickerView startDatePicker;
    private TimePickerView endDatePicker;
    OrderListAdapter adapter;
    /**
     * The current query range as yyyy-MM-dd strings, shared by tab selection, the pickers,
     * pull-to-refresh, load-more and onResume. Both start as today's date.
     */
    private String startDate;
    private String endDate;
    private String today;
    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, mView);
        // The adapter must exist before the footer, empty view and click listener are attached to
        // it and before it is set on mRefresh.
        adapter = new OrderListAdapter(getContext(), R.layout.item_order_list);
         // 统计行
        View bottomStat = inflater.inflate(R.layout.fragment_order_list_bottom, container, false);
        adapter.addFooterView(bottomStat);
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        adapter.setEmptyView(mTvEmpty);
        // Only taps on the layout_order view inside a row open the order, through onItemClick.
        adapter.setOnItemViewClickListener(R.id.layout_order, this::onItemClick);
        Calendar cal = Calendar.getInstance();
        // today is fixed when the view is created, so the 今天 tab and the initial range keep that
        // date until the view is rebuilt.
        today = DateUtil.format(cal.getTime(), "yyyy-MM-dd");
        startDate = today;
        endDate = today;
        // Pull-to-refresh and load-more both reuse whatever range the tabs or pickers last set.
        mRefresh.setRefreshListener(new RefreshViewListener() {

            @Override
            public void onRefresh() {
                presenter.refreshOrders(startDate,endDate);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreOrders(startDate,endDate);
            }
        });
        mRefresh.setHideLoadMoreText(true);
        mHeadView.setup();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
        // onTabSelected matches tab positions 0 to 3 by number: today, this week, this month, and
        // the filter tab, which is the only one added with an icon.
        mEnhanceTabLayout.addTab("今天");
        mEnhanceTabLayout.addTab("本周");
        mEnhanceTabLayout.addTab("本月");
        mEnhanceTabLayout.addTabWithIcon("筛选", R.drawable.screen_unchecked);
        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout tabLayout = mEnhanceTabLayout.getTabLayout();
                mScreenChoice.setVisibility(View.GONE);
                // Walks every tab's custom view. Tab 3's icon switches between checked and
                // unchecked, and the date filter row shows only while tab 3 is selected; the other
                // tabs' icons are hidden. A tab without a custom view ends the listener before the
                // range is changed or refreshed.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View view = tabLayout.getTabAt(i).getCustomView();
                    if (view == null) {
                        return;
                    }
                    ImageView tabIco = view.findViewById(R.id.tab_item_ico);
                    if ((i == 3) && i == tab.getPosition()) {
                        tabIco.setImageResource(R.drawable.screen_checked);
                        mScreenChoice.setVisibility(View.VISIBLE);
                    } else if ((i == 3) && i != tab.getPosition()) {
                        tabIco.setImageResource(R.drawable.screen_unchecked);
                    } else {
                        tabIco.setVisibility(View.GONE);
                    }
                }
                // Each case sets the range and then refreshes. The filter tab takes the dates
                // shown in the two date views, which are both today until a picker changes them.
                switch (tab.getPosition()) {
                    case 0:
                        startDate = today;
                        endDate = today;
                        presenter.refreshOrders(startDate,endDate);
                        break;
                    case 1:
                        startDate = DateUtil.getWeekStart();
                        endDate = DateUtil.getWeekEnd();
                        presenter.refreshOrders(startDate,endDate);
                        break;
                    case 2:
                        startDate = DateUtil.getMonthStart();
                        endDate = DateUtil.getMonthEnd();
                        presenter.refreshOrders(startDate,endDate);
                        break;
                    case 3:
                        startDate = mTvStartDate.getText().toString();
                        endDate = mTvEndDate.getText().toString();
                        presenter.refreshOrders(startDate,endDate);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initDatePickers();

        return mView;
    }

    private void onItemClick(int position, final View itemView, OrderSummaryVO item) {
        // Taps are dropped while isClickBlocked reports true; otherwise the order's uuid goes to
        // the presenter to load its detail.
        if (isClickBlocked()) {
            return;
        }
        presenter.loadOrderDetail(item.uuid);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mHeadView)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, so presenter is set before onCreateView and onResume use it;
        // the module receives this fragment as its view.
        DaggerOrdreListComponent.builder()
                .appComponent(getAppComponent())
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        // Subscribes before refreshing the current range, so every return to the screen reloads
        // the list; onStop undoes the subscription.
        presenter.subscribe();
        presenter.refreshOrders(startDate,endDate);
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    public void showOrders(List<OrderSummaryVO> orders) {
        // Replaces all rows with refresh results; appendOrders instead adds a load-more page after
        // the existing rows.
        adapter.setAll(orders);
    }

    @Override
    public void appendOrders(List<OrderSummaryVO> orders) {
        adapter.addAll(orders);
    }

    @Override
    public void stopRefreshing() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void stopLoadingMore() {
        mRefresh.setLoadingMore(false);
    }

    @Override
    public void navigateToOrder(OrderVO orderDetail) {
        Navigate.goToOrder(getContext(), orderDetail);
    }

    @Override
    public void showNotStartedTip(OrderVO orderDetail) {
        ToastUtil.getInstance().show("当前是收车状态，请先出车再开始行程");
    }

    @Override
    public void showDriverInfo(DriverEntity driver) {
        // An empty score hides the score view instead of showing blank text. The completed count
        // gets the 单 suffix, so 12 shows as 12单.
        mTvDriverPlate.setText(driver.vehicleNo);
        mTvCarType.setText(driver.labelName);
        mTvDriverName.setText(driver.actualName);

        if (TextUtils.isEmpty(driver.score)) {
            mTvDriverScore.setVisibility(View.GONE);
        } else {
            mTvDriverScore.setText(driver.score);
            mTvDriverScore.setVisibility(View.VISIBLE);
        }
        mTvOrderCounts.setText(driver.countComplete + "单");
        // Disk caching is off, so the avatar is never served from Glide's disk cache; the
        // placeholder shows until the image loads.
        Glide.with(getContext())
                .load(driver.avatar)
                .placeholder(R.drawable.my_siji_morentouxian)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mIvDriverAvatar);
    }

    @OnClick({R.id.start_date, R.id.end_date})
    public void onClick(View view) {
        // Highlights the tapped date view and dims the other before showing its picker, so the
        // highlight marks which end of the range is being edited.
        switch (view.getId()) {
            case R.id.start_date:
                mTvEndDate.setBackground(getActivity().getDrawable(R.drawable.order_choicedate_unselected));
                mTvStartDate.setBackground(getActivity().getDrawable(R.drawable.order_choicedate_selected));
                mTvStartDate.setTextColor(getActivity().getResources().getColor(R.color.color_accent));
                mTvEndDate.setTextColor(getActivity().getResources().getColor(R.color.color_text_light));
                startDatePicker.show();
                break;
            case R.id.end_date:
                mTvEndDate.setBackground(getActivity().getDrawable(R.drawable.order_choicedate_selected));
                mTvStartDate.setBackground(getActivity().getDrawable(R.drawable.order_choicedate_unselected));
                mTvStartDate.setTextColor(getActivity().getResources().getColor(R.color.color_text_light));
                mTvEndDate.setTextColor(getActivity().getResources().getColor(R.color.color_accent));
                endDatePicker.show();
                break;
        }

    }

    private void initDatePickers() {
        // Both pickers open on the current date and limit choices to the range built here. Only
        // the year, month and day wheels are shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(2018, Calendar.JANUARY, 1);
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(2100, Calendar.DECEMBER, 31);
        //设置默认初始时间
        mTvStartDate.setText(startDate);
        mTvEndDate.setText(startDate);
        //设置范围
        startDatePicker = new TimePickerBuilder(getActivity(), this::onStartDatePicked)
                .setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLayoutRes(R.layout.pickerview_custom_time, this::setupStartPicker)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTextXOffset(40, 0, -40, 0, 0, 0)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.6f)
                .setTextColorCenter(getResources().getColor(R.color.color_accent))
                .setBgColor(getActivity().getResources().getColor(R.color.white))
                .build();
        // Uses the same settings as the start picker. Only the select callback and layout setup
        // differ, tying this picker to endDate and its own buttons.
        endDatePicker = new TimePickerBuilder(getActivity(), this::onEndDatePicked)
                .setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLayoutRes(R.layout.pickerview_custom_time, this::setupEndPicker)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTextXOffset(40, 0, -40, 0, 0, 0)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.6f)
                .setTextColorCenter(getResources().getColor(R.color.color_accent))
                .setBgColor(getActivity().getResources().getColor(R.color.white))
                .build();
    }

    private void onStartDatePicked(Date date, View v) {
        // Receives the wheel's date when the picker returns data. It updates startDate and its
        // text view but does not refresh.
        startDate = DateUtil.format(date, "yyyy-MM-dd");
        mTvStartDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
    }

    private void setupStartPicker(View v) {
        // When a navigation bar is present, pins the custom picker layout to the bottom with a
        // margin equal to the bar's height, so the picker sits above the bar.
        NavigationUtils.INSTANCE.checkNavigationBar(getActivity(), (hasNavMenu, navHeight) -> {
            if (hasNavMenu) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                params.setMargins(0, 0, 0, navHeight);
                v.setLayoutParams(params);
            }
        });
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.iv_cancel);
        TextView tvTitle = v.findViewById(R.id.pick_title);
        tvTitle.setText(DateUtil.getPickerTitle());
        // Wires the custom layout's finish and cancel views to this picker's confirm and cancel
        // handlers.
        tvFinish.setOnClickListener(this::onStartConfirm);
        tvCancel.setOnClickListener(this::onStartCancel);
    }
    private void onStartConfirm(View v) {
        // returnData passes the selected date to onStartDatePicked, so startDate is updated before
        // the check. A start later than endDate shows a toast and skips the refresh, while the
        // picked value stays in startDate and its view.
        startDatePicker.returnData();
        startDatePicker.dismiss();
        if (!DateUtil.isBeforeOrSame(startDate, endDate)) {
            ToastUtil.getInstance().show("起始时间不能大于结束时间");
            return;
        }
        presenter.refreshOrders(startDate, endDate);
    }

    private void onStartCancel(View v) {
        // Cancel only closes the picker; startDate and the range stay as they were.
        startDatePicker.dismiss();
    }

    private void onEndDatePicked(Date date, View v) {
        // Mirrors onStartDatePicked for the end of the range.
        endDate = DateUtil.format(date, "yyyy-MM-dd");
        mTvEndDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
    }

    private void setupEndPicker(View v) {
        NavigationUtils.INSTANCE.checkNavigationBar(getActivity(), (hasNavMenu, navHeight) -> {
            if (hasNavMenu) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                params.setMargins(0, 0, 0, navHeight);
                v.setLayoutParams(params);
            }
        });
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.iv_cancel);
        TextView tvTitle = v.findViewById(R.id.pick_title);
        tvTitle.setText(DateUtil.getPickerTitle());
        tvFinish.setOnClickListener(this::onEndConfirm);
        tvCancel.setOnClickListener(this::onEndCancel);
    }

    private void onEndConfirm(View v) {
        // Follows the same order as onStartConfirm: the picked end date is stored first, then the
        // range is checked, and only a valid range is refreshed.
        endDatePicker.returnData();
        endDatePicker.dismiss();
        if (!DateUtil.isBeforeOrSame(startDate, endDate)) {
            ToastUtil.getInstance().show("起始时间不能大于结束时间");
            return;
        }
        presenter.refreshOrders(startDate, endDate);
    }

    private void onEndCancel(View v) {
        endDatePicker.dismiss();
    }
}
