/*
 * Implements OrderSource as a singleton facade. Every Observable-returning call is handed to
 * OrderRemoteSource with its arguments unchanged, and the remote Observable is returned as is.
 * cacheOrder is the one method routed to OrderLocalSource. No retry, mapping or caching of results
 * is added at this level, so remote errors reach subscribers directly. changeAddress sits outside
 * the interface, so callers that hold only an OrderSource cannot reach it.
 */
package anda.travel.driver.data.order;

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
import anda.travel.driver.data.order.local.OrderLocalSource;
import anda.travel.driver.data.order.remote.OrderRemoteSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 订单仓库：请求都走服务端（OrderLocalSource 只是缓存桩）
 */
@Singleton
public class OrderRepository implements OrderSource {

    /**
     * Receives only cacheOrder calls.
     */
    private final OrderLocalSource mLocalSource;
    /**
     * Receives every other call, including changeAddress.
     */
    private final OrderRemoteSource mRemoteSource;

    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * Returns the remote Observable as is, with no caching or error handling added here.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        return mRemoteSource.reqOrderDetail(orderId);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isTimer) {
        return mRemoteSource.reqOrderDetail(orderId, isTimer);
    }

    /**
     * hour is passed unchanged to the remote heat map query.
     */
    @Override
    public Observable<List<HeatMapEntity>> findOrderHeatMap(int hour) {
        return mRemoteSource.findOrderHeatMap(hour);
    }

    /**
     * The only call routed to the local source; it returns nothing, so callers get no
     * confirmation.
     */
    @Override
    public void cacheOrder(OrderEntity entity) {
        mLocalSource.cacheOrder(entity);
    }

    /**
     * The map is handed over as is, so the caller builds its keys and values.
     */
    @Override
    public Observable<String> refuseOrder(HashMap<String, String> orderIds) {
        return mRemoteSource.refuseOrder(orderIds);
    }

    /**
     * Passes a caller-built parameter map in the same way; emits an OrderEntity.
     */
    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> orderId) {
        return mRemoteSource.acceptOrder(orderId);
    }

    /**
     * No arguments are sent; emits a NewOrderEntity.
     */
    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mRemoteSource.reqNewOrder();
    }

    /**
     * distance and mileType go through unchanged; emits an OrderEntity.
     */
    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double distance, int mileType) {
        return mRemoteSource.reqArrive(orderId, distance, mileType);
    }

    /**
     * params are sent exactly as the caller built them.
     */
    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return mRemoteSource.reqUpdateFare(params);
    }

    /**
     * Emits a String result rather than an order.
     */
    @Override
    public Observable<String> completeOrder(String orderId) {
        return mRemoteSource.completeOrder(orderId);
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return mRemoteSource.contToServer(orderId);
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return mRemoteSource.confirmFare(params);
    }

    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return mRemoteSource.reqDepart(orderId);
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return mRemoteSource.reqPickUpPas(orderId);
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return mRemoteSource.reqGeton(orderId);
    }

    /**
     * pageNow and the two time strings are forwarded untouched, so their format is whatever the
     * caller supplies.
     */
    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNow, String startTime, String endTime) {
        return mRemoteSource.reqOrderList(pageNow, startTime, endTime);
    }

    /**
     * Only a latitude is passed alongside the order id.
     */
    @Override
    public Observable<String> reqSpecialArrive(String orderId, double latitude) {
        return mRemoteSource.reqSpecialArrive(orderId, latitude);
    }

    /**
     * Emits a ComplainResultEntity for the order.
     */
    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return mRemoteSource.isComplain(orderId);
    }

    /**
     * Type and content strings are forwarded as given.
     */
    @Override
    public Observable<String> reqComplainOrder(String orderId, String complainType, String complainContent) {
        return mRemoteSource.reqComplainOrder(orderId, complainType, complainContent);
    }

    @Override
    public Observable<String> reqFinish(String orderId) {
        return mRemoteSource.reqFinish(orderId);
    }

    /**
     * Takes a caller-built params map again; emits the resulting order.
     */
    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return mRemoteSource.acceptRedistributeOrder(params);
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return mRemoteSource.dispatchComplete(params);
    }

    /**
     * The parameter name orderSatus is kept the same through all three layers.
     */
    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderSatus) {
        return mRemoteSource.cancelDescription(orderSatus);
    }

    /**
     * cancelId is an int and reason is free text; both go through untouched.
     */
    @Override
    public Observable<String> reqCancelOrder(String orderId, int cancelId, String reason) {
        return mRemoteSource.reqCancelOrder(orderId, cancelId, reason);
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mRemoteSource.payByAlipay(orderId);
    }

    /**
     * Unlike the other payment calls, this one also takes the client ip and emits WxpayInfo rather
     * than a String.
     */
    @Override
    public Observable<WxpayInfo> payByWechat(String ip, String orderId) {
        return mRemoteSource.payByWechat(ip, orderId);
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mRemoteSource.payByBalance(orderId);
    }

    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return mRemoteSource.reqGrab(params);
    }

    /**
     * The list is joined into one comma-separated string only inside OrderRemoteSource, so ids
     * must not contain commas themselves.
     */
    @Override
    public Observable<String> confirmRouteOrder(ArrayList<String> orderIds) {
        return mRemoteSource.confirmRouteOrder(orderIds);
    }

    /**
     * getRealtimeFare, orderFare and reqFareItems are separate remote calls that all emit
     * OrderCostEntity.
     */
    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mRemoteSource.getRealtimeFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mRemoteSource.orderFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mRemoteSource.reqFareItems(orderId);
    }

    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return mRemoteSource.lateBilling(orderId);
    }

    /**
     * Emits an OrderCheckEntity that carries a single status.
     */
    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return mRemoteSource.reqGrabCheck(orderId);
    }

    /**
     * Emits the ShareOrderEntity carpool view.
     */
    @Override
    public Observable<ShareOrderEntity> reqCarpoolOrderDetail(String orderId) {
        return mRemoteSource.reqCarpoolOrderDetail(orderId);
    }

    /**
     * Takes no id; emits an OrderHomeStatusEntity whose orderDetailBean holds the order.
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    /**
     * rushFare and carpoolReCalculateRoute both emit plain String results.
     */
    @Override
    public Observable<String> rushFare(String orderId) {
        return mRemoteSource.rushFare(orderId);
    }

    @Override
    public Observable<String> carpoolReCalculateRoute(String orderId) {
        return mRemoteSource.carpoolReCalculateRoute(orderId);
    }

    /**
     * Not part of OrderSource, so it is reachable only through an OrderRepository reference.
     */
    public Observable<OrderEntity> changeAddress(String orderId, String address, String addressDetail,
                                                 double lat, double lng) {
        return mRemoteSource.changeAddress(orderId, address, addressDetail, lat, lng);
    }
}
