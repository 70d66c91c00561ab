/*
 * Binds withdrawal rule entries into expandable text rows, where each entry's own open flag
 * decides whether its row is shown expanded or collapsed.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.widget.ScalingTextView;
import anda.travel.utils.TypeUtil;

import android.content.Context;

import java.util.ArrayList;

/**
 * 账户规则
 */

public class RulesAdapter extends SuperAdapter<WithdrawRuleEntity> {
    public RulesAdapter(Context context) {
        // The adapter starts with no items and uses the item_rules layout for every row.
        super(context, new ArrayList<>(), R.layout.item_rules);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawRuleEntity item) {
        ScalingTextView scalingTextView = (ScalingTextView) holder.findViewById(R.id.stv);
        scalingTextView.setTitle(TypeUtil.getValue(item.getTitle()));
        scalingTextView.setContent(TypeUtil.getValue(item.getContent()));
        // The expansion state is reapplied from the entity on every bind, so a recycled view never
        // keeps the state of the item it showed before.
        if (item.isOpen()) {
            scalingTextView.expand();
        } else {
            scalingTextView.collapse();
        }
        scalingTextView.setOnClickListener(() -> toggleOpen(item, layoutPosition));
    }

    /**
     * The open state lives on the entity, not on the view. Flipping it and redrawing only this
     * position makes the next bind expand or collapse the row.
     */
    private void toggleOpen(WithdrawRuleEntity item, int position) {
        item.setOpen(!item.isOpen());
        refreshItem(position);
    }
}
