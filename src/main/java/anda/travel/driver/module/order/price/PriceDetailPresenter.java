/*
 * Loads the fare items of one order and passes them to the view's showCost; errors go through the
 * shared network error handler. onStart marks it active and onStop detaches, dropping pending
 * requests. setOrderUuid must be called before loadFareItems.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

/**
 * 账单明细
 */
public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {

    PriceDetailContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    /**
     * An empty or null value means no request is made.
     */
    String orderUuid;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * Without an order uuid the cost passed in by the caller stays on screen.
     */
    @Override
    public void loadFareItems() {
        if (TextUtils.isEmpty(orderUuid)) {
            return;
        }
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showCost,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    public void onStart() {
        isActive = true;
    }

    public void onStop() {
        // Detaching in onStop cancels a load still running when the screen goes to the background.
        detach();
    }
}
