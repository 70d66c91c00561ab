/*
 * When attached, checks whether an order already has a complaint; on request, submits a complaint
 * through the order repository. setOrderUuid has to be called before attach and complain, because
 * both requests send the stored uuid. Results and errors go to the view.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    OrderComplainContract.View view;
    UserRepository userRepository;
    OrderRepository orderRepository;
    String orderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, UserRepository userRepository,
                                  OrderRepository orderRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void attach() {
        super.attach();
        isActive = true;
        subscriptions.add(orderRepository.isComplain(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                    // Only a non-null value of 1 marks the order as already complained; null or
                    // any other value leaves the form usable.
                    if (result.isComplain != null && result.isComplain == 1) {
                        view.showComplained();
                    }
                }, this::onError));
    }

    @Override
    public void complain(String complainType, String complainContent) {
        // Rejects only when both are empty. A null type with content "" stops here, while a set
        // type with empty content is sent.
        if (TextUtils.isEmpty(complainType) && TextUtils.isEmpty(complainContent)) {
            view.toast("请选择或填写投诉内容");
            return;
        }
        subscriptions.add(orderRepository.reqComplainOrder(orderUuid, complainType, complainContent)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::onComplainSuccess, this::onError));
    }

    private void onError(Throwable e) {
        // Every failure goes through BasePresenter's showNetworkError, together with the
        // network_error string id, the view and the user repository.
        showNetworkError(e, R.string.network_error, view, userRepository);
    }
}
