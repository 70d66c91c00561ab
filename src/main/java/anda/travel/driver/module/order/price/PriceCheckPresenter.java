/*
 * Drives the fare confirmation step of an order: it loads the fare breakdown and the order detail,
 * submits extra highway, bridge and parking fares, lets the driver continue the service, and
 * reacts to pushed order events. Each request is an Rx subscription added to subscriptions, with
 * its result passed to the view and failures sent through showNetworkError. The host must call
 * setOrderUuid before onStart, since every request is keyed by orderUuid. It must also pair
 * onCreate with onDestroy so the EventBus registration and the duty repository calls stay
 * balanced.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.ShareOrderEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 确认计价实现类
 */
public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter{

    /**
     * Presenter for the fare confirmation screen. Every request below uses orderUuid, so it stays
     * null until setOrderUuid is called.
     */
    PriceCheckContract.View view;

    OrderRepository orderRepository;

    UserRepository userRepository;

    AnalyzeRepository analyzeRepository;

    DutyRepository dutyRepository;

    String orderUuid;

    /**
     * True between onStart and onStop; push code 20203 reloads the order detail only while this is
     * set, so a stopped screen is not refreshed.
     */
    boolean isResumed;

    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view,
                               OrderRepository orderRepository,
                               UserRepository userRepository,
                               AnalyzeRepository analyzeRepository,
                               DutyRepository dutyRepository){
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
        this.dutyRepository = dutyRepository;
    }

    /**
     * Registers for EventBus order events; the matching unregister is in onDestroy, and without it
     * the bus would keep delivering to this presenter after the screen is gone.
     */
    public void onCreate() {
        EventBus.getDefault().register(this);
        dutyRepository.priceCheckCreate();
    }

    @Override
    public void onStart() {
        // Both loads run on every start, so returning to the screen refreshes the fare items and
        // the order detail.
        isResumed = true;
        loadFareItems();
        loadOrderDetail();
    }

    @Override
    public void onStop() {
        isResumed = false;
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        dutyRepository.priceCheckDestory();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadFareItems() {
        // 获取订单费用详情
        subscriptions.add(
                orderRepository.reqFareItems(orderUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::showOrderCost, this::handleFareError)
        );
    }

    private void showOrderCost(OrderCostEntity entity) {
        view.showFareItems(entity);
    }

    private void handleFareError(Throwable e) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    /**
     * Sends the three extra fares as decimal strings along with the order uuid; for example
     * confirmFare(15, 0, 10) posts highwayFare "15", bridgeFare "0" and parkingFare "10". A
     * loading view is shown on subscribe and hidden after the request terminates, on success or on
     * error.
     */
    @Override
    public void confirmFare(int highwayFare, int bridgeFare, int parkingFare) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        params.put("highwayFare", String.valueOf(highwayFare));
        params.put("bridgeFare", String.valueOf(bridgeFare));
        params.put("parkingFare", String.valueOf(parkingFare));

        subscriptions.add(
                orderRepository.confirmFare(params)
                            .map(OrderVO::createFrom)
                            .compose(RxUtil.applySchedulers())
                            .doOnSubscribe(this::showConfirmLoading)
                            .doAfterTerminate(this::hideConfirmLoading)
                            .subscribe(this::onConfirmSuccess, this::onConfirmError)
        );
    }

    private void showConfirmLoading() {
        view.showLoadingView(false);
    }

    private void hideConfirmLoading() {
        view.hideLoadingView();
    }

    /**
     * Uploads the navigation data for the confirmed order first, then picks a path. A shareStatus
     * of 1 with a non-null shareUuid goes to loadCarpoolOrder, which decides later whether to
     * report success; any other order reports confirmFareSuccess at once.
     */
    private void onConfirmSuccess(OrderVO orderVO) {
        // 上传导航 nav 数据
        analyzeRepository.uploadNaviResultData(orderVO.uuid);
        // 是否拼车订单
        if (orderVO.shareStatus == 1 && orderVO.shareUuid != null) {
            loadCarpoolOrder(orderVO);
        } else {
            view.confirmFareSuccess(orderVO);
        }
    }

    /**
     * After a failed confirm the order detail is reloaded, so the view shows the server's current
     * state rather than what was on screen before the request.
     */
    private void onConfirmError(Throwable e) {
        view.confirmFareFail();
        showNetworkError(e, R.string.network_error, view, userRepository);
        loadOrderDetail();
    }

    /**
     * Passes true as the second argument, unlike requestCurrentOrderDetail, which uses the
     * one-argument request.
     */
    @Override
    public void loadOrderDetail() {
        subscriptions.add(
                orderRepository.reqOrderDetail(orderUuid, true)
                            .map(OrderVO::createFrom)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(this::showOrderDetail, this::onOrderDetailError)
            );
    }

    private void showOrderDetail(OrderVO orderVO) {
        view.showOrderDetail(orderVO);
    }

    private void onOrderDetailError(Throwable e) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void continueToServer() {
        subscriptions.add(
                orderRepository.contToServer(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showContinueLoading)
                        .doAfterTerminate(this::hideContinueLoading)
                        .subscribe(this::onContinueSuccess, this::onContinueError)
        );
    }

    private void showContinueLoading() {
        view.showLoadingView(false);
    }

    private void hideContinueLoading() {
        view.hideLoadingView();
    }

    private void onContinueSuccess(OrderVO orderVO) {
        view.continueSuccess(orderVO);
    }

    private void onContinueError(Throwable e) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    /**
     * Runs on the main thread. Code 100 always reloads the fare items. Code 20203 carries a
     * SocketPushContent payload and is ignored when that payload is null or its order uuid differs
     * from this screen's. Otherwise it reloads the order detail, but only while the screen is
     * resumed. All other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.code) {
            case 100: loadFareItems(); break;
            case 20203:
                if (event.data == null) break;
                if (!((SocketPushContent)event.data).data.orderUuid.equals(orderUuid)) break;
                if (isResumed)
                loadOrderDetail();
                break;
            default: break;
        }
    }

    /**
     * Fetches the shared ride by shareUuid and, if the ride has a current order, fetches that
     * order's detail and shows it as the carpool order. When the filter drops the ride nothing
     * reaches subscribe, so the success report for that case happens inside checkCarpoolOrder. An
     * error anywhere in the chain marks the confirm as failed.
     */
    private void loadCarpoolOrder(OrderVO orderVO) {
        subscriptions.add(
                orderRepository.reqCarpoolOrderDetail(orderVO.shareUuid)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::showCarpoolLoading)
                    .doAfterTerminate(this::hideCarpoolLoading)
                    .filter(shareOrderEntity -> checkCarpoolOrder(orderVO, shareOrderEntity))
                    .flatMap(this::requestCurrentOrderDetail)
                    .map(OrderVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::showCarpoolOrder, this::onCarpoolError) //拼车订单
        );
    }

    private void showCarpoolLoading() {
        view.showLoadingView(true);
    }

    private void hideCarpoolLoading() {
        view.hideLoadingView();
    }

    /**
     * A filter with side effects. With no current order in the shared ride, it reports the
     * confirmed order as a plain success, clears the carpool flag in the duty repository and
     * returns false to stop the chain. Otherwise it returns true so the current order is loaded.
     */
    private Boolean checkCarpoolOrder(OrderVO orderVO, ShareOrderEntity shareOrderEntity) {
        // 拼车中没有当前订单时，按普通订单处理
        if (shareOrderEntity.getCurrentOrderUuid() == null) {
            view.confirmFareSuccess(orderVO);
            dutyRepository.setHasOneCarpool(false);
        }
        return shareOrderEntity.getCurrentOrderUuid() != null;
    }

    private Observable<OrderEntity> requestCurrentOrderDetail(ShareOrderEntity shareOrderEntity) {
        return orderRepository.reqOrderDetail(shareOrderEntity.getCurrentOrderUuid())
                .compose(RxUtil.applySchedulers());
    }

    private void showCarpoolOrder(OrderVO orderVO) {
        view.showCarpoolOrder(orderVO);
    }

    private void onCarpoolError(Throwable e) {
        view.confirmFareFail();
        showNetworkError(e, R.string.network_error, view, userRepository);
    }
}
