/*
 * Shows an order's dispatch fare and the passenger's message. newInstance stores both strings in
 * the arguments bundle. onCreateView binds the views, reads the strings back, replaces empty
 * values with defaults and fills the two text views.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 额外费用
 */

public class OrderExtraFragment extends BaseFragment {

    /**
     * These keys join newInstance's writes to the reads in onCreateView, so both places must use
     * the same constants.
     */
    private static final String KEY_DISPATCH_FARE = "dispatch_fare";

    private static final String KEY_LEAVE_MESSAGE = "leave_message";

    @BindView(R.id.tv_dispatch_fare)
    TextView mTvDispatchFare;

    @BindView(R.id.tv_leave_message)
    TextView mTvLeaveMessage;

    public static OrderExtraFragment newInstance(String fare, String leaveMessage) {
        OrderExtraFragment fragment = new OrderExtraFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DISPATCH_FARE, fare);
        args.putString(KEY_LEAVE_MESSAGE, leaveMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_extra, container, false);
        ButterKnife.bind(this, view);
        // This assumes the fragment was created through newInstance, because that is where the
        // arguments bundle is set.
        String fare = getArguments().getString(KEY_DISPATCH_FARE);
        String leaveMessage = getArguments().getString(KEY_LEAVE_MESSAGE);
        // A null or empty message shows as "无". Otherwise each comma becomes three spaces, so
        // "a,b" is displayed as "a   b".
        if (TextUtils.isEmpty(leaveMessage)) {
            leaveMessage = "无";
        } else {
            leaveMessage = leaveMessage.replace(",", "   ");
        }

        // A missing fare is displayed as "0元", and a fare of "12.5" as "12.5元".
        if (TextUtils.isEmpty(fare)) {
            fare = "0";
        }

        mTvDispatchFare.setText(String.format("%s元", fare));
        mTvLeaveMessage.setText(leaveMessage);

        return view;
    }

}
