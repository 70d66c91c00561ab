/*
 * LitePal row naming an order uuid with its trip distance, the Integer staying null until set.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeIndex extends DataSupport {
    public String orderUuid;
    public Integer tripDistance;

    public String getOrderUuid() {
        return orderUuid;
    }

    public Integer getTripDistance() {
        return tripDistance;
    }
}
