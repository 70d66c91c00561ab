/*
 * Presenter behind the payment screen. All server calls use orderUuid and are added to
 * subscriptions, and failures go to the shared network error handling. Both the resume check and
 * cash confirmation end in onOrderLoaded, which tells the view the order is paid only when the
 * reloaded mainStatus is 40. WeChat payment sends the device's local IPv4 address with the request
 * and passes the reply to WxPayUtils.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.pay.WxPayUtils;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.utils.RxUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import javax.inject.Inject;

public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {

    OrderPayContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    String orderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * Each return to the page checks whether the order got paid meanwhile (e.g. by the passenger).
     */
    @Override
    public void attach() {
        super.attach();
        isActive = true;
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderLoaded, this::onError));
    }

    /**
     * Any other status, null included, leaves the screen as it is, so the driver can retry.
     */
    private void onOrderLoaded(OrderVO order) {
        if (order.mainStatus != null && order.mainStatus == 40) {
            view.onOrderPaid(order);
        }
    }

    /**
     * The cash stays with the driver; the server takes the commission from the balance.
     */
    @Override
    public void confirmCash() {
        // The order is reloaded after the balance payment, so the view reacts to the server's
        // status rather than assuming success; loading is hidden whether the chain completes or
        // fails.
        subscriptions.add(orderRepository.payByBalance(orderUuid)
                .flatMap(msg -> orderRepository.reqOrderDetail(orderUuid))
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onOrderLoaded, this::onError));
    }

    @Override
    public void payByWechat() {
        subscriptions.add(orderRepository.payByWechat(localIp(), orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(info -> WxPayUtils.getInstance(view.getContext()).pay(info), this::onError));
    }

    @Override
    public void hurryPay() {
        subscriptions.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::toast, this::onError));
    }

    private void onError(Throwable e) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    private static String localIp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }
}
