/*
 * Shows a driver's assessment statistics for a date range chosen in a TimeTable, and lets the
 * header's right-hand text switch the table's time type. onCreate binds the views and injects the
 * presenter through a component given this activity. It then asks the presenter which rows to show
 * and loads the first range. Each later change of range, from the date listener or the header
 * toggle, calls loadAssessment again, and results come back through showAssessment and
 * showDependDriverRows. The presenter is attached in onResume and detached in onStop.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import anda.travel.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import anda.travel.driver.module.vo.AssessmentStatisticalVO;
import anda.travel.driver.util.TimeUtils;
import anda.travel.driver.widget.TimeTable;
import anda.travel.utils.NumberUtil;
import anda.travel.view.HeadView;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tendcloud.tenddata.TCAgent;

import javax.inject.Inject;

public class AssessmentStatisticalActivity extends BaseActivity implements AssessmentStatisticalContract.View, TimeTable.DateListener {

    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_complete_order_count)
    TextView tv_complete_order_count;
    @BindView(R.id.tv_order_probability)
    TextView tv_order_probability;
    @BindView(R.id.tv_order_recode)
    TextView tv_order_recode;
    @BindView(R.id.tv_income_recode)
    TextView tv_income_recode;
    @BindView(R.id.tv_avg_score)
    TextView tv_avg_score;
    @BindView(R.id.tv_complaints_count)
    TextView tv_complaints_count;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;

    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_online_mileage)
    TextView tv_online_mileage;
    @BindView(R.id.tv_service_mileage)
    TextView tv_service_mileage;
    @BindView(R.id.tv_perf_score)
    TextView tvPerfScore;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.layout_perf_score)
    RelativeLayout layoutPerfScore;
    @BindView(R.id.time_table)
    TimeTable time_table;
    @BindView(R.id.rl_income)
    View mRlIncome;
    @BindView(R.id.tv_dispatch_mileage)
    TextView mTvDispatchMileage;
    @BindView(R.id.layout_dispatch_mileage)
    RelativeLayout mLayoutDispatchMileage;

    @Inject
    AssessmentStatisticalPresenter presenter;

    private static final String pageName = "AssessmentStatisticalActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_statistical);
        // Must follow setContentView, because binding looks each id up in the inflated layout and
        // throws if one is missing.
        ButterKnife.bind(this);
        // The module receives this activity. inject fills the presenter field, which every
        // presenter call below depends on, so this must run before them.
        DaggerAssessmentStatisticalComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new AssessmentStatisticalModule(this))
                .build()
                .inject(this);
        // Registered before the first load so later range changes reach onDateChanged.
        time_table.setDateListener(this);
        // Sets row visibility from the repository flag before any data arrives.
        presenter.checkDependDriver();
        // Loads the TimeTable's current range once; every later load comes from onDateChanged or
        // toggleStatistics.
        presenter.loadAssessment(time_table.getStartDate(), time_table.getEndDate());
        mHeadView.getRightTextView().setTextSize(15);
        mHeadView.getRightTextView().setOnClickListener(this::toggleStatistics);
    }

    /**
     * The header text acts as a two-state switch. When it reads "月统计" the label becomes "周统计" and
     * the table gets time type 2; otherwise the label becomes "月统计" with time type 1. In both
     * cases the start and end dates are read after setTimeType, so the reload uses the new range.
     */
    private void toggleStatistics(View view) {
        if (mHeadView.getRightTxt().equals("月统计")) {
            mHeadView.setRightTxt("周统计");
            time_table.setTimeType(2);
            presenter.loadAssessment(time_table.getStartDate(), time_table.getEndDate());
        } else {
            mHeadView.setRightTxt("月统计");
            time_table.setTimeType(1);
            presenter.loadAssessment(time_table.getStartDate(), time_table.getEndDate());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, pageName);
        // Attach is paired with detach in onStop rather than onPause, so the presenter stays
        // attached while the screen is paused but not stopped.
        presenter.attach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, pageName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showAssessment(AssessmentStatisticalVO assessment) {
        tv_order_count.setText(getString(R.string.order_unit, assessment.order_count + ""));
        tv_complete_order_count.setText(getString(R.string.order_unit, assessment.complete_order_count + ""));
        tv_order_probability.setText(assessment.getStrOrderRate());
        tv_order_recode.setText(getString(R.string.yuan, NumberUtil.formatMoney(assessment.order_recode)));
        tv_income_recode.setText(getString(R.string.yuan, NumberUtil.formatMoney(assessment.income_recode)));
        tv_avg_score.setText(NumberUtil.formatNumber(assessment.average_score, false));
        tv_complaints_count.setText(getString(R.string.count, assessment.complaints_count + ""));
        tvPerfScore.setText(assessment.getStrPerfScore());
        tv_online_time.setText(getString(R.string.hour, TimeUtils.getHours(assessment.online_time) + "") +
                getString(R.string.minute, TimeUtils.getMinutes(assessment.online_time) + ""));
        tv_service_time.setText(getString(R.string.hour, TimeUtils.getHours(assessment.service_time) + "") +
                getString(R.string.minute, TimeUtils.getMinutes(assessment.service_time) + ""));
        tv_online_mileage.setText(getString(R.string.km, NumberUtil.formatNumber(assessment.online_mileage, true)));
        tv_service_mileage.setText(getString(R.string.km, NumberUtil.formatNumber(assessment.service_mileage, true)));
        mTvDispatchMileage.setText(getString(R.string.km, NumberUtil.formatNumber(assessment.dispatchMileage, true)));
    }

    // Dependent drivers see the performance score and dispatch mileage rows instead of income
    @Override
    public void showDependDriverRows(boolean isDependDriver) {
        if (isDependDriver) {
            layoutPerfScore.setVisibility(View.VISIBLE);
            mLayoutDispatchMileage.setVisibility(View.VISIBLE);
            mRlIncome.setVisibility(View.GONE);
        } else {
            layoutPerfScore.setVisibility(View.GONE);
            mLayoutDispatchMileage.setVisibility(View.GONE);
            mRlIncome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDateChanged(String startDate, String endDate) {
        presenter.loadAssessment(startDate, endDate);
    }

    public boolean isOptionEnabled() {
        return false;
    }
}
