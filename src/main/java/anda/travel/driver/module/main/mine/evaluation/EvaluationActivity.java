/*
 * Shows an evaluation summary. A header holds the average and cumulative scores, the order count,
 * a star level, per-star progress bars with counts, and a tag grid; a list of rate entries sits
 * below it. onCreate binds the views and builds the adapters first, then injects the presenter
 * with this activity as its view, then renders any EvaluationVO passed in the intent. A
 * pull-to-refresh asks the presenter to reload, and the presenter answers through showEvaluation
 * and stopRefreshing. The header widgets live in the nested ViewHolder, which is bound to a
 * separately inflated layout.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import anda.travel.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.TagVO;
import anda.travel.driver.widget.Start;
import anda.travel.utils.NumberUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * 评价
 */
public class EvaluationActivity extends BaseActivity implements EvaluationContract.View, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.head_view)
  HeadView mHeadView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @Inject
  EvaluationPresenter presenter;

  /**
   * The adapters, the empty view and the header holder are all created in initView and used by
   * showEvaluation, so showEvaluation must not run before initView.
   */
  TagAdapter tagAdapter;
  EvaluationAdapter evaluationAdapter;
  TextView emptyView;
  ViewHolder viewHolder;

  /**
   * With a null EvaluationVO the intent carries no PARAMS extra, and onCreate skips the first
   * render until a refresh loads data.
   */
  public static void start(Context context, EvaluationVO evaluationVO) {
    Intent intent = new Intent(context, EvaluationActivity.class);
    if (evaluationVO != null) intent.putExtra("PARAMS", evaluationVO);
    context.startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluation);
    ButterKnife.bind(this);
    // initView must run before showEvaluation below, since it creates viewHolder and both
    // adapters.
    initView();

    // The EvaluationModule is given this activity, which the presenter then receives as its
    // contract view.
    DaggerEvaluationComponent.builder().setAppComponent(Application.getAppComponent()).setEvaluationModule(new EvaluationModule(this)).build().inject(this);

    // The key must match the one written in start(). The cast assumes that whatever is stored
    // under it is an EvaluationVO.
    Serializable intentExtra = getIntent().getSerializableExtra("PARAMS");
    if (intentExtra != null) {
      showEvaluation((EvaluationVO) intentExtra);
    }
  }


  public void initView() {
    mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
    mSwipeRefreshLayout.setOnRefreshListener(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    evaluationAdapter = new EvaluationAdapter(this);

    LayoutInflater layoutInflater = LayoutInflater.from(this);


    // The header and footer are inflated with the RecyclerView as parent but not attached, so they
    // get its layout params while the adapter decides where to place them.
    View topView = layoutInflater.inflate(R.layout.layout_evaluation_top, mRecyclerView, false);
    viewHolder = new ViewHolder(topView);
    evaluationAdapter.addHeaderView(topView);


    View bottomView = layoutInflater.inflate(R.layout.layout_evaluation_bottom, mRecyclerView, false);
    // The tv_empty view inside the footer is the same view registered below as the adapter's empty
    // view.
    emptyView = bottomView.findViewById(R.id.tv_empty);
    evaluationAdapter.addFooterView(bottomView);
    evaluationAdapter.setEmptyView(emptyView);


    mRecyclerView.setAdapter(evaluationAdapter);

    // The tags are laid out three per row.
    viewHolder.mRvTag.setLayoutManager(new GridLayoutManager(this, 3));
    tagAdapter = new TagAdapter(this);
    viewHolder.mRvTag.setAdapter(tagAdapter);

    // Only taps on a tag's tv_title child reach onTagClick.
    tagAdapter.setOnClickListener(R.id.tv_title, this::onTagClick);

  }

  private void onTagClick(int position, View view, TagVO tagVO) {
    // A tag with a null or empty title gives no toast.
    if (TextUtils.isEmpty(tagVO.title))  return;
    toast(tagVO.title);
  }

  @Override
  public void showEvaluation(EvaluationVO evaluationVO) {

    // The scores go through NumberUtil.formatNumber with false as the second argument. The order
    // count is shown as the raw integer, and the star widget's level comes from the average score.
    viewHolder.mTvAverageScore.setText(NumberUtil.formatNumber(evaluationVO.averageScore, false));
    viewHolder.mTvCumulativeScore.setText(NumberUtil.formatNumber(evaluationVO.cumulativeScore, false));
    viewHolder.mTvCumulativeOrder.setText(evaluationVO.cumulativeOrder+"");
    viewHolder.mStart.setLevel(evaluationVO.averageScore);

    // All five bars share the maximum from getMaxScore, so each bar fills by its star count
    // relative to that value. For example, with a max of 40 and score5 of 10, the five-star bar is
    // a quarter full.
    int totalScore = evaluationVO.getMaxScore();
    viewHolder.mProgressBar5.setMax(totalScore);
    viewHolder.mProgressBar4.setMax(totalScore);
    viewHolder.mProgressBar3.setMax(totalScore);
    viewHolder.mProgressBar2.setMax(totalScore);
    viewHolder.mProgressBar1.setMax(totalScore);

    // When commonStarCountDto is null the progress bars are not touched, and only the five labels
    // are set to 0.
    if (evaluationVO.commonStarCountDto != null) {
      viewHolder.mProgressBar1.setProgress(evaluationVO.commonStarCountDto.score1);
      viewHolder.mProgressBar2.setProgress(evaluationVO.commonStarCountDto.score2);
      viewHolder.mProgressBar3.setProgress(evaluationVO.commonStarCountDto.score3);
      viewHolder.mProgressBar4.setProgress(evaluationVO.commonStarCountDto.score4);
      viewHolder.mProgressBar5.setProgress(evaluationVO.commonStarCountDto.score5);

      // Each label fills the order_unit string resource with that star level's count, converted to
      // text.
      viewHolder.mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.score1+""));
      viewHolder.mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.score2+""));
      viewHolder.mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.score3+""));
      viewHolder.mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.score4+""));
      viewHolder.mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.score5+""));

    } else {
      viewHolder.mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, "0"));
      viewHolder.mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, "0"));
      viewHolder.mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, "0"));
      viewHolder.mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, "0"));
      viewHolder.mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, "0"));
    }

    // The tags feed the header grid and orderRateContentBeans feeds the main list.
    tagAdapter.setAll(evaluationVO.tags);
    evaluationAdapter.setAll(evaluationVO.orderRateContentBeans);
  }


  @Override
  public void stopRefreshing() {
    // The presenter calls this after each load ends, on success or failure, to hide the refresh
    // spinner.
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onRefresh() {
    // The pull gesture itself starts the spinner, and it stays until the presenter calls
    // stopRefreshing.
    presenter.loadEvaluates();
  }

  public boolean isEventBusEnabled() {
    return false;
  }


  /**
   * Holds the header widgets. It binds against the inflated top layout, not the activity, because
   * those views live inside the RecyclerView header.
   */
  static class ViewHolder {
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;
    @BindView(R.id.start)
    Start mStart;
    @BindView(R.id.tv_cumulative_score)
    TextView mTvCumulativeScore;
    @BindView(R.id.tv_cumulative_order)
    TextView mTvCumulativeOrder;
    @BindView(R.id.progress_bar5)
    ProgressBar mProgressBar5;
    @BindView(R.id.tv_start_level_5)
    TextView mTvStartLevel5;
    @BindView(R.id.tv_start_level_5_order_number)
    TextView mTvStartLevel5OrderNumber;
    @BindView(R.id.progress_bar4)
    ProgressBar mProgressBar4;
    @BindView(R.id.tv_start_level_4)
    TextView mTvStartLevel4;
    @BindView(R.id.tv_start_level_4_order_number)
    TextView mTvStartLevel4OrderNumber;
    @BindView(R.id.progress_bar3)
    ProgressBar mProgressBar3;
    @BindView(R.id.tv_start_level_3)
    TextView mTvStartLevel3;
    @BindView(R.id.tv_start_level_3_order_number)
    TextView mTvStartLevel3OrderNumber;
    @BindView(R.id.progress_bar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.tv_start_level_2)
    TextView mTvStartLevel2;
    @BindView(R.id.tv_start_level_2_order_number)
    TextView mTvStartLevel2OrderNumber;
    @BindView(R.id.progress_bar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.tv_start_level_1)
    TextView mTvStartLevel1;
    @BindView(R.id.tv_start_level_1_order_number)
    TextView mTvStartLevel1OrderNumber;


    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
