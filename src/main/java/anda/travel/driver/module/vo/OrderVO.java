/*
 * Holds the order data the order screens work with, copied from an OrderEntity. It adds null-safe
 * getters, display strings such as cancel party, departure time and tip, and map points. It also
 * answers button and flow questions: whether the fare must be confirmed and whether cancel is
 * allowed. Most fields are boxed, so a value missing from the entity stays null. The getters turn
 * null into "" or null instead of failing.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.NumberUtil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

/**
 * 订单（界面使用）
 */
public class OrderVO implements Serializable {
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
    public Double tempPrice;
    public List<OrderCostEntity.CostItemBean> orderCostItemBean;
    public PassengerVO passenger;
    public DriverVO driver;

    public Boolean distribute;
    public Boolean redistribute;
    public Integer actualPassNum;
    public Integer loops;
    public Integer loopCnt;
    /**
     * Unlike the other fields, this flag is private and is only read and written through its
     * accessors.
     */
    private boolean ignoreCenterMileage;

    /**
     * A null entity gives an OrderVO with every field null. Otherwise fastjson writes the entity
     * to JSON and reads it back, copying properties with matching names, nested passenger and
     * driver included.
     */
    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null) {
            return new OrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    /**
     * 取消方：1 乘客，2 司机，其他为平台
     */
    public String getCancelObject() {
        // A null cancelObject gives "", unlike any other unknown value, which shows as the
        // platform.
        if (cancelObject == null) {
            return "";
        }
        switch (cancelObject) {
            case 1:
                return "乘客";
            case 2:
                return "司机";
            default:
                return "平台";
        }
    }

    public String getStrDepartTime() {
        // Without a departure time this returns "" instead of formatting epoch 0.
        return departTime == null ? "" : DateUtil.formatDateTime(departTime);
    }

    /**
     * 调度费；无调度费时为 ""
     */
    public String getStrTip() {
        // Both zero and negative tips count as no tip, so 0.0 gives "" rather than a formatted
        // zero.
        return (tip == null || tip <= 0) ? "" : NumberUtil.formatMoney(tip);
    }

    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }

    public LatLng getOriginLatLng() {
        // Returns null if either coordinate is missing, so callers must check before putting it on
        // the map.
        return (originLat == null || originLng == null) ? null : new LatLng(originLat, originLng);
    }

    public LatLng getDestLatLng() {
        return (destLat == null || destLng == null) ? null : new LatLng(destLat, destLng);
    }

    public String getPassengerPhone() {
        // Returns "" when there is no passenger object. If a passenger exists, its mobile field is
        // returned as it is.
        return passenger == null ? "" : passenger.mobile;
    }

    /**
     * 乘客手机尾号（后四位）
     */
    public String getPassengerPhoneEnd() {
        String phone = getPassengerPhone();
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Example: "123456" gives "3456". A number of four characters or fewer is returned whole,
        // and an empty or null one gives "".
        return phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
    }

    public String getPassengerUuid() {
        // Unlike the phone getters, this returns null, not "", when there is no passenger.
        return passenger == null ? null : passenger.uuid;
    }

    public String getDistributeToOtherNotice() {
        return "该订单已改派给其他司机";
    }

    /**
     * 服务端已算出车费时进入确认车费，否则由司机输入车费
     */
    public boolean isNeedCalculate() {
        // A null fare or a fare of 0 or less gives false, which sends the driver to the input
        // step.
        return drvTotalFare != null && drvTotalFare > 0;
    }

    /**
     * 乘客上车前可以取消
     */
    public boolean showCancelBtn() {
        // A missing sub-status hides the button. A value of exactly 20400 or higher also hides it.
        return subStatus != null && subStatus < 20400;
    }

    public boolean isIgnoreCenterMileage() {
        return ignoreCenterMileage;
    }

    public void setIgnoreCenterMileage(boolean ignoreCenterMileage) {
        this.ignoreCenterMileage = ignoreCenterMileage;
    }

    /**
     * Takes a primitive double, so once this setter is used the boxed tempPrice field can't be set
     * back to null through it.
     */
    public void setTempPrice(double tempPrice) {
        this.tempPrice = tempPrice;
    }

    public void setDistribute(Boolean distribute) {
        this.distribute = distribute;
    }

    public void setRedistribute(Boolean redistribute) {
        this.redistribute = redistribute;
    }

    public void setLoops(Integer loops) {
        this.loops = loops;
    }

    public void setLoopCnt(Integer loopCnt) {
        this.loopCnt = loopCnt;
    }
}
