/*
 * Turns a BillEntity into a total and a list of bill items for display.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.BillEntity;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BillVO {
    public Double total;
    public List<BillEntity.BillItem> bills;

    /**
     * A null entity gives an empty BillVO with total and bills both null. Otherwise the JSON round
     * trip copies properties with matching names.
     */
    public static BillVO createFrom(BillEntity entity) {
        if (entity == null) {
            return new BillVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillVO.class);
    }
}
