/*
 * Carpool order view returned by reqCarpoolOrderDetail: the uuid of the current order, an isPlan
 * flag and the orders that share the trip.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class ShareOrderEntity {
    public String currentOrderUuid;
    public int isPlan;
    /**
     * Null when not set; each entry is a ShareOrderListBean.
     */
    public List<ShareOrderListBean> shareOrderList;

    public String getCurrentOrderUuid() {
        return currentOrderUuid;
    }

    public int getIsPlan() {
        return isPlan;
    }

    public List<ShareOrderListBean> getShareOrderList() {
        return shareOrderList;
    }
}
