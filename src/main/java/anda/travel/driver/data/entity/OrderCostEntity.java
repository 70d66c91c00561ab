/*
 * Fare breakdown returned by getRealtimeFare, orderFare and reqFareItems: a list of named fare
 * items plus a total.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OrderCostEntity implements Serializable {
    public List<CostItemBean> costItemBean;
    public Double totalFare;

    public OrderCostEntity() {
    }

    public OrderCostEntity(List<CostItemBean> costItemBean, Double totalFare) {
        this.costItemBean = costItemBean;
        this.totalFare = totalFare;
    }

    /**
     * One named fare line, also reused by OrderEntity.orderCostItemBean; it is Serializable so the
     * parent list can be serialized along with it.
     */
    public static class CostItemBean implements Serializable {
        public String name;
        public Double fare;
    }
}
