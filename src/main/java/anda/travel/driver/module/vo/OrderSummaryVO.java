/*
 * Turns an OrderSummaryEntity into list-row data and gives null-safe getters for the time, the
 * addresses and the formatted fare.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.OrderSummaryEntity;
import anda.travel.utils.NumberUtil;

import com.alibaba.fastjson.JSON;

public class OrderSummaryVO {
    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer carpool;
    public Long departTime;
    public String originAddress;
    public String destAddress;
    public Double totalFare;

    /**
     * A null entity gives an empty summary. Otherwise fastjson copies properties with matching
     * names through a JSON round trip.
     */
    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        if (entity == null) {
            return new OrderSummaryVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), OrderSummaryVO.class);
    }

    /**
     * A missing departure time comes back as 0 instead of failing when unboxed.
     */
    public long getDepartTime() {
        return departTime == null ? 0 : departTime;
    }

    /**
     * The address getters return "" for null, so text views never receive null.
     */
    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }

    /**
     * totalFare is passed to NumberUtil.formatMoney as stored, null included.
     */
    public String getStrFare() {
        return NumberUtil.formatMoney(totalFare);
    }
}
