/*
 * Compact order row returned in reqOrderList pages, holding a subset of the OrderEntity fields;
 * all are boxed, so absent values stay null.
 */
package anda.travel.driver.data.entity;

public class OrderSummaryEntity {
    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer carpool;
    public Long departTime;
    public String originAddress;
    public String destAddress;
    public Double totalFare;
}
