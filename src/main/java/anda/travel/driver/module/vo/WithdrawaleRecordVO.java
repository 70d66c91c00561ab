/*
 * Turns a WithdrawalRecordEntity into one withdrawal row: the cash uuid, the amount, a status code
 * and the creation time.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.WithdrawalRecordEntity;

import com.alibaba.fastjson.JSON;

public class WithdrawaleRecordVO {
    public String cashUuid;
    public Double money;
    public Integer status;
    public Long createTime;

    /**
     * A null entity gives an empty record. Otherwise fastjson copies properties with matching
     * names through a JSON round trip.
     */
    public static WithdrawaleRecordVO createFrom(WithdrawalRecordEntity entity) {
        if (entity == null) {
            return new WithdrawaleRecordVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), WithdrawaleRecordVO.class);
    }
}
