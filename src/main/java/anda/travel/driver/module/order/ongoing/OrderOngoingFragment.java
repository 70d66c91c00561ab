/*
 * Driver screen for an order in service: it shows the passenger, addresses and a slide bar whose
 * text and next step follow subStatus. Dagger injects the presenter in onAttach. onCreateView
 * binds the views, makes sure a headless navigation child fragment exists, hands the order
 * arguments to the presenter and starts navigation. The presenter calls back into the View
 * methods, and showOrderInfo is the one place where titles, panels and the waiting timer are
 * switched by status. Arrival hands over to a price screen and finishes the host activity.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.module.amap.ANavigateFragment;
import anda.travel.driver.module.order.address.ChangeAddrActivity;
import anda.travel.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import anda.travel.driver.module.order.ongoing.dagger.OrderOngoingModule;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.pedant.SweetAlert.SweetAlertDialog;
import jiguang.chat.controller.JIMPresenter;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

/**
 * The order in service: heading for the pickup (20200), waiting there (20300), driving the
 * passenger (20400). Sliding the bar takes the next step; arrival opens the fare screen.
 */
public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {

    SlideView mSlideView;
    HeadView mHeadView;
    TextView mTvTopStart;
    TextView mTvTopEnd;
    CircleImageView mIvPassengerAvatar;
    TextView mTvPassengerName;
    TextView mTvTopMore;
    TextView mTvTopPhone;
    TextView mTvLeft;
    TextView mTvRight;
    LinearLayout mLayoutSub;
    FrameLayout mLayoutLate;
    TextView mTvLate;
    TextView mTvPrice;
    Button mTvEmulator;
    Button mTvBreak;
    LinearLayout mLayNewChatMsg;
    TextView mTvMsgContent;
    TextView mTvNewMsgNotice;
    FrameLayout mLayChat;
    BaseLinearLayout mShadowLayout;
    TextView tvCarpool;

    OrderOngoingPresenter presenter;

    private Unbinder unbinder;
    /**
     * Child fragment added under the tag "navi"; every navigate and stop call goes through it.
     */
    private ANavigateFragment naviFragment;
    /**
     * Tracks whether the last shown status was 20300, so the wait timer is started or stopped only
     * on a change of status.
     */
    private boolean waiting;
    /**
     * Makes sure the origin-to-destination map event is posted once per fragment instance, however
     * often showOrderInfo runs.
     */
    private boolean tripShown;

    public static OrderOngoingFragment newInstance(String orderUuid, OrderVO order) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putSerializable("ORDER_VO", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which uses the injected presenter.
        DaggerOrderOngoingComponent.builder()
                .appComponent(getAppComponent())
                .module(new OrderOngoingModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mSlideView.setOnSlideListener(presenter::onPrimaryAction);
        // After recreation the child fragment manager has already restored the navi fragment;
        // looking it up by tag avoids adding a second one.
        naviFragment = (ANavigateFragment) getChildFragmentManager().findFragmentByTag("navi");
        if (naviFragment == null) {
            naviFragment = new ANavigateFragment();
            // commitNow adds the fragment at once rather than later, so it is in place when
            // restartNavi navigates a few lines below.
            getChildFragmentManager().beginTransaction().add(naviFragment, "navi").commitNow();
        }
        // The presenter receives the arguments first, then any saved bundle; on first creation
        // that bundle is null.
        presenter.onCreate(getArguments().getString("ORDER_UUID"), (OrderVO) getArguments().getSerializable("ORDER_VO"));
        presenter.onRestoreState(savedInstanceState);
        setVisible(presenter.isEmulator(), mTvEmulator);
        restartNavi(presenter.getOrder());
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveState(outState);
    }

    @Override
    public void onDestroyView() {
        // Stops the wait updates before the presenter is torn down; the views are unbound after
        // that, because the presenter may still update them until onDestroy.
        presenter.updateWaitTime(null, null);
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void setVisible(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrderInfo(OrderVO order) {
        // Returns before touching any view when there is no status, so a half-loaded order leaves
        // the screen as it was.
        if (order == null || order.subStatus == null) return;
        mTvPassengerName.setText(order.passenger == null ? "" : TypeUtil.getValue(order.passenger.name));
        mTvTopPhone.setText(TypeUtil.getValue(order.getPassengerPhoneEnd()));
        mTvTopStart.setText(TypeUtil.getValue(order.getOriginAddress()));
        mTvTopEnd.setText(TypeUtil.getValue(order.getDestAddress()));
        setVisible(order.carpool != null && order.carpool == 1, tvCarpool);
        if (!tripShown) {
            tripShown = true;
            EventBus.getDefault().post(new MapEvent(3, order.getOriginLatLng(), order.getDestLatLng()));
        }
        switch (order.subStatus) {
            case 20200:
                mHeadView.setTitle("去接乘客");
                mSlideView.setText("滑动到达上车点");
                break;
            case 20300:
                mHeadView.setTitle("等待乘客上车");
                mSlideView.setText("滑动确认乘客上车");
                break;
            case 20400:
                mHeadView.setTitle("行程中");
                mSlideView.setText("滑动到达目的地");
                break;
            default:
                mHeadView.setTitle("订单状态异常");
                break;
        }
        setVisible(order.subStatus == 20300, mLayoutSub);
        // The late-billing button shows only while waiting at the pickup, and only when
        // isLateBilling is null or not 3.
        setVisible(order.subStatus == 20300 && (order.isLateBilling == null || order.isLateBilling != 3), mLayoutLate);
        setVisible(order.subStatus == 20400, mTvPrice);
        // Starting the timer once on entry into 20300 keeps a refresh during the wait from
        // resetting it; leaving 20300 sends nulls to stop it.
        if (order.subStatus == 20300 && !waiting) {
            presenter.updateWaitTime(0L, 0L);
        } else if (order.subStatus != 20300 && waiting) {
            presenter.updateWaitTime(null, null);
        }
        waiting = order.subStatus == 20300;
        // Puts the slide bar back at its start, ready for the next step.
        mSlideView.reset();
    }

    @Override
    public void showTotalFare(double totalFare) {
        mTvPrice.setText(NumberUtil.format(totalFare) + "元");
    }

    @Override
    public void showRetainInfo(Integer distance, Integer time) {
        if (distance == null || time == null) {
            mTvTopMore.setText("");
        } else {
            // Distance is in metres and time in seconds; (time + 59) / 60 rounds the minutes up,
            // so 61 s shows 2 and 0 s shows 0. For example, 1500 m is 1.5 before formatting.
            mTvTopMore.setText("剩余" + NumberUtil.format(distance / 1000.0) + "公里 " + (time + 59) / 60 + "分钟");
        }
    }

    @Override
    public void onAddressChosen(AddressVO address) {
        presenter.changeAddress(address);
    }

    @Override
    public void showDeparted(OrderVO order) {
        showOrderInfo(order);
    }

    @Override
    public void showInService(OrderVO order) {
        showOrderInfo(order);
        restartNavi(order);
        presenter.markNaviStart();
    }

    @Override
    public void showArrived(String orderUuid, OrderVO order) {
        // When isNeedCalculate is true the fare is checked on PriceCheckActivity, otherwise the
        // driver enters it on PriceInputActivity; the host activity then finishes, so Back does
        // not return to the finished trip.
        if (order.isNeedCalculate()) {
            PriceCheckActivity.start(getContext(), orderUuid, order);
        } else {
            PriceInputActivity.start(getContext(), orderUuid, order);
        }
        getActivity().finish();
    }

    @Override
    public void showDistributeNotice(String notice) {
        toast(notice);
    }

    @Override
    public void showWaitingInfo(SpannableStringBuilder left, SpannableStringBuilder right) {
        mTvLeft.setText(left);
        mTvRight.setText(right);
    }

    @Override
    public void onActionFailed() {
        mSlideView.reset();
    }

    @Override
    public void onOrderCancel() {
        toast("订单已取消");
        // Finishing the host activity also removes the map and navigation.
        getActivity().finish();
    }

    @Override
    public void refreshServiceView() {
        showOrderInfo(presenter.getOrder());
    }

    /**
     * Navigates to the pickup until the passenger is aboard, then to the destination.
     */
    @Override
    public void restartNavi(OrderVO order) {
        if (order == null || order.subStatus == null) return;
        // Any status other than 20400, 20200 and 20300 included, navigates to the origin.
        LatLng target = order.subStatus == 20400 ? order.getDestLatLng() : order.getOriginLatLng();
        // With no target coordinate, navigation is left as it was and the presenter is not marked
        // ready.
        if (target == null) return;
        presenter.setNaviReady(true);
        naviFragment.navigate(target, false);
    }

    @Override
    public boolean shouldIgnoreNaviLocation() {
        return false;
    }

    @Override
    public void onPermissionsGranted(OrderVO order) {
        JIMPresenter.openChat(getContext(), order.getPassengerUuid());
    }

    /**
     * Dispatches taps by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_start:
            case R.id.tv_top_end:
                // Both address lines open the address change screen, and only when the presenter
                // has a service address.
                AddressVO address = presenter.getServiceAddress();
                if (address != null) {
                    ChangeAddrActivity.start(getContext(), address);
                }
                break;
            case R.id.tv_late:
                presenter.lateBilling();
                break;
            case R.id.tv_price:
                PriceDetailActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrderCost(), presenter.getBusiUuid());
                break;
            case R.id.tv_emulator:
                OrderVO order = presenter.getOrder();
                if (order != null && order.subStatus != null) {
                    // Same target choice as restartNavi, but it passes true to navigate rather
                    // than false; the button is visible only when presenter.isEmulator() is true.
                    naviFragment.navigate(order.subStatus == 20400 ? order.getDestLatLng() : order.getOriginLatLng(), true);
                }
                break;
            case R.id.tv_break:
                naviFragment.stop();
                break;
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(1));
                break;
            case R.id.iv_traffic:
                // Flips the button's selected state and posts that new state, so the map's traffic
                // layer follows the button.
                view.setSelected(!view.isSelected());
                EventBus.getDefault().post(new MapEvent(4, view.isSelected()));
                break;
            case R.id.lay_navigate:
                restartNavi(presenter.getOrder());
                break;
            case R.id.lay_phone:
                callPassenger();
                break;
            case R.id.lay_chat:
            case R.id.lay_newchatmsg:
                // Chat opens through onPermissionsGranted once the presenter has the storage
                // permissions.
                presenter.requestStoragePermissions();
                break;
        }
    }

    private void callPassenger() {
        // Read before the dialog is built; the confirm button dials this value.
        String phone = presenter.getPassengerPhone();
        // Orders not shown as anonymous dial at once; anonymous ones first show a dialog saying
        // the call goes to a virtual number and is recorded.
        if (!presenter.shouldShowAnonymousOrder()) {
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
