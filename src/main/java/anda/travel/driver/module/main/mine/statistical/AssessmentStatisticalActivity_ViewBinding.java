/*
 * Connects AssessmentStatisticalActivity's view fields to the views in a layout, and clears them
 * again. The constructor looks up each id under source and assigns it to the matching field. It
 * throws if an id is missing or the view has the wrong type, naming the field in the message.
 * unbind nulls the same fields and then its own target. The field list here must match the
 * activity's @BindView fields, one for one.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.R;
import anda.travel.driver.widget.TimeTable;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AssessmentStatisticalActivity_ViewBinding<T extends AssessmentStatisticalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssessmentStatisticalActivity_ViewBinding(T target, View source) {
    // The target is kept only so unbind can clear the fields of the same instance.
    this.target = target;

    // Each lookup searches only under source, so every id must exist in the layout the activity
    // set before binding.
    target.time_table = Utils.findRequiredViewAsType(source, R.id.time_table, "field 'time_table'", TimeTable.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_complete_order_count = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_count, "field 'tv_complete_order_count'", TextView.class);
    target.tv_order_probability = Utils.findRequiredViewAsType(source, R.id.tv_order_probability, "field 'tv_order_probability'", TextView.class);
    target.tv_order_recode = Utils.findRequiredViewAsType(source, R.id.tv_order_recode, "field 'tv_order_recode'", TextView.class);
    target.tv_income_recode = Utils.findRequiredViewAsType(source, R.id.tv_income_recode, "field 'tv_income_recode'", TextView.class);
    target.tv_avg_score = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tv_avg_score'", TextView.class);
    target.tv_complaints_count = Utils.findRequiredViewAsType(source, R.id.tv_complaints_count, "field 'tv_complaints_count'", TextView.class);
    target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_online_mileage = Utils.findRequiredViewAsType(source, R.id.tv_online_mileage, "field 'tv_online_mileage'", TextView.class);
    target.tv_service_mileage = Utils.findRequiredViewAsType(source, R.id.tv_service_mileage, "field 'tv_service_mileage'", TextView.class);
    target.tvPerfScore = Utils.findRequiredViewAsType(source, R.id.tv_perf_score, "field 'tvPerfScore'", TextView.class);
    target.layoutPerfScore = Utils.findRequiredViewAsType(source, R.id.layout_perf_score, "field 'layoutPerfScore'", RelativeLayout.class);
    // mRlIncome is declared as a plain View, so the untyped lookup is used and no cast is needed.
    target.mRlIncome = Utils.findRequiredView(source, R.id.rl_income, "field 'mRlIncome'");
    target.mTvDispatchMileage = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mileage, "field 'mTvDispatchMileage'", TextView.class);
    target.mLayoutDispatchMileage = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_mileage, "field 'mLayoutDispatchMileage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before the check lets the method null this.target at the end while still
    // clearing fields through the local.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views so they are not held after
    // unbinding.
    target.time_table = null;
    target.mHeadView = null;
    target.tv_order_count = null;
    target.tv_complete_order_count = null;
    target.tv_order_probability = null;
    target.tv_order_recode = null;
    target.tv_income_recode = null;
    target.tv_avg_score = null;
    target.tv_complaints_count = null;
    target.tv_online_time = null;
    target.tv_service_time = null;
    target.tv_online_mileage = null;
    target.tv_service_mileage = null;
    target.tvPerfScore = null;
    target.layoutPerfScore = null;
    target.mRlIncome = null;
    target.mTvDispatchMileage = null;
    target.mLayoutDispatchMileage = null;

    // Clearing the target last marks the binding as spent; a second unbind reaches the check above
    // and throws IllegalStateException.
    this.target = null;
  }
}
