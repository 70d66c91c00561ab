/*
 * Drives the order detail screen. It keeps the order uuid and the latest OrderVO, fetches the
 * order from OrderRepository and pushes it to the view. It also sends the driver's actions to the
 * server: departing, confirming payment, hurrying payment, cancelling, opening a shared order and
 * acknowledging a warning. Each request is added to subscriptions, runs through
 * RxUtil.applySchedulers, and routes failures to onError. setOrderUuid must be called before
 * attach, because attach immediately requests the order by that uuid together with the driver's
 * warning.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.data.entity.WarningEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 订单详情：订单状态以服务端为准，每次回到界面都重新加载
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    private final OrderDetailContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    /**
     * Set before attach, and used by every request here except rejectOrder and openShareOrder,
     * which take their own ids.
     */
    private String orderUuid;
    /**
     * Null until the first load or setOrder call. The getters below fall back to empty values
     * while it is null.
     */
    private OrderVO order;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * Only marks the presenter active; loading starts in attach.
     */
    public void onCreate() {
        isActive = true;
    }

    public void onDestroy() {
        detach();
    }

    @Override
    public void attach() {
        // The order request and the warning request start together, and neither waits for the
        // other.
        isActive = true;
        refreshOrder();
        loadWarning();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void setOrder(OrderVO order) {
        this.order = order;
        // Every order stored here, whether it came from refreshOrder or from the view, is shown at
        // once.
        view.showOrder(order);
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    public String getPassengerPhone() {
        return order == null ? "" : order.getPassengerPhone();
    }

    public OrderCostEntity getOrderCost() {
        // A null order yields an empty OrderCostEntity rather than null, so callers can read it
        // without a check.
        return order == null ? new OrderCostEntity() : new OrderCostEntity(order.orderCostItemBean, order.drvTotalFare);
    }

    public String getBusinessUuid() {
        return order == null ? null : order.getBusiUuid();
    }

    @Override
    public void refreshOrder() {
        // On success, setOrder both stores and shows the new order. On failure the previous order
        // stays in place.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::setOrder, this::onError));
    }

    /**
     * Sets off to pick up the passenger of a reserved order.
     */
    public void depart() {
        subscriptions.add(orderRepository.reqPickUpPas(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(order -> {
                    // Stored without calling showOrder; the view learns of the new order through
                    // onDeparted instead.
                    this.order = order;
                    view.onDeparted(orderUuid, order);
                }, this::onError));
    }

    /**
     * The cash is in the driver's hands; with a commission (pay mode 2, 3) it is taken from the balance.
     */
    public void confirmPayment(int payMode) {
        // Example: payMode 2 calls payByBalance, while payMode 1 calls completeOrder. In both
        // cases the returned message is toasted and the order is reloaded to show its new status.
        subscriptions.add((payMode == 2 || payMode == 3 ? orderRepository.payByBalance(orderUuid) : orderRepository.completeOrder(orderUuid))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(msg -> {
                    view.toast(msg);
                    refreshOrder();
                }, this::onError));
    }

    public void hurryPay() {
        subscriptions.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::toast, this::onError));
    }

    public void rejectOrder(String orderUuid, Integer subStatus, String reason) {
        subscriptions.add(orderRepository.reqCancelOrder(orderUuid, 0, reason)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::onOrderCancelled, this::onError));
    }

    /**
     * A shared order is opened once its group is known to the server.
     */
    public void openShareOrder(OrderVO order) {
        // The carpool detail result itself is not used. Only success decides whether the passed
        // order is shown; a failure goes to onError.
        subscriptions.add(orderRepository.reqCarpoolOrderDetail(order.shareUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(share -> view.showOrderDetail(order), this::onError));
    }

    private void loadWarning() {
        subscriptions.add(userRepository.getWarning()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showWarning, this::onError));
    }

    private void showWarning(WarningEntity entity) {
        // No warning pending, so nothing is shown.
        if (entity == null) {
            return;
        }
        WarningContentEntity content = new WarningContentEntity();
        content.setWarnUuid(entity.getUuid());
        content.setWarnContent(entity.getWarnContent());
        view.showWarning(content);
    }

    @Override
    public void confirmWarning(String type, String warnUuid) {
        subscriptions.add(userRepository.warnCallback(type, warnUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(msg -> {
                }, this::onError));
    }

    private void onError(Throwable e) {
        // All failures in this presenter share one handler, which shows network_error through
        // BasePresenter.
        showNetworkError(e, R.string.network_error, view, userRepository);
    }
}
