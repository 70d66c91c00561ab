/*
 * Lists past feedback entries, showing each one's content, formatted creation time and reply.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.FeedbackVO;
import anda.travel.utils.DateUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FeedbackVO item) {
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_time, DateUtil.formatDateTime(item.createTime));
        holder.setText(R.id.tv_reply, item.reply);
        // The reply view is hidden when there is no reply. Visibility is set on every bind in both
        // directions, because a reused row may still carry the state of an earlier item.
        holder.setVisibility(R.id.tv_reply, TextUtils.isEmpty(item.reply) ? View.GONE : View.VISIBLE);
    }
}
