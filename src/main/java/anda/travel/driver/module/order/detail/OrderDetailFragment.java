/*
 * Shows one order's details and turns the driver's taps into presenter calls or screen launches.
 * onAttach builds the Dagger component, which injects the presenter. onCreateView then binds the
 * views, resets the tag buttons, hands the bundle's uuid and order to the presenter and may ask it
 * to refresh. The presenter calls back through the View methods, mainly showOrder. showOrder maps
 * mainStatus/subStatus to a label, a button layout (updateButtons) and visibility flags, then may
 * launch a price screen and posts map events. The presenter is attached in onResume and detached
 * in onPause, and the amount field carries the last shown price into the payment flow.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import anda.travel.driver.module.order.detail.dagger.OrderDetailModule;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {
    @Inject
    OrderDetailPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.layout_detail)
    LinearLayout mLayoutDetail;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_begin)
    TextView mTvBegin;

    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.divider3)
    View mDivider3;
    @BindView(R.id.tvTag4)
    TextView mTvTag4;

    /**
     * Kept so that showWarning can dismiss an earlier warning before it builds a new one.
     */
    private SweetAlertDialog warningDialog;

    /**
     * Tag codes stored with setTag on the four tag buttons and matched in handleTagClick; the
     * initial tag 0 matches none of them, so a button does nothing until updateButtons assigns it
     * a code.
     */
    private final int tagHelp = 1;
    private final int tagComplain = 2;
    private final int tagCancel = 3;
    private final int tagRemind = 4;
    private final int tagCash = 5;

    /**
     * Last price passed to showPrice, read by onPayConfirmed for pay mode 1; it stays 0.0 if
     * showPrice has not run yet.
     */
    double amount;

    /**
     * The bundle keys here must match the ones read in onCreateView; isRefresh true makes the
     * fragment call presenter.refreshOrder once after handing over the order.
     */
    public static OrderDetailFragment newInstance(String orderUuid, OrderVO order, boolean isRefresh) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putSerializable("ORDER_VO", order);
        bundle.putBoolean("REFRESH", isRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, mView);

        // Without a tag, getTag returns null and unboxing it for handleTagClick(int) would throw,
        // so every tag button starts at 0 before showOrder can run.
        initTagViews();

        // presenter.onCreate runs before the uuid and order are handed over. Without REFRESH the
        // presenter keeps the order passed in the bundle.
        presenter.onCreate();
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        presenter.setOrder((OrderVO) getArguments().getSerializable("ORDER_VO"));

        if (getArguments().getBoolean("REFRESH", false)) {
            presenter.refreshOrder();
        }

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach runs before onCreateView, so the presenter is injected before
        // onCreateView uses it.
        DaggerOrderDetailComponent.builder()
                .appComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is attached only while the fragment is resumed; onPause detaches it again.
        presenter.attach();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @OnClick({R.id.iv_phone, R.id.tv_begin, R.id.tv_continue, R.id.tv_price, R.id.tv_price_detail, R.id.tvTag1, R.id.tvTag2, R.id.tvTag3, R.id.tvTag4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                PhoneUtil.call(getContext(), presenter.getPassengerPhone());
                break;
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                // The tag is the code last set by updateButtons, or 0 from initTagViews, which
                // handleTagClick ignores.
                handleTagClick((Integer) view.getTag());
                break;
            case R.id.tv_begin:
                confirmDepart();
                break;
            case R.id.tv_continue:
                // A shared order with shareStatus 1 goes through presenter.openShareOrder instead
                // of navigation.
                if (presenter.getOrder().shareUuid != null && presenter.getOrder().shareStatus == 1) {
                    presenter.openShareOrder(presenter.getOrder());
                    return;
                }
                Navigate.navigate(getContext(), presenter.getOrderUuid(), presenter.getOrder());
                break;
            case R.id.tv_price:
            case R.id.tv_price_detail:
                // Both the price and the price-detail text open the same detail screen with the
                // presenter's current uuid, cost and business uuid.
                PriceDetailActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrderCost(), presenter.getBusinessUuid());
                break;
            default:
                break;
        }
    }


    /**
     * Called by the presenter with the order to display. A null order leaves the screen unchanged.
     * Passenger, time and addresses are filled before the status check, so when either status is
     * null those fields still update while the status label and buttons keep their earlier state.
     * Example: mainStatus 30 gives type 4, a highlighted label and the price row; mainStatus 40
     * gives the default two-button layout with an unhighlighted label and the price row.
     */
    @Override
    public void showOrder(OrderVO order) {
        if (order == null) return;

        if (order.passenger != null) {
            Glide.with(getContext()).load(TypeUtil.toText(order.passenger.face)).into(mIvAvatar);
        }
        String passengerPhoneEnd = order.getPassengerPhoneEnd();
        // A null or empty phone ending shows as an empty string rather than "null".
        mTvInfo.setText(TextUtils.isEmpty(passengerPhoneEnd) ? "" : passengerPhoneEnd);
        mTvTime.setText(order.getStrDepartTime());

        mTvStart.setText(TypeUtil.toText(order.originAddress));
        mTvEnd.setText(TypeUtil.toText(order.destAddress));

        if (order.mainStatus == null || order.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        boolean highlightStatus = true;
        String status = "";
        boolean showContinue = false;
        boolean showBegin = false;
        boolean canceled = false;
        boolean showPrice = false;
        boolean shouldShowPriceInput = false;
        boolean shouldShowPriceCheck = false;
        // Selects the button layout in updateButtons: 3 and 4 have their own layouts, and every
        // other value, including this default 2, gets the two-button layout.
        int type = 2;
        switch (order.mainStatus) {
            case 30:
                status = "未支付";
                type = 4;
                showPrice = true;
                break;
            case 40:
                status = "已支付";
                highlightStatus = false;
                showPrice = true;
                break;
            case 90:
                status = "已取消";
                highlightStatus = false;
                canceled = true;
                break;
            // Only mainStatus values other than 30, 40 and 90 reach the subStatus check; an
            // unknown subStatus leaves the label empty and unhighlighted with neither action
            // button.
            default:
                switch (order.subStatus) {
                    case 20100:
                        status = "未开始";
                        showBegin = true;
                        break;
                    case 20200:
                    case 20400:
                        status = "进行中";
                        showContinue = true;
                        break;
                    case 20300:
                        status = "进行中";
                        showContinue = true;
                        type = 3;
                        break;
                    case 20500:
                        status = "未支付";
                        type = 4;
                        // Only the choice is recorded here; the price screen is started further
                        // down, after the label, buttons and price row have been updated. Each
                        // showOrder call with subStatus 20500 starts it again.
                        if (order.isNeedCalculate()) {
                            shouldShowPriceCheck = true;
                        } else {
                            shouldShowPriceInput = true;
                        }
                        break;
                    default:
                        highlightStatus = false;
                        break;
                }
                break;
        }
        updateButtons(type, order);
        mTvStatus.setText(status);
        mTvStatus.setSelected(highlightStatus);
        mTvContinue.setVisibility(showContinue ? View.VISIBLE : View.GONE);
        mTvBegin.setVisibility(showBegin ? View.VISIBLE : View.GONE);
        // Enabled only when canPickUp is exactly 1; a null value disables the button.
        mTvBegin.setEnabled(order.canPickUp != null && order.canPickUp == 1);

        if (showPrice) {
            // showPrice also stores the value in amount, which the pay-mode-1 branch of
            // onPayConfirmed later passes on.
            showPrice(TypeUtil.toPrice(order.drvTotalFare));
        } else {
            mLlPrice.setVisibility(View.GONE);
        }

        if (shouldShowPriceInput) {
            PriceInputActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder());
        }
        if (shouldShowPriceCheck) {
            PriceCheckActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder());
        }

        // A canceled order sends an event with only the origin point; every other status sends
        // both origin and destination.
        if (canceled) {
            EventBus.getDefault().post(new MapEvent(6, order.getOriginLatLng()));
        } else {
            EventBus.getDefault().post(new MapEvent(3, order.getOriginLatLng(), order.getDestLatLng()));
        }
        // The 200 ms delay lets the layout pass that follows the visibility changes above run
        // before postMapPadding reads mLayoutDetail's height; read at once, the height could still
        // reflect the old layout.
        Handler handler = new Handler();
        handler.postDelayed(() -> postMapPadding(), 200);
    }

    private void postMapPadding() {
        // Sends mLayoutDetail's current height in pixels to map listeners as the third MapEvent
        // argument.
        EventBus.getDefault().post(new MapEvent(5, 0, mLayoutDetail.getHeight()));
    }

    @Override
    public void showPrice(double price) {
        this.amount = price;
        mLlPrice.setVisibility(View.VISIBLE);
        // Example: a price formatted by NumberUtil.format as "12.5" is shown as "12.5元".
        mTvPrice.setText(NumberUtil.format(price) + "元");
    }

    // Asks the driver to confirm setting off to pick up the passenger.
    @Override
    public void confirmDepart() {
        // Cancel only closes the dialog; confirm closes it and calls presenter.depart.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("现在出发去接乘客吗？")
                .setCancelText("取消").setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(OrderDetailFragment::dismissStartDialog)
                .setConfirmClickListener(this::onStartConfirmed)
                .show();
    }

    private static void dismissStartDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void onStartConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        presenter.depart();
    }

    @Override
    public void onDeparted(String orderUuid, OrderVO order) {
        // Falls back to a fixed placeholder when the order has no origin address, so the spoken
        // text never has a blank place.
        String originAddress = TextUtils.isEmpty(order.originAddress) ? "出发地" : order.originAddress;
        SpeechUtil.speak(getContext(), getString(R.string.speech_order_begin, originAddress));
        Navigate.navigateToOrderStep(getContext(), orderUuid, order, true);
        // The host activity is finished after starting the order-step screen, so going back does
        // not return to this detail screen.
        getActivity().finish();
    }

    // Asks the driver to confirm the payment step for the order.
    @Override
    public void confirmCashPayment() {
        // Default notice text. It is replaced only when isPumping is 3 and pumpinFare is present;
        // for example, a pumpinFare of 5 is formatted into the appended notice.
        String message = getResources().getString(R.string.order_pay_title_notice);
        OrderVO order = presenter.getOrder();
        int payMode = 0;
        if (order != null && order.isPumping != null) {
            payMode = order.isPumping;
            if (payMode == 3 && order.pumpinFare != null) {
                message = getResources().getString(R.string.order_pay_title_notice_append, NumberUtil.format(order.pumpinFare));
            }
        }
        // Copied into an effectively final local because the confirm lambda captures it; payMode
        // stays 0 when the order or isPumping is null.
        int finalPayMode = payMode;
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setCancelText("取消").setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(OrderDetailFragment::dismissPayDialog)
                .setConfirmClickListener(sweetAlertDialog -> onPayConfirmed(finalPayMode, sweetAlertDialog))
                .show();
    }

    private static void dismissPayDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void onPayConfirmed(int payMode, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Pay mode 1 opens OrderPayActivity with the last shown amount. Any other value, including
        // 0 when isPumping is absent, goes to presenter.confirmPayment.
        if (payMode != 1) {
            presenter.confirmPayment(payMode);
        } else {
            OrderPayActivity.start(getContext(), presenter.getOrderUuid(), amount);
        }
    }

    @Override
    public void showWarning(WarningContentEntity content) {
        // The warning is spoken before the dialog appears, and again for each call.
        SpeechUtil.speak(getContext(), content.getWarnContent());
        if (warningDialog != null) warningDialog.dismiss();
        warningDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("系统警告")
                .setContentText(content.getWarnContent())
                .setConfirmText("我知道了")
                .setConfirmClickListener(sweetAlertDialog -> onWarningConfirmed(content, sweetAlertDialog));
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // confirm button, which reports the warning to the presenter.
        warningDialog.setCancelable(false);
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.show();
    }

    private void onWarningConfirmed(WarningContentEntity content, SweetAlertDialog dialog) {
        // Confirms the warning through the presenter with its warn uuid, then posts DutyEvent(3)
        // before the dialog animates away.
        presenter.confirmWarning("2", content.getWarnUuid());
        EventBus.getDefault().post(new DutyEvent(3));
        dialog.dismissWithAnimation();
    }

    /**
     * Has no effect in this fragment; the contract requires the method.
     */
    @Override
    public void showFee(String orderUuid, double price) {

    }

    @Override
    public void onOrderCancelled(String message) {
    }

    @Override
    public void showOrderDetail(OrderVO order) {
        // Ignores the order argument and navigates with the presenter's stored uuid and order.
        Navigate.navigate(getContext(), presenter.getOrderUuid(), presenter.getOrder());
    }

    private void initTagViews() {
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);
    }

    private void handleTagClick(int tag) {
        switch (tag) {
            case tagHelp:
                SysConfigUtils.getInstance().callServer(getContext());
                break;
            case tagComplain:
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case tagCancel:
                // Passes the current subStatus along with the uuid to the cancel screen.
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder().subStatus);
                break;
            case tagRemind:
                presenter.hurryPay();
                break;
            case tagCash:
                confirmCashPayment();
                break;
            default:
                break;
        }
    }

    /**
     * Lays out and tags the row of up to four buttons. Type 3 shows help, complain and cancel;
     * type 4 shows all four as remind, cash, complain and help; any other type shows only help and
     * complain. Buttons that are hidden keep their old tags but cannot be clicked. Only the first
     * button's enabled state is changed here: it is enabled except in type 4, where it needs
     * canHurryPay equal to 1. For example, type 4 with canHurryPay null leaves the remind button
     * disabled.
     */
    private void updateButtons(int type, OrderVO order) {
        boolean enable = false;
        switch (type) {
            case 3: {
                setVisible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                setGone(mDivider3, mTvTag4);
                mTvTag1.setTag(tagHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(tagComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                mTvTag3.setTag(tagCancel);
                mTvTag3.setText(R.string.order_detail_btn_cancel);
                enable = true;
            }
            break;
            case 4: {
                setVisible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(tagRemind);
                mTvTag1.setText(R.string.order_detail_btn_remind);
                if (order.canHurryPay != null && order.canHurryPay == 1) {
                    enable = true;
                }

                mTvTag2.setTag(tagCash);
                mTvTag2.setText(R.string.order_detail_btn_cash);
                mTvTag3.setTag(tagComplain);
                mTvTag3.setText(R.string.order_detail_btn_complain);
                mTvTag4.setTag(tagHelp);
                mTvTag4.setText(R.string.order_detail_btn_help);
            }
            break;
            default: {
                setVisible(mTvTag1, mDivider1, mTvTag2);
                setGone(mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(tagHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(tagComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                enable = true;
            }
            break;
        }
        mTvTag1.setEnabled(enable);
    }
}
