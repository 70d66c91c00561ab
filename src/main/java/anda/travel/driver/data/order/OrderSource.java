/*
 * Contract for all order operations, implemented by both OrderRepository and OrderRemoteSource.
 * Every operation except cacheOrder returns an rx Observable that emits the entity for that
 * request, and cacheOrder is a void call. In OrderRemoteSource each method maps to one OrderApi
 * call, and OrderRepository forwards to that implementation, so a method added here must be added
 * to both classes.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 订单数据源
 */
public interface OrderSource {

    /**
     * Emits the full OrderEntity record.
     */
    Observable<OrderEntity> reqOrderDetail(String orderId);

    Observable<OrderEntity> reqOrderDetail(String orderId, boolean isTimer);

    Observable<List<HeatMapEntity>> findOrderHeatMap(int hour);

    /**
     * Void; OrderRemoteSource implements it as an empty method.
     */
    void cacheOrder(OrderEntity entity);

    /**
     * Takes a caller-built parameter map, as do acceptOrder, reqUpdateFare, confirmFare,
     * acceptRedistributeOrder, dispatchComplete and reqGrab.
     */
    Observable<String> refuseOrder(HashMap<String, String> orderIds);

    Observable<OrderEntity> acceptOrder(HashMap<String, String> orderId);

    /**
     * Takes no arguments and emits a NewOrderEntity.
     */
    Observable<NewOrderEntity> reqNewOrder();

    Observable<OrderEntity> reqArrive(String orderId, double distance, int mileType);

    Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params);

    Observable<String> completeOrder(String orderId);

    Observable<OrderEntity> contToServer(String orderId);

    Observable<OrderEntity> confirmFare(HashMap<String, String> params);

    Observable<OrderEntity> reqDepart(String orderId);

    Observable<OrderEntity> reqPickUpPas(String orderId);

    Observable<OrderEntity> reqGeton(String orderId);

    /**
     * pageNow selects the page; emits summaries rather than full orders.
     */
    Observable<List<OrderSummaryEntity>> reqOrderList(int pageNow, String startTime, String endTime);

    Observable<String> reqSpecialArrive(String orderId, double latitude);

    Observable<ComplainResultEntity> isComplain(String orderId);

    Observable<String> reqComplainOrder(String orderId, String complainType, String complainContent);

    Observable<String> reqFinish(String orderId);

    Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params);

    Observable<String> dispatchComplete(HashMap<String, String> params);

    /**
     * orderSatus is passed as a string, not as a number.
     */
    Observable<CancelDesEntity> cancelDescription(String orderSatus);

    Observable<String> reqCancelOrder(String orderId, int cancelId, String reason);

    Observable<String> payByAlipay(String orderId);

    /**
     * Also needs the client ip; emits WxpayInfo instead of a String.
     */
    Observable<WxpayInfo> payByWechat(String ip, String orderId);

    Observable<String> payByBalance(String orderId);

    Observable<OrderEntity> reqGrab(HashMap<String, String> params);

    /**
     * Takes a list, which OrderRemoteSource joins with commas before the API call.
     */
    Observable<String> confirmRouteOrder(ArrayList<String> orderIds);

    /**
     * getRealtimeFare, orderFare and reqFareItems all emit OrderCostEntity.
     */
    Observable<OrderCostEntity> getRealtimeFare(String orderId);

    Observable<OrderCostEntity> orderFare(String orderId);

    Observable<OrderCostEntity> reqFareItems(String orderId);

    Observable<OrderEntity> lateBilling(String orderId);

    /**
     * Emits an OrderCheckEntity holding a single status.
     */
    Observable<OrderCheckEntity> reqGrabCheck(String orderId);

    Observable<ShareOrderEntity> reqCarpoolOrderDetail(String orderId);

    /**
     * Takes no arguments.
     */
    Observable<OrderHomeStatusEntity> reqHomeStatus();

    Observable<String> rushFare(String orderId);

    Observable<String> carpoolReCalculateRoute(String orderId);
}
