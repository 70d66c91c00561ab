/*
 * Shows a reserved order before the driver sets off and lets the driver start the pick-up by
 * sliding a bar. onAttach injects the presenter through a Dagger component, and onCreateView binds
 * the views and gives the presenter the order from the arguments. onResume attaches the presenter
 * and onDestroyView detaches it. The presenter calls back into showOrderInfo and the pick-up
 * result methods, while the phone, chat and locate buttons go through onClick.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.module.order.begin.dagger.DaggerOrderBeginComponent;
import anda.travel.driver.module.order.begin.dagger.OrderBeginModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.pedant.SweetAlert.SweetAlertDialog;
import jiguang.chat.controller.JIMPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * A reserved order before the driver sets off: the passenger, the time and the trip; sliding the
 * bar sets off to fetch the passenger and opens the ongoing screen.
 */
public class OrderBeginFragment extends BaseFragment implements OrderBeginContract.View {

    HeadView mHeadView;
    TextView mTvTime;
    CircleImageView mIvPassengerAvatar;
    TextView mTvPassengerName;
    TextView mTvStart;
    TextView mTvEnd;
    SlideView mSlideView;
    FrameLayout mLayoutOrderSlide;
    View mViewDisable;
    LinearLayout mLayNewChatMsg;
    TextView mTvMsgContent;
    TextView mTvNewMsgNotice;
    FrameLayout mLayChat;
    LinearLayout mLayTranslate;
    BaseLinearLayout mLayoutOrderTop;

    /**
     * Set by DaggerOrderBeginComponent in onAttach; it must be present before onCreateView uses
     * it.
     */
    OrderBeginPresenter mPresenter;

    private Unbinder unbinder;
    /**
     * Guards the route event so the map gets the trip endpoints only once per fragment instance,
     * even if order info is shown again.
     */
    private boolean tripShown;

    /**
     * The uuid and the serialized order travel in the arguments, so they are still available when
     * the system recreates the fragment.
     */
    public static OrderBeginFragment newInstance(String orderUuid, OrderVO order) {
        OrderBeginFragment fragment = new OrderBeginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putSerializable("ORDER_VO", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because that method already wires
        // mPresenter into the slide listener.
        DaggerOrderBeginComponent.builder()
                .appComponent(getAppComponent())
                .orderBeginModule(new OrderBeginModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_begin, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mHeadView.setTitle("待出发");
        mSlideView.setText("滑动出发去接乘客");
        // The method reference is bound to the presenter injected in onAttach, so completing the
        // slide calls pickUpPassenger on it.
        mSlideView.setOnSlideListener(mPresenter::pickUpPassenger);
        // Runs before onResume's attach, so the presenter already holds the uuid and order when it
        // is attached.
        mPresenter.setOrder(getArguments().getString("ORDER_UUID"), (OrderVO) getArguments().getSerializable("ORDER_VO"));
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.attach();
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps this order: the presenter lets go before unbind clears the bound
        // view fields.
        mPresenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showOrderInfo(OrderVO order) {
        // A null order leaves the previous texts in place.
        if (order == null) return;
        mTvTime.setText(order.getStrDepartTime());
        // A missing passenger shows an empty name instead of throwing.
        mTvPassengerName.setText(order.passenger == null ? "" : TypeUtil.getValue(order.passenger.name));
        mTvStart.setText(TypeUtil.getValue(order.getOriginAddress()));
        mTvEnd.setText(TypeUtil.getValue(order.getDestAddress()));
        if (!tripShown) {
            tripShown = true;
            // MapEvent code 3 carries the origin and destination, and it is posted only for the
            // first non-null order shown.
            EventBus.getDefault().post(new MapEvent(3, order.getOriginLatLng(), order.getDestLatLng()));
        }
    }

    @Override
    public void pickUpPassengerSuccess(String orderUuid, OrderVO order) {
        Navigate.openOrderOngoing(getContext(), orderUuid, order);
        // Finishing the host activity keeps the back button from returning to this pre-departure
        // screen once the ongoing screen is open.
        getActivity().finish();
    }

    @Override
    public void pickUpPassengerFail() {
        // Returns the slider to its start so the driver can slide again after a failed request.
        mSlideView.reset();
    }

    @Override
    public void openChat(OrderVO order) {
        JIMPresenter.openChat(getContext(), order.getPassengerUuid());
    }

    @Override
    public void showDistributeNotice(String notice) {
        toast(notice);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_newchatmsg:
            case R.id.lay_chat:
                // Both chat entries ask the presenter for permissions rather than opening the chat
                // directly.
                mPresenter.requestPermissions();
                break;
            case R.id.lay_phone:
                callPassenger();
                break;
            case R.id.iv_location:
                // Posts MapEvent code 1 with no coordinates; what happens next depends on the
                // event's subscriber.
                EventBus.getDefault().post(new MapEvent(1));
                break;
        }
    }

    private void callPassenger() {
        // The number is read once, before any dialog, and the confirm lambda dials that captured
        // value.
        String phone = mPresenter.getPassengerPhone();
        // Ordinary orders dial at once. Anonymous ones first show a confirmation dialog and dial
        // only on confirm, so dismissing it places no call.
        if (!mPresenter.checkAnonymousOrder()) {
            PhoneUtil.dial(getContext(), phone);
            return;
        }
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("隐私号码")
                .setContentText("为保护乘客隐私，本单拨打的是虚拟号码，通话将被录音")
                .setConfirmText("拨打")
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    PhoneUtil.dial(getContext(), phone);
                })
                .show();
    }
}
