/*
 * Binds one passenger rating per list row of item_evaluation, putting the score, the comment text
 * and the formatted time each into its own text view.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.EvaluationEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.NumberUtil;

import android.content.Context;

import java.util.ArrayList;

/**
 * One passenger comment per row: score, text and time.
 */
public class EvaluationAdapter extends SuperAdapter<EvaluationEntity.RateContent> {

    public EvaluationAdapter(Context context) {
        // The adapter starts with an empty list, so no rows appear until ratings are supplied.
        super(context, new ArrayList<>(), R.layout.item_evaluation);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, EvaluationEntity.RateContent item) {
        // The score goes through NumberUtil.formatNumber with false as its second argument before
        // it is shown.
        holder.setText(R.id.tv_evaluation_score, NumberUtil.formatNumber(item.score, false));
        holder.setText(R.id.tv_evaluation_content, item.content);
        holder.setText(R.id.tv_evaluation_time, DateUtil.formatDateTime(item.time));
    }
}
