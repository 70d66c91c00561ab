/*
 * Serves order data from an in-memory map keyed by order id and builds mock heat-map points. Only
 * the two reqOrderDetail overloads and findOrderHeatMap produce data. cacheOrder has an empty
 * body, so nothing in this class writes to the map. Every other OrderSource operation returns null
 * instead of an Observable, so callers must get those results from another source. Instances are
 * created through the @Inject constructor, so Dagger can supply this class wherever an
 * OrderSource-backed local source is needed.
 */
package anda.travel.driver.data.order.local;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * <p>
 * DESC: 缓存订单数据源
 * <p>
 */
public class OrderLocalSource implements OrderSource {

    // 缓存中的订单<orderID : OrderEntity>
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    /**
     * No-argument injectable constructor, so the generated factory needs no providers. Each new
     * instance starts with its own empty order map.
     */
    @Inject
    public OrderLocalSource() {
    }

    /**
     * 请求订单详情
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // The map lookup runs when this method is called, not when the Observable is subscribed.
        // Any later map change is not seen by an Observable already returned. An id missing from
        // the map makes get return null, and that null is the value handed to just.
        return Observable.just(mOrders.get(orderId));
    }

    /**
     * 请求订单详情
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isTimer) {
        // With isTimer set the map is never read; timer-driven requests take the Observable.empty path
        // instead.
        if (isTimer) {
            // An empty Observable completes without emitting, so subscribers get onCompleted and
            // no order. A timer-driven caller receives nothing from this source whether or not the
            // id is cached.
            return Observable.empty();
        }
        // Same eager lookup as the single-argument overload; the value is read now and wrapped.
        return Observable.just(mOrders.get(orderId));
    }

    /**
     * 生成随机的模拟热力图数据
     */
    @Override
    public Observable<List<HeatMapEntity>> findOrderHeatMap(int hour) {
        // Builds a new list on each call, so subscribers never share one list between calls.
        List<HeatMapEntity> entities = new ArrayList<>();
        // Always produces exactly 20 points; the hour argument does not change the count or the
        // positions.
        for (int i = 0; i < 20; i++) {
            HeatMapEntity entity = new HeatMapEntity();
            // Math.random() is in [0, 1), so the offset lies in [-0.25, 0.25). For example, a draw
            // of 0.8 gives 0.8 * 0.5 - 0.25 = 0.15.
            double latOffset = Math.random() * 0.5 - 0.25;
            double lngOffset = Math.random() * 0.5 - 0.25;
            // Every generated entry gets hour 1, whatever hour was requested.
            entity.setHour(1);
            // Destination and origin are set from the same offsets, so each point's start and end
            // coordinates are identical strings.
            entity.setDestLatitude(String.valueOf(39.904979 + latOffset));
            entity.setDestLongitude(String.valueOf(116.409640 + lngOffset));
            entity.setLatitude(String.valueOf(39.904979 + latOffset));
            entity.setLongitude(String.valueOf(116.409640 + lngOffset));
            entities.add(entity);
        }
        // Emits the whole list as one item, then completes.
        return Observable.just(entities);
    }

    /**
     * 无操作
     */
    @Override
    public void cacheOrder(OrderEntity entity) {
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> refuseOrder(HashMap<String, String> orderIds) {
        // Returns null, not an Observable, as does every method below marked 无操作. Calling
        // subscribe, map or any other operator on the result throws a NullPointerException, so
        // these calls must be routed to another OrderSource.
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double distance, int mileType) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> completeOrder(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNow, String startTime, String endTime) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> reqSpecialArrive(String orderId, double latitude) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> reqComplainOrder(String orderId, String complainType, String complainContent) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> reqFinish(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderSatus) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> reqCancelOrder(String orderId, int cancelId, String reason) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> payByAlipay(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<WxpayInfo> payByWechat(String ip, String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> payByBalance(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> confirmRouteOrder(ArrayList<String> orderIds) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return null;
    }

    /**
     * 无操作 : 获取顺风车的拼单详情内容
     */
    @Override
    public Observable<ShareOrderEntity> reqCarpoolOrderDetail(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> rushFare(String orderId) {
        return null;
    }

    /**
     * 无操作
     */
    @Override
    public Observable<String> carpoolReCalculateRoute(String orderId) {
        return null;
    }


}
