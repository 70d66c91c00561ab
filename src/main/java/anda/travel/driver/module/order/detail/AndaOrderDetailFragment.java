/*
 * Shows one order's detail to a driver and turns taps into presenter calls or other screens.
 * newInstance packs the uuid, a preloaded order and a refresh flag into arguments, and
 * onCreateView hands them to the injected presenter, which calls back through view methods such as
 * showOrder. showOrder maps mainStatus and subStatus to status text, a header icon, price
 * visibility and a button set from buildButtons. Button taps go through handleButtonClick to
 * onButtonAction. The presenter is injected in onAttach before onCreateView uses it, is attached
 * in onResume and is detached in onPause.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import anda.travel.driver.module.order.detail.dagger.OrderDetailModule;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.vo.OrderBtnVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.utils.DisplayUtil;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.TextViewPlus;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AndaOrderDetailFragment extends BaseFragment implements OrderDetailContract.View, View.OnClickListener {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_status)
    ImageView mIvStatusIco;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_status_notice)
    TextView mTvStatusNotice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.tv_more1)
    TextViewPlus mTvMore1;
    @BindView(R.id.tv_more2)
    TextViewPlus mTvMore2;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.layout_content)
    BaseLinearLayout mLayoutContent;

    /**
     * Refilled by showOrder on every order shown, and its item clicks reach onButtonAction; it is
     * created in initViews, so it is null before onCreateView runs.
     */
    AndaOrderAdapter adapter;

    /**
     * Filled by the injection in onAttach; every method that uses it depends on onAttach having
     * run first.
     */
    @Inject
    OrderDetailPresenter presenter;

    /**
     * The keys written here must match the ones read back in onCreateView. refresh is stored
     * under "REFRESH" and makes the presenter refresh the order right after the view is built.
     */
    public static AndaOrderDetailFragment newInstance(String uuid, OrderVO preLoadOrder, boolean refresh) {
        AndaOrderDetailFragment fragment = new AndaOrderDetailFragment();

        Bundle arg = new Bundle();
        arg.putString("ORDER_UUID", uuid);
        // The order is stored as a Serializable and cast back in onCreateView; a null preLoadOrder
        // reaches setOrder as null.
        arg.putSerializable("ORDER_VO", preLoadOrder);
        arg.putBoolean("REFRESH", refresh);

        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anda_order_detail, container, false);
        // Binding has to come before initViews, which uses mLayoutContent and mRecyclerView;
        // without it those fields are still null.
        ButterKnife.bind(this, mView);
        initViews();

        // refreshOrder runs only after both setOrderUuid and setOrder, so by then the presenter
        // holds both arguments.
        presenter.onCreate();
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        presenter.setOrder((OrderVO) getArguments().getSerializable("ORDER_VO"));

        // A missing key reads as false, so no refresh happens.
        if (getArguments().getBoolean("REFRESH", false)) {
            presenter.refreshOrder();
        }

        return mView;
    }


    /**
     * Builds the adapter, gives the card an 8dp corner radius and shadow, and lays the buttons out
     * four per row; for example six buttons fill one row and two cells of the next.
     */
    private void initViews() {
        adapter = new AndaOrderAdapter(getContext());

        mLayoutContent.setRadiusAndShadow(DisplayUtil.dp2px(getContext(), 8),
                DisplayUtil.dp2px(getContext(), 8),
                0.5f);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, item) -> handleButtonClick(position, view, item));

        // The price text also gets an @OnClick binding on onClick, and both paths run the same
        // onClick.
        mTvPrice.setOnClickListener(this);
    }

    private void handleButtonClick(int position, View view, OrderBtnVO item) {
        // The disabled flag travels with the button, so that a tap on a disabled button does
        // nothing or explains itself instead of acting.
        onButtonAction(item.type, item.isDisable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrderDetailComponent
                .builder()
                .appComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach in onResume and detach in onPause form a pair, so the presenter is attached only
        // while the fragment is resumed.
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
        // Pairs with presenter.onCreate in onCreateView, so a recreated view runs the onCreate and
        // onDestroy cycle again.
        presenter.onDestroy();
    }

    @Override
    public void showOrder(OrderVO order) {
        // A null order leaves every view as it was.
        if (order == null) {
            return;
        }
        if (order.passenger != null) {
            // The avatar loads only when a passenger exists, and a missing passenger shows an
            // empty name.
            Glide.with(getContext())
                    .load(TypeUtil.getValue(order.passenger.face))
                    .into(mIvAvatar);
        }
        mTvName.setText(order.passenger == null ? "" : order.passenger.name);
        mTvTime.setText(order.getStrDepartTime());
        mTvStart.setText(TypeUtil.getValue(order.originAddress));
        mTvEnd.setText(TypeUtil.getValue(order.destAddress));

        // Returning here leaves the name, time and addresses updated, while status, buttons, price
        // and icon keep their earlier values.
        if (order.mainStatus == null || order.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        String statusStr = "";  // 状态简述
        String statusTip = "";  // 状态详述
        boolean highlightStatus = false; // 状态是否高亮
        // This default of 4 survives only for mainStatus 30 and for a cancelled order whose
        // payStatus is 200; every other branch overrides it.
        int resultType = 4; // 按钮类型
        boolean showPrice = false;  // 是否显示价格
        int topIco = 0; // 头部图标: 2 -- 订单完成, 1 -- 已取消, 0 -- 其他

        // 根据状态变更文案及图标状态
        switch (order.mainStatus) {

            case 30: // 待收款
                topIco = 0;
                showPrice = true;
                statusStr = "未支付";
                statusTip = "行程已完成，费用已确认";
                highlightStatus = true;
                break;

            case 40:    // 已支付
                topIco = 2;
                resultType = 2;
                showPrice = true;
                statusStr = "已支付";
                statusTip = "行程已完成，费用已支付";
                highlightStatus = false;
                break;

            case 90: // 已取消
                statusStr = "已取消";
                // For subStatus 90301 the wording "已取消" becomes "已关闭", and this word also feeds
                // into statusTip below.
                if (order.subStatus == 90301) {
                    statusStr = "已关闭";
                }

                showPrice = false;
                highlightStatus = false;
                resultType = 2;
                // The tip is the cancelling party, the status word and "该订单", with "，原因：" and the
                // reason added only when a reason exists.
                statusTip = TextUtils.isEmpty(order.cancelReason)
                        ? order.getCancelObject() + statusStr + "该订单"
                        : order.getCancelObject() + statusStr + "该订单，原因：" + order.cancelReason;

                // A cancelled order with a positive driver fare can still show a price. For
                // payStatus 200 it switches to the unpaid display with resultType 4, which adds
                // the hurry-pay and cash buttons. For payStatus 400 the price is hidden, and for
                // any other value, or a null one, it is shown. The cancelled icon is kept in every
                // case.
                if (order.drvTotalFare != null && order.drvTotalFare > 0) {

                    if (order.payStatus != null) {
                        if (order.payStatus == 200) {
                            statusStr = "未支付";
                            highlightStatus = true;
                            showPrice = true;
                            resultType = 4;
                        } else if (order.payStatus == 400) {
                            showPrice = false;
                        } else {
                            showPrice = true;
                        }
                    } else {
                        showPrice = true;
                    }

                } else {
                    showPrice = false;
                }
                topIco = 1;
                break;

            default:
                // 更新订单状态
                switch (order.subStatus) {
                    case 20100: // 未开始
                        statusStr = "未开始";
                        // resultType 3 here and at 20300 is the only status path that can add the
                        // cancel button.
                        statusTip = buildDepartHint(order);

                        resultType = 3;
                        highlightStatus = true;
                        showPrice = false;
                        break;

                    case 20200: // 已出发
                        statusStr = "进行中";
                        statusTip = "已出发去接乘客，未到达上车地点";

                        resultType = 2;
                        highlightStatus = true;
                        showPrice = false;
                        break;

                    case 20300: // 等乘客
                        statusStr = "进行中";
                        statusTip = "已到达上车地点，等待乘客上车";

                        resultType = 3;
                        highlightStatus = true;
                        showPrice = false;
                        break;

                    case 20400: // 进行中
                        statusStr = "进行中";
                        statusTip = "乘客已上车，正在前往目的地";

                        resultType = 2;
                        highlightStatus = true;
                        showPrice = false;
                        break;

                    case 20500: // 到目的地
                        // Arrival already reads as unpaid, but resultType 2 adds no payment
                        // buttons and the price stays hidden.
                        statusStr = "未支付";
                        statusTip = "已到达目的地，费用未确认";

                        resultType = 2;
                        highlightStatus = true;
                        showPrice = false;
                        break;

                    // An unknown subStatus leaves the status text and tip as empty strings.
                    default:
                        resultType = 2;
                        highlightStatus = false;
                        showPrice = false;
                        break;
                }
                topIco = 0;
                break;
        }

        mTvStatus.setText(statusStr);
        mTvStatus.setSelected(highlightStatus);

        mTvStatusNotice.setText(statusTip);

        // The button list is rebuilt and replaced on each call, so buttons from an earlier status
        // never linger.
        adapter.setAll(buildButtons(resultType, order));
        updateMoreInfo(order);

        if (showPrice) {
            showPrice(TypeUtil.getValue(order.drvTotalFare));
        } else {
            // Hides the price views that showPrice may have made visible on an earlier call.
            hideViews(mTvPrice, mTvPriceDetail, mTvUnit);
        }
        if (topIco == 2) {
            mIvStatusIco.setImageResource(R.drawable.order_finish_white);
        } else if (topIco == 1) {
            mIvStatusIco.setImageResource(R.drawable.order_cancel_white);
        } else {
            mIvStatusIco.setImageResource(R.drawable.order_waitpay_white);
        }
    }

    @Override
    public void showPrice(double driverFare) {
        // Makes the three price views visible again because showOrder may have hidden them; the
        // presenter can also call this directly.
        showViews(mTvPrice, mTvPriceDetail, mTvUnit);
        mTvPrice.setText(NumberUtil.getFormatValue(driverFare));
    }

    @Override
    public void confirmDepart() {
        // Only the confirm button reaches presenter.depart, through onDepartConfirmed, while
        // cancel just closes the dialog.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("现在出发去接乘客吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(dialog -> onDepartConfirmed(dialog))
                .show();
    }

    private void onDepartConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        presenter.depart();
    }

    @Override
    public void showWarning(WarningContentEntity warningContents) {
        // The warning is both spoken and shown. The dialog cannot be cancelled or closed by a
        // touch outside, so the driver has to press the confirm button, which runs
        // onWarningAcknowledged.
        SpeechUtil.speak(getContext(), warningContents.getWarnContent());

        SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("系统警告")
                .setContentText(warningContents.getWarnContent())
                .setConfirmText("我知道了")
                .setConfirmClickListener(sweetAlertDialog -> onWarningAcknowledged(warningContents, sweetAlertDialog));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onWarningAcknowledged(WarningContentEntity warningContents, SweetAlertDialog sweetAlertDialog) {
        // Reports the acknowledgement with the warning's uuid, then posts two events for other
        // subscribers, and only then closes the dialog.
        presenter.confirmWarning("2", warningContents.getWarnUuid());
        EventBus.getDefault().post(new MessageEvent(5));
        EventBus.getDefault().post(new DutyEvent(3));

        sweetAlertDialog.dismissWithAnimation();
    }

    @Override
    public void onDeparted(String orderUuid, OrderVO order) {
        // An empty origin address is spoken as "出发地".
        String name = TextUtils.isEmpty(order.originAddress) ? "出发地" : order.originAddress;
        SpeechUtil.speak(getContext(), getString(R.string.speech_order_begin, name));
        Navigate.openOrderOngoing(getContext(), orderUuid, order, true);
        // Closing this activity after opening the ongoing screen keeps back navigation from
        // returning to the pre-depart detail.
        getActivity().finish();
    }

    @Override
    public void confirmCashPayment() {
        // The resource text stays the message when the order or isPumping is null, or when
        // isPumping is anything other than 2 or 3.
        String message = getResources().getString(R.string.order_pay_title_notice);

        // Stays 0 when the order or isPumping is null, and 0 then goes to
        // presenter.confirmPayment.
        int payMode = 0;    // 1 -- 跳转支付页; 其余交由 presenter 处理

        OrderVO order = presenter.getOrder();
        if (order != null && order.isPumping != null) {

            payMode = order.isPumping;
            StringBuilder builder = new StringBuilder();

            // For modes 2 and 3 the message is built from the fares. For example, with a totalFare
            // of 30, a pumpinFare of 3 and no subsidy, it reads "乘客需支付现金" plus the formatted 30,
            // then "元，请确认收足款项后再点击确认！确认后将从余额扣除抽成" plus the formatted 3, then "元。". When both parts
            // are present they are joined by "，".
            switch (payMode) {
                case 2:
                case 3:

                    boolean hasPumpin = false;    // 是否有抽成
                    boolean hasSubsidy = false;   // 是否有补贴

                    builder.append("乘客需支付现金").append(NumberUtil.getFormatValue(order.totalFare)).append("元，请确认收足款项后再点击确认！");

                    if (order.pumpinFare != null && order.pumpinFare > 0) {
                        hasPumpin = true;
                    }

                    if (order.subsidyFare != null && order.subsidyFare > 0) {
                        hasSubsidy = true;
                    }

                    if (hasPumpin || hasSubsidy) {

                        builder.append("确认后");
                        if (hasPumpin) {
                            builder.append("将从余额扣除抽成").append(NumberUtil.getFormatValue(order.pumpinFare)).append("元");
                        }
                        if (hasPumpin && hasSubsidy) {
                            builder.append("，");
                        }
                        if (hasSubsidy) {
                            builder.append("发放补贴").append(NumberUtil.getFormatValue(order.subsidyFare)).append("元");
                        }
                        builder.append("。");
                    }

                    message = builder.toString();
                    break;
            }
        }

        // The lambda needs an effectively final copy because payMode is reassigned above.
        final int finalPayMode = payMode;
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(dialog -> this.onPayConfirmed(finalPayMode, dialog))
                .show();
    }

    private void onPayConfirmed(int payMode, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Only mode 1 opens the pay page with the order's totalFare; every other value, including
        // 0, 2 and 3, goes to presenter.confirmPayment.
        switch (payMode) {
            case 1: // 跳转至支付页
                OrderPayActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder().totalFare);
                break;

            default:    // 交由 presenter 处理
                presenter.confirmPayment(payMode);
                break;
        }
    }

    @Override
    public void showFee(String orderUuid, double driverFare) {
        OrderPayActivity.start(getContext(), orderUuid, driverFare, true);
    }

    @Override
    public void onOrderCancelled(String message) {
        toast("订单已取消");
        getActivity().finish();
    }

    @Override
    public void showOrderDetail(OrderVO order) {
        // The detail screen is opened with the presenter's current uuid and order.
        Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
    }

    private List<OrderBtnVO> buildButtons(int resultType, OrderVO order) {
        // Customer service and complaint always come first, in that order, whatever the status.
        List<OrderBtnVO> buttons = new ArrayList<>();
        buttons.add(new OrderBtnVO(1, "联系客服"));
        buttons.add(new OrderBtnVO(2, "投诉"));

        // 拼车拒载按钮
        if (order.carpool == 1
                && (order.subStatus == 20200 || order.subStatus == 20300)) {
            buttons.add(new OrderBtnVO(7, "超员拒载", order.subStatus != 20300));
        }

        // resultType 2 adds nothing beyond the buttons above. For example, a carpool order at
        // 20300 gets buttons 1, 2 and 7, and button 3 only if showCancelBtn allows it.
        switch (resultType) {
            case 3: // 可取消
                if (order.showCancelBtn()) {
                    buttons.add(new OrderBtnVO(3, "取消订单"));
                }
                break;

            case 4: // 未完成支付

                // Hurry-pay stays disabled unless canHurryPay is exactly 1, and a null value
                // counts as disabled.
                boolean disable = (order.canHurryPay == null || order.canHurryPay != 1);
                buttons.add(new OrderBtnVO(4, "催乘客付款", disable));
                buttons.add(new OrderBtnVO(5, "收到现金支付"));
                break;
        }

        return buttons;
    }

    /**
     * isDisable only changes the outcome for types 4 and 7. Type 6 is handled here but never added
     * by buildButtons.
     */
    private void onButtonAction(int buttonId, boolean isDisable) {
        switch (buttonId) {
            case 1: // 联系客服
                SysConfigUtils.getInstance().callServer(getContext());
                break;

            case 2: // 投诉
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;

            case 3: // 取消订单
                // The cancel screen gets the presenter's current subStatus, not the one the
                // buttons were built from.
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder().subStatus);
                break;

            case 4: // 催付款
                // A disabled hurry-pay button only shows a toast.
                if (isDisable) {
                    toast("超过10分钟未支付，才能向乘客催款");
                } else {
                    presenter.hurryPay();
                }
                break;

            case 5: // 收到现金支付
                confirmCashPayment();
                break;

            case 6: // 出发
                confirmDepart();
                break;

            case 7: // 超员拒载
                // A disabled reject button does nothing when tapped.
                if (!isDisable) {
                    showRejectDialog();
                }
                break;

            default:
                break;
        }
    }

    private void showRejectDialog() {
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("乘客原定" + presenter.getOrder().actualPassNum + "人乘车，若实际乘车人数超过" + presenter.getOrder().actualPassNum + "人，您可拒载并取消该单。")
                .setCancelText("暂不操作")
                .setConfirmText("确认拒载")
                .showCancelButton(true)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(dialog -> onRejectConfirmed(dialog))
                .show();
    }

    private void onRejectConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        // Sends the current subStatus and the fixed reason text "确认拒载".
        presenter.rejectOrder(presenter.getOrderUuid(), presenter.getOrder().subStatus, "确认拒载");
    }

    private void updateMoreInfo(OrderVO order) {
        // The whole block is hidden only when there is neither a positive tip nor a remark.
        // Otherwise each row is shown or hidden on its own; for example, a tip of 5 with no remark
        // shows only the dispatch fee row.
        if ((order.tip == null || order.tip <= 0) && TextUtils.isEmpty(order.remark)) {
            mLayoutMore.setVisibility(View.GONE);

        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            if (order.tip != null && order.tip > 0) {
                mTvMore1.setVisibility(View.VISIBLE);
                mTvMore1.setText("调度费" + order.getStrTip() + "元");
            } else {
                mTvMore1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(order.remark)) {
                mTvMore2.setVisibility(View.VISIBLE);
                mTvMore2.setText(order.remark);

            } else {
                mTvMore2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_price, R.id.tv_price_detail})
    public void onClick(View view) {
        // Both price views open the price detail screen with the uuid, cost and business uuid
        // taken from the presenter.
        switch (view.getId()) {
            case R.id.tv_price:
            case R.id.tv_price_detail:
                PriceDetailActivity.start(getContext(),
                        presenter.getOrderUuid(),
                        presenter.getOrderCost(),
                        presenter.getBusinessUuid());
                break;

            default:
                break;
        }
    }

    /**
     * Turns the time left before the reserved departure into a hint, reading departTime as
     * milliseconds because it is compared with currentTimeMillis.
     */
    private String buildDepartHint(OrderVO order) {
        if (order.departTime == null) {
            return "请准时接驾";
        }

        long departTime = order.departTime;
        long curTime = System.currentTimeMillis();

        // Integer division truncates, so 90 seconds left gives 1 minute and 30 seconds left gives
        // 0, which counts as time reached.
        int minute = (int) ((departTime - curTime) / 60000);

        if (minute <= 0) {
            return "预约时间已到，请尽快接驾";
        }

        int hour = minute / 60;

        if (hour <= 0) {
            return "距离出发时间还有" + minute + "分钟，请准时接驾";
        }

        // A day or more shows whole days only. For example, 1500 minutes gives 25 hours, which
        // shows as "1天" and drops the extra hour.
        int day = hour / 24;
        if (day > 0) {
            return "距离出发时间还有" + day + "天，请准时接驾";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("距离出发时间还有" + hour + "小时");

        // Extra minutes are shown only when nonzero. For example, 130 minutes gives "2小时10分钟",
        // while 120 minutes gives just "2小时".
        int minuteLast = minute % 60;

        if (minuteLast > 0) {
            builder.append(minuteLast + "分钟");
        }

        builder.append("，请准时接驾");

        return builder.toString();
    }
}
