/*
 * Binds an EvaluationActivity.ViewHolder's fields by id under the given root view, and unbind
 * clears the same fields. The views cover a tag list, average and cumulative score, cumulative
 * order count, a star widget, and for each star level from 5 down to 1 a progress bar, a level
 * label and an order-count label. Utils.findRequiredViewAsType throws when an id is missing from
 * the root or the view has another type. This means the layout must contain every one of these
 * ids. Bindings and field clearing follow the same order, so a field added to one list belongs in
 * the other.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.R;
import anda.travel.driver.widget.Start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EvaluationActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. It doubles as the guard against unbinding
   * twice.
   */
  private EvaluationActivity.ViewHolder target;

  @UiThread
  public EvaluationActivity$ViewHolder_ViewBinding(EvaluationActivity.ViewHolder target, View source) {
    this.target = target;

    // Lookups are made under source, the row's root view, not the activity window.
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", Start.class);
    target.mTvCumulativeScore = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_score, "field 'mTvCumulativeScore'", TextView.class);
    target.mTvCumulativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_order, "field 'mTvCumulativeOrder'", TextView.class);
    // The three views for star level 5 come first, and levels 4 through 1 follow the same pattern
    // with matching ids.
    target.mProgressBar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'mProgressBar5'", ProgressBar.class);
    target.mTvStartLevel5 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5, "field 'mTvStartLevel5'", TextView.class);
    target.mTvStartLevel5OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5_order_number, "field 'mTvStartLevel5OrderNumber'", TextView.class);
    target.mProgressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'mProgressBar4'", ProgressBar.class);
    target.mTvStartLevel4 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4, "field 'mTvStartLevel4'", TextView.class);
    target.mTvStartLevel4OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4_order_number, "field 'mTvStartLevel4OrderNumber'", TextView.class);
    target.mProgressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'mProgressBar3'", ProgressBar.class);
    target.mTvStartLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3, "field 'mTvStartLevel3'", TextView.class);
    target.mTvStartLevel3OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3_order_number, "field 'mTvStartLevel3OrderNumber'", TextView.class);
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'mProgressBar2'", ProgressBar.class);
    target.mTvStartLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2, "field 'mTvStartLevel2'", TextView.class);
    target.mTvStartLevel2OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2_order_number, "field 'mTvStartLevel2OrderNumber'", TextView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mTvStartLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1, "field 'mTvStartLevel1'", TextView.class);
    target.mTvStartLevel1OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1_order_number, "field 'mTvStartLevel1OrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mRvTag = null;
    target.mTvAverageScore = null;
    target.mStart = null;
    target.mTvCumulativeScore = null;
    target.mTvCumulativeOrder = null;
    target.mProgressBar5 = null;
    target.mTvStartLevel5 = null;
    target.mTvStartLevel5OrderNumber = null;
    target.mProgressBar4 = null;
    target.mTvStartLevel4 = null;
    target.mTvStartLevel4OrderNumber = null;
    target.mProgressBar3 = null;
    target.mTvStartLevel3 = null;
    target.mTvStartLevel3OrderNumber = null;
    target.mProgressBar2 = null;
    target.mTvStartLevel2 = null;
    target.mTvStartLevel2OrderNumber = null;
    target.mProgressBar1 = null;
    target.mTvStartLevel1 = null;
    target.mTvStartLevel1OrderNumber = null;
  }
}
