/*
 * Full order record as the server returns it, and the result type of most OrderSource calls such
 * as reqOrderDetail, acceptOrder and reqDepart. Status, flag and fare fields are boxed, so any of
 * them is null when missing, and unboxing one into a primitive then throws NullPointerException.
 */
package anda.travel.driver.data.entity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 订单详情（服务端返回）
 */
public class OrderEntity {
    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer typeTime;
    public Integer carpool;
    public Integer shareStatus;
    public String shareUuid;
    public Long departTime;
    public String originAddress;
    public String originAddressDetail;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destAddressDetail;
    public Double destLat;
    public Double destLng;
    public Double drvArrLat;
    public Double drvArrLng;
    public Double drvTotalFare;
    public Double totalFare;
    public Double tip;
    public String remark;
    public Double pumpinFare;
    public Double subsidyFare;
    public Integer isPumping;
    public Integer isLateBilling;
    public Integer isVrPhoneNum;
    public Integer canHurryPay;
    public Integer canPickUp;
    public String cancelReason;
    public Integer cancelObject;
    public Integer freeWaitTime;
    public String busiUuid;
    /**
     * Reuses OrderCostEntity.CostItemBean for the fare lines, so the same item type serves both
     * entities.
     */
    public List<OrderCostEntity.CostItemBean> orderCostItemBean;
    public PassengerEntity passenger;
    /**
     * Kept as a raw fastjson JSONObject, so driver fields are read by key rather than through
     * typed fields.
     */
    public JSONObject driver;
}
