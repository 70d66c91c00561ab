/*
 * Implements OrderSource by handing each call to the injected OrderApi and returning its
 * Observable unchanged. Only confirmRouteOrder reshapes its input, and cacheOrder does nothing, so
 * this layer holds no state beyond its injected fields. changeAddress is an extra public method
 * outside the interface, and OrderRepository calls it directly.
 */
package anda.travel.driver.data.order.remote;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.data.entity.CancelDesEntity;
import anda.travel.driver.data.entity.ComplainResultEntity;
import anda.travel.driver.data.entity.HeatMapEntity;
import anda.travel.driver.data.entity.NewOrderEntity;
import anda.travel.driver.data.entity.OrderCheckEntity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.OrderHomeStatusEntity;
import anda.travel.driver.data.entity.OrderSummaryEntity;
import anda.travel.driver.data.entity.ShareOrderEntity;
import anda.travel.driver.data.entity.WxpayInfo;
import anda.travel.driver.data.order.OrderSource;
import anda.travel.driver.data.user.UserRepository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 订单远程数据源
 */
public class OrderRemoteSource implements OrderSource {

    /**
     * Target of every forwarded call.
     */
    private final OrderApi mOrderApi;
    private final UserRepository mUserRepository;

    @Inject
    public OrderRemoteSource(OrderApi orderApi, UserRepository userRepository) {
        mOrderApi = orderApi;
        mUserRepository = userRepository;
    }

    /**
     * Returns the OrderApi Observable with no mapping, retry or error handling.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        return mOrderApi.reqOrderDetail(orderId);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isTimer) {
        return mOrderApi.reqOrderDetail(orderId);
    }

    /**
     * hour goes to the API as an int.
     */
    @Override
    public Observable<List<HeatMapEntity>> findOrderHeatMap(int hour) {
        return mOrderApi.findOrderHeatMap(hour);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    @Override
    public void cacheOrder(OrderEntity entity) {
    }

    /**
     * The map goes to OrderApi unchanged; callers build its keys.
     */
    @Override
    public Observable<String> refuseOrder(HashMap<String, String> orderIds) {
        return mOrderApi.refuseOrder(orderIds);
    }

    /**
     * Passes the parameter map through in the same way; emits the order.
     */
    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> orderId) {
        return mOrderApi.acceptOrder(orderId);
    }

    /**
     * Takes no arguments from the caller.
     */
    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mOrderApi.reqNewOrder();
    }

    /**
     * orderId, distance and mileType are passed in the same order.
     */
    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double distance, int mileType) {
        return mOrderApi.reqArrive(orderId, distance, mileType);
    }

    /**
     * params reach OrderApi unchanged.
     */
    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return mOrderApi.reqUpdateFare(params);
    }

    /**
     * Emits a String rather than an OrderEntity.
     */
    @Override
    public Observable<String> completeOrder(String orderId) {
        return mOrderApi.completeOrder(orderId);
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return mOrderApi.contToServer(orderId);
    }

    /**
     * params reach OrderApi unchanged; emits an OrderEntity.
     */
    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return mOrderApi.confirmFare(params);
    }

    /**
     * reqDepart, reqPickUpPas and reqGeton each send only the order id and emit an OrderEntity.
     */
    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return mOrderApi.reqDepart(orderId);
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return mOrderApi.reqPickUpPas(orderId);
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return mOrderApi.reqGeton(orderId);
    }

    /**
     * Paging and time-range arguments reach OrderApi exactly as given.
     */
    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNow, String startTime, String endTime) {
        return mOrderApi.reqOrderList(pageNow, startTime, endTime);
    }

    /**
     * Sends the latitude only, together with the order id.
     */
    @Override
    public Observable<String> reqSpecialArrive(String orderId, double latitude) {
        return mOrderApi.reqSpecialArrive(orderId, latitude);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return mOrderApi.isComplain(orderId);
    }

    /**
     * Complaint type and content are sent as given.
     */
    @Override
    public Observable<String> reqComplainOrder(String orderId, String complainType, String complainContent) {
        return mOrderApi.reqComplainOrder(orderId, complainType, complainContent);
    }

    @Override
    public Observable<String> reqFinish(String orderId) {
        return mOrderApi.reqFinish(orderId);
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return mOrderApi.acceptRedistributeOrder(params);
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return mOrderApi.dispatchComplete(params);
    }

    /**
     * orderSatus is the parameter name kept from OrderSource.
     */
    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderSatus) {
        return mOrderApi.cancelDescription(orderSatus);
    }

    /**
     * cancelId and reason are forwarded together with the order id.
     */
    @Override
    public Observable<String> reqCancelOrder(String orderId, int cancelId, String reason) {
        return mOrderApi.reqCancelOrder(orderId, cancelId, reason);
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mOrderApi.payByAlipay(orderId);
    }

    /**
     * ip is passed first and orderId second, matching the OrderApi signature.
     */
    @Override
    public Observable<WxpayInfo> payByWechat(String ip, String orderId) {
        return mOrderApi.payByWechat(ip, orderId);
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mOrderApi.payByBalance(orderId);
    }

    /**
     * The caller-built map is sent as is; emits an OrderEntity.
     */
    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return mOrderApi.reqGrab(params);
    }

    /**
     * TextUtils.join puts a comma between ids, so ["a","b"] becomes "a,b". Ids must not contain
     * commas themselves, and a null list throws before any request is made.
     */
    @Override
    public Observable<String> confirmRouteOrder(ArrayList<String> orderIds) {
        return mOrderApi.confirmRouteOrder(TextUtils.join(",", orderIds));
    }

    /**
     * getRealtimeFare, orderFare and reqFareItems are distinct OrderApi calls with the same
     * OrderCostEntity result type.
     */
    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mOrderApi.getRealtimeFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mOrderApi.orderFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mOrderApi.reqFareItems(orderId);
    }

    /**
     * Emits an OrderEntity.
     */
    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return mOrderApi.lateBilling(orderId);
    }

    /**
     * Emits an OrderCheckEntity.
     */
    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return mOrderApi.reqGrabCheck(orderId);
    }

    /**
     * Emits the ShareOrderEntity for the carpool order.
     */
    @Override
    public Observable<ShareOrderEntity> reqCarpoolOrderDetail(String orderId) {
        return mOrderApi.reqCarpoolOrderDetail(orderId);
    }

    /**
     * Takes no arguments and emits an OrderHomeStatusEntity.
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.reqHomeStatus();
    }

    /**
     * rushFare and carpoolReCalculateRoute both emit plain String results.
     */
    @Override
    public Observable<String> rushFare(String orderId) {
        return mOrderApi.rushFare(orderId);
    }

    @Override
    public Observable<String> carpoolReCalculateRoute(String orderId) {
        return mOrderApi.carpoolReCalculateRoute(orderId);
    }

    /**
     * All five arguments are forwarded in order; lat and lng are primitives, so they can never be
     * null.
     */
    public Observable<OrderEntity> changeAddress(String orderId, String address, String addressDetail,
                                                 double lat, double lng) {
        return mOrderApi.changeAddress(orderId, address, addressDetail, lat, lng);
    }
}
