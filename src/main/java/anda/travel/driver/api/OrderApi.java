/*
 * Declares the order calls as Retrofit form POSTs returning RxJava 1 Observables: order detail and
 * lists, heat map, accept and refuse, the step calls, fares, cancel, complaint, payment and
 * carpool routes. Most name the order by an orderUuid field. Calls whose parameters vary take a
 * @FieldMap so the caller chooses the fields, and many steps answer with the updated OrderEntity.
 */
package anda.travel.driver.api;

import java.util.List;
import java.util.Map;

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
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 订单接口
 */
public interface OrderApi {

    @FormUrlEncoded
    @POST("reqOrderDetail")
    Observable<OrderEntity> reqOrderDetail(@Field("orderUuid") String orderUuid);

    /**
     * hour is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("findOrderHeatMap")
    Observable<List<HeatMapEntity>> findOrderHeatMap(@Field("hour") int hour);

    /**
     * Map entries become form fields; a null key or value makes Retrofit fail while building the
     * request.
     */
    @FormUrlEncoded
    @POST("refuseOrder")
    Observable<String> refuseOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("acceptOrder")
    Observable<OrderEntity> acceptOrder(@FieldMap Map<String, String> params);

    /**
     * No parameters, so it posts an empty body.
     */
    @POST("reqNewOrder")
    Observable<NewOrderEntity> reqNewOrder();

    /**
     * price goes out as Double's text, e.g. 12.5 as "12.5"; useTime is an int sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("reqArrive")
    Observable<OrderEntity> reqArrive(@Field("orderUuid") String orderUuid, @Field("price") double price,
                                      @Field("useTime") int useTime);

    @FormUrlEncoded
    @POST("reqUpdateFare")
    Observable<OrderEntity> reqUpdateFare(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("completeOrder")
    Observable<String> completeOrder(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("contToServer")
    Observable<OrderEntity> contToServer(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("confirmFare")
    Observable<OrderEntity> confirmFare(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reqDepart")
    Observable<OrderEntity> reqDepart(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("reqPickUpPas")
    Observable<OrderEntity> reqPickUpPas(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("reqGeton")
    Observable<OrderEntity> reqGeton(@Field("orderUuid") String orderUuid);

    /**
     * This list's page field is named pageNow, unlike the page fields elsewhere; null times are
     * left out.
     */
    @FormUrlEncoded
    @POST("reqOrderList")
    Observable<List<OrderSummaryEntity>> reqOrderList(@Field("pageNow") int pageNow,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("reqSpecialArrive")
    Observable<String> reqSpecialArrive(@Field("orderUuid") String orderUuid, @Field("latitude") double latitude);

    @FormUrlEncoded
    @POST("isComplain")
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("reqComplainOrder")
    Observable<String> reqComplainOrder(@Field("orderUuid") String orderUuid,
                                        @Field("complainType") String complainType,
                                        @Field("complainContent") String complainContent);

    @FormUrlEncoded
    @POST("reqFinish")
    Observable<String> reqFinish(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("acceptRedistributeOrder")
    Observable<OrderEntity> acceptRedistributeOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("dispatchComplete")
    Observable<String> dispatchComplete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cancelDescription")
    Observable<CancelDesEntity> cancelDescription(@Field("orderStatus") String orderStatus);

    /**
     * cancelId is an int, and a null reason is dropped from the form.
     */
    @FormUrlEncoded
    @POST("reqCancelOrder")
    Observable<String> reqCancelOrder(@Field("orderUuid") String orderUuid, @Field("cancelId") int cancelId,
                                      @Field("reason") String reason);

    @FormUrlEncoded
    @POST("payByAlipay")
    Observable<String> payByAlipay(@Field("orderUuid") String orderUuid);

    /**
     * ip comes before orderUuid in the signature, and both are Strings, so the order is not
     * checked at compile time.
     */
    @FormUrlEncoded
    @POST("payByWechat")
    Observable<WxpayInfo> payByWechat(@Field("ip") String ip, @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("payByBalance")
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("reqGrab")
    Observable<OrderEntity> reqGrab(@FieldMap Map<String, String> params);

    /**
     * orderUuids is a single string field, so several uuids must be joined by the caller in the
     * form the server reads.
     */
    @FormUrlEncoded
    @POST("confirmRouteOrder")
    Observable<String> confirmRouteOrder(@Field("orderUuids") String orderUuids);

    /**
     * getRealtimeFare, orderFare and reqFareItems share one request shape and the OrderCostEntity
     * result; only the path differs.
     */
    @FormUrlEncoded
    @POST("getRealtimeFare")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("orderFare")
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("reqFareItems")
    Observable<OrderCostEntity> reqFareItems(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("lateBilling")
    Observable<OrderEntity> lateBilling(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("reqGrabCheck")
    Observable<OrderCheckEntity> reqGrabCheck(@Field("orderUuid") String orderUuid);

    /**
     * Takes shareUuid, not orderUuid.
     */
    @FormUrlEncoded
    @POST("reqCarpoolOrderDetail")
    Observable<ShareOrderEntity> reqCarpoolOrderDetail(@Field("shareUuid") String shareUuid);

    @POST("reqHomeStatus")
    Observable<OrderHomeStatusEntity> reqHomeStatus();

    @FormUrlEncoded
    @POST("rushFare")
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("carpoolReCalculateRoute")
    Observable<String> carpoolReCalculateRoute(@Field("orderUuid") String orderUuid);

    /** Changes the address the driver is heading for: the pickup before boarding, else the destination. */
    @FormUrlEncoded
    @POST("changeAddress")
    Observable<OrderEntity> changeAddress(@Field("orderUuid") String orderUuid, @Field("address") String address,
                                          @Field("addressDetail") String addressDetail,
                                          @Field("lat") double lat, @Field("lng") double lng);
}
