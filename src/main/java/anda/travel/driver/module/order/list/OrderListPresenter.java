/*
 * Backs the trip list. It loads the driver's info when subscribed, fetches order summaries for a
 * date range page by page, and opens one order only after fetching its detail. page records the
 * last page shown: refreshOrders resets it, and loadMoreOrders advances it only when a page brings
 * results. Every request is added to subscriptions, and failures go to showNetworkError.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.OrderSummaryEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 行程列表：按日期范围分页加载（每次刷新从第1页起），点开一单先取其详情
 */
public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {

    private final OrderListContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final DutyRepository dutyRepository;

    /**
     * Last page loaded into the list. It starts at 1 and changes only on a successful refresh or a
     * non-empty load more.
     */
    private int page = 1;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository,
                              UserRepository userRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    public void subscribe() {
        isActive = true;
        loadDriverInfo();
    }

    public void unSubscribe() {
        detach();
    }

    @Override
    public void loadOrders(int orderType, String beginTime, String endTime) {
        refreshOrders(beginTime, endTime);
    }

    public void refreshOrders(String startDate, String endDate) {
        // Always requests page 1. stopRefreshing runs after success or error alike, so the refresh
        // indicator always ends.
        subscriptions.add(orderRepository.reqOrderList(1, startDate, endDate)
                .map(this::toSummaries)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(view::stopRefreshing)
                .subscribe(orders -> {
                    // Reset only once page 1 has arrived, so a failed refresh leaves the old
                    // paging in place.
                    page = 1;
                    view.showOrders(orders);
                }, e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    public void loadMoreOrders(String startDate, String endDate) {
        // Example: after a refresh page is 1, so this asks for page 2. If page 2 returns three
        // orders, page becomes 2. If it returns none, page stays 1 and the next call asks for page
        // 2 again.
        subscriptions.add(orderRepository.reqOrderList(page + 1, startDate, endDate)
                .map(this::toSummaries)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(view::stopLoadingMore)
                .subscribe(orders -> {
                    if (!orders.isEmpty()) {
                        page++;
                        view.appendOrders(orders);
                    }
                }, e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    private List<OrderSummaryVO> toSummaries(List<OrderSummaryEntity> entities) {
        List<OrderSummaryVO> orders = new ArrayList<>();
        // A null list from the server becomes an empty list, so the view never receives null.
        if (entities != null) {
            for (OrderSummaryEntity entity : entities) {
                orders.add(OrderSummaryVO.createFrom(entity));
            }
        }
        return orders;
    }

    /**
     * An order on its way (20200-20400) can only be continued on duty.
     */
    @Override
    public void loadOrderDetail(String orderUuid) {
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(order -> {
                    // Both bounds are inclusive, so 20200 and 20400 count as on the way; a null
                    // subStatus never does. Example: an order with subStatus 20300 shows the tip
                    // while the driver is off duty, and opens directly while on duty.
                    boolean onTheWay = order.subStatus != null && order.subStatus >= 20200 && order.subStatus <= 20400;
                    if (onTheWay && !dutyRepository.getIsOnDuty()) {
                        view.showNotStartedTip(order);
                    } else {
                        view.navigateToOrder(order);
                    }
                }, e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public void loadDriverInfo() {
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showDriverInfo, e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
