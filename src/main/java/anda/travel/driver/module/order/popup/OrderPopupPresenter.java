/*
 * Drives the pushed-order popup. It holds the order or only its uuid, loads details when needed,
 * then shows and speaks the order. It sends grab, accept or refuse requests and reacts to their
 * results. status moves from STATUS_ORDER to STATUS_GRABBING on a grab, then either leaves through
 * the ongoing-order page or lands in STATUS_FAIL. Every request goes into subscriptions so detach
 * can cancel it, and every path that ends the popup goes through view.dismissPopup.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.network.RequestError;
import anda.travel.utils.DateUtil;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 推送订单弹窗：显示并播报订单，抢单（指派单为接单）或拒单
 */
public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {

    /**
     * Values passed to the view's showStatus; the fragment compares them against STATUS_FAIL to
     * show the failure box.
     */
    public static final int STATUS_ORDER = 0;
    public static final int STATUS_GRABBING = 1;
    public static final int STATUS_FAIL = 2;

    private final OrderPopupContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final DispatchRepository dispatchRepository;
    private final DutyRepository dutyRepository;

    /**
     * Set directly or taken from the order in setOrder; this is the id sent in the detail, grab
     * and refuse requests.
     */
    private String orderUuid;
    private OrderVO order;
    private int status = STATUS_ORDER;
    /**
     * When false, showAndSpeak tells the view to hide the extra details.
     */
    private boolean extraVisible = true;
    private boolean cancelable = true;
    /**
     * Appended to the end of the spoken announcement; setOrder seeds it from the order's remark.
     */
    private String leaveMessage;

    @Inject
    public OrderPopupPresenter(OrderPopupContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository, DispatchRepository dispatchRepository,
                               DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void setOrder(OrderVO orderVO) {
        this.order = orderVO;
        // A null order leaves the previous uuid and message in place, so loadOrder falls back to
        // fetching by uuid.
        if (orderVO != null) {
            this.orderUuid = orderVO.uuid;
            this.leaveMessage = orderVO.remark;
        }
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * 有订单内容时直接显示并播报，只有 uuid 时先请求订单详情
     */
    @Override
    public void loadOrder() {
        if (order != null) {
            showAndSpeak();
            return;
        }
        view.showLoading();
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    view.hideLoadingView();
                    setOrder(OrderVO.createFrom(entity));
                    showAndSpeak();
                }, e -> {
                    // A failed fetch shows the error and then closes the popup, since there is
                    // nothing to display.
                    showNetworkError(e, R.string.network_error, view, userRepository);
                    view.dismissPopup();
                }));
    }

    private void showAndSpeak() {
        // Resetting to STATUS_ORDER lets a refreshed order be grabbed or refused again.
        status = STATUS_ORDER;
        view.showTitle(R.string.order_popup_title);
        view.showOrder(order);
        view.showOrderOnMap(order, getLatLng());
        view.showOrderExtra(order, !extraVisible);
        view.showStatus(status, true, true);
        // The announcement is stopped again in onGrabbed and refuseOrder.
        SpeechUtil.speak(view.getContext(), buildSpeech());
    }

    @Override
    public void refresh() {
        // Clearing the order forces loadOrder down the fetch path, using the kept uuid.
        order = null;
        loadOrder();
    }

    /**
     * 例：实时订单，距您0.5公里，从A到B，调度费5元，带行李
     */
    String buildSpeech() {
        // Pieces follow a fixed order: an assigned prefix, realtime or appointment with its time,
        // the distance if known, origin to destination, a fee only when tip is positive, then the
        // remark if present. For example, a realtime order 500 m away with no tip and no remark
        // yields only type, distance and route. order must be non-null.
        StringBuilder msg = new StringBuilder();
        if (order.distribute != null && order.distribute) {
            msg.append("指派");
        }
        if (order.typeTime != null && order.typeTime == 1) {
            msg.append("实时订单");
        } else {
            msg.append("预约订单，").append(DateUtil.formatDateTime(order.departTime));
        }
        String distance = getDistanceKm();
        if (distance != null) {
            msg.append("，距您").append(distance).append("公里");
        }
        msg.append("，从").append(order.getOriginAddress()).append("到").append(order.getDestAddress());
        if (isFareDispatched()) {
            msg.append("，调度费").append(order.getStrTip()).append("元");
        }
        if (!isLeaveMessageEmpty()) {
            msg.append("，").append(leaveMessage);
        }
        return msg.toString();
    }

    /**
     * 司机到上车点的直线距离（公里，一位小数）；没有定位或上车点时为 null
     */
    public String getDistanceKm() {
        LatLng driver = getLatLng();
        if (driver == null || order == null || order.originLat == null || order.originLng == null) {
            return null;
        }
        // Straight-line metres to the origin. Dividing by 1000 and keeping one decimal turns 1234
        // m into "1.2"; Locale.CHINA keeps the dot as decimal separator.
        float meters = AMapUtils.calculateLineDistance(driver, order.getOriginLatLng());
        return String.format(Locale.CHINA, "%.1f", meters / 1000f);
    }

    /**
     * 抢单；指派给本司机的订单调用接单
     */
    public void grabOrder() {
        // Repeated taps during a request are dropped, and an order still loading cannot be
        // grabbed.
        if (order == null || status == STATUS_GRABBING) {
            return;
        }
        status = STATUS_GRABBING;
        // Both buttons are disabled but the details stay visible while the request runs.
        view.showStatus(status, true, false);
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        boolean assigned = order.distribute != null && order.distribute;
        // Assigned orders call acceptOrder and others call reqGrab. Both send only orderUuid and
        // share the same result handlers.
        subscriptions.add((assigned ? orderRepository.acceptOrder(params) : orderRepository.reqGrab(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onGrabbed, this::onGrabFail));
    }

    private void onGrabbed(OrderEntity entity) {
        view.hideLoadingView();
        SpeechUtil.stop(view.getContext());
        // The ongoing page is opened with the entity returned by the server, not the popup's
        // order.
        Navigate.openOrderOngoing(view.getContext(), entity.uuid, OrderVO.createFrom(entity));
        view.dismissPopup();
    }

    private void onGrabFail(Throwable e) {
        view.hideLoadingView();
        status = STATUS_FAIL;
        // The server's text is used only for a RequestError with a non-empty message; every other
        // failure shows the generic network error.
        String msg = e instanceof RequestError ? ((RequestError) e).getMsg() : null;
        view.showStatus(status, false, false);
        view.showMessage(0,
                TextUtils.isEmpty(msg) ? view.getContext().getString(R.string.network_error) : msg);
        // After a failure the only exit is this close button. It calls handleBack(true), and since
        // status is STATUS_FAIL, refuseOrder just dismisses the popup without a server call.
        view.showCloseButton(true);
    }

    /**
     * 拒单：告诉服务器后关闭弹窗
     */
    public void refuseOrder() {
        // Speech stops on every path, so the announcement never outlives the popup.
        SpeechUtil.stop(view.getContext());
        // Without a uuid, or once a grab has started or failed, nothing is sent and the popup
        // simply closes.
        if (orderUuid == null || status != STATUS_ORDER) {
            view.dismissPopup();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        subscriptions.add(orderRepository.refuseOrder(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> view.dismissPopup(), e -> view.dismissPopup()));
    }

    @Override
    public void cancelOrder() {
        refuseOrder();
    }

    @Override
    public void setExtraVisible(boolean isVisible) {
        this.extraVisible = isVisible;
    }

    @Override
    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public boolean isFareDispatched() {
        // A null or zero tip leaves the fee out of the announcement.
        return order != null && order.tip != null && order.tip > 0;
    }

    @Override
    public boolean isLeaveMessageEmpty() {
        return TextUtils.isEmpty(leaveMessage);
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * 抢单进行中不能关闭；可关闭时（或强制）拒单并关闭，否则只显示关闭按钮
     */
    @Override
    public void handleBack(boolean force) {
        // Back is ignored while a grab is in flight, so its result can still be handled.
        if (status == STATUS_GRABBING) {
            return;
        }
        if (force || cancelable) {
            refuseOrder();
        } else {
            view.showCloseButton(true);
        }
    }

    @Override
    public LatLng getLatLng() {
        // The driver's position from the user repository; it may be null, which getDistanceKm
        // turns into a null distance.
        return userRepository.getLatLng();
    }

    @Override
    public void locateOrder() {
        if (order != null) {
            view.showOrderOnMap(order, getLatLng());
        }
    }
}
