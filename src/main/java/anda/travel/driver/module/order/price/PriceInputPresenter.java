/*
 * Drives the price-input screen by calling the order repository and passing the results to the
 * view. attach marks the page visible and reloads the fare items and the order detail; detach only
 * clears that flag. submitPrice checks the typed price and sends it with the three fees. On
 * success it tells the view the order is complete; on failure it resets the slider and reloads the
 * order detail to check the status. EventBus pushes either reload the fare items or, for this
 * order while the page is visible, reload the order detail.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单价格输入界面
 */
public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {

    PriceInputContract.View view;

    OrderRepository orderRepository;
    UserRepository userRepository;

    /**
     * 是否可见
     */
    boolean visible;

    /**
     * 订单UUID
     */
    String orderUuid;

    @Inject public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository,
                                       UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * Kept apart from attach and detach, so events keep arriving from the page's creation until
     * its destruction.
     */
    public void registerEventBus() {

        EventBus.getDefault().register(this);
    }

    @Override public void attach() {
        super.attach();

        visible = true;

        loadFareItems();

        loadOrderDetail();
    }

    @Override public void detach() {
        super.detach();
        visible = false;
    }

    public void unregisterEventBus() {

        EventBus.getDefault().unregister(this);
    }

    @Override public void setOrderUuid(String orderUuid) {

        this.orderUuid = orderUuid;
    }

    @Override public String getOrderUuid() {

        return orderUuid;
    }

    @Override public void loadFareItems() {

        subscriptions.add(orderRepository.reqFareItems(orderUuid)
            .compose(RxUtil.applySchedulers())
            .subscribe(this::showCostEntity, this::onFareLoadError)
        );
    }

    private void showCostEntity(OrderCostEntity costEntity) {

        view.showCostEntity(costEntity);
    }

    private void onFareLoadError(Throwable e) {

        // Failures go to showNetworkError with the network_error message and the user repository.
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    /**
     * Empty text, unparseable text, or a value of 0 or less is rejected with a toast and a slider
     * reset. A parse failure becomes 0 and so gets the second message. A valid price is resent
     * through String.valueOf of the parsed double, so "25" goes out as "25.0".
     */
    @Override public void submitPrice(String priceString, int highwayFare, int bridgeFare, int parkingFare) {

        String error = null;
        if (TextUtils.isEmpty(priceString)) {
            error = "请输入应收车费";
        } else {

            double price = parsePrice(priceString);
            if (price <= 0) {
                error = "应收车费需大于0";
            } else {

                HashMap<String, String> params = new HashMap<>();
                params.put("orderUuid", orderUuid);
                params.put("fare", String.valueOf(price));
                params.put("highwayFare", String.valueOf(highwayFare));
                params.put("bridgeFare", String.valueOf(bridgeFare));
                params.put("parkingFare", String.valueOf(parkingFare));

                // The loading view shows from subscription until the request ends, whether it
                // succeeds or fails.
                subscriptions.add(orderRepository.reqUpdateFare(params)
                    .map(OrderVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::onSubmitStart)
                    .doAfterTerminate(this::onSubmitEnd)
                    .subscribe(order -> notifyOrderCompleted(price, order), this::onSubmitError)
                );

                // Returns here so the toast below runs only for rejected input.
                return;
            }
        }

        view.toast(error);

        // 重置滑块
        view.resetSlideView();
    }

    private void onSubmitStart() {

        view.showLoadingView(true);
    }

    private void onSubmitEnd() {

        view.hideLoadingView();
    }

    private void notifyOrderCompleted(double price, OrderVO order) {

        view.onOrderCompleted(order, price);
    }

    private void onSubmitError(Throwable e) {

        // 重置滑块
        view.resetSlideView();

        showNetworkError(e, R.string.network_error, view, userRepository);

        // 加载一遍，看一下订单状态
        loadOrderDetail();
    }

    private double parsePrice(String priceString) {

        try {
            return Double.valueOf(priceString);

        } catch (Exception e) {
            return 0;
        }
    }

    @Override public void loadOrderDetail() {

        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onOrderLoaded, this::onOrderDetailError)
        );
    }

    private void onOrderLoaded(OrderVO order) {

        view.onOrderStatusChanged(order);
    }

    private void onOrderDetailError(Throwable e) {

        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    /**
     * On success, the returned order goes to onContinued, which opens the ongoing-order screen.
     * Errors only report the network failure.
     */
    @Override public void continueToServer() {

        subscriptions.add(orderRepository.contToServer(orderUuid)
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(this::onContinueStart)
            .doAfterTerminate(this::onContinueEnd)
            .subscribe(this::onContinueSuccess, this::onContinueError)
        );
    }

    private void onContinueStart() {
        view.showLoadingView(false);
    }

    private void onContinueEnd() {
        view.hideLoadingView();
    }

    private void onContinueSuccess(OrderVO order) {

        view.onContinued(order);
    }

    private void onContinueError(Throwable e) {

        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    /**
     * Runs on the main thread. Code 100 always reloads the fare items. Code 20203 reloads the
     * order detail only when the push names this order and the page is visible, so a stopped page
     * does not refresh. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onOrderEvent(OrderEvent event) {

        switch (event.code) {

            case 100:

                loadFareItems();
                break;

            case 20203:

                if (event.data == null) {
                    return;
                }

                SocketPushContent content = ((SocketPushContent) event.data);
                if (!content.data.orderUuid.equals(orderUuid)) {
                    return;
                }

                // 该界面可见时，才需要加载订单状态
                if (visible) {
                    loadOrderDetail();
                }
                break;
        }
    }
}
