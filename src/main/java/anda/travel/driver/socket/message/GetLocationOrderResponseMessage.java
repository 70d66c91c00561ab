/*
 * Response frame holding an order's last known point. The no-arg constructor fixes its type, and
 * the values arrive through the setters.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * The last uploaded point of an order, its mileage in km and its fare so far; lat/lng are null when
 * nothing was uploaded.
 */
public class GetLocationOrderResponseMessage extends Message {

    private String orderUuid;
    private Double lat;
    private Double lng;
    /**
     * Primitive, so a response without mileage reads as 0, not null. lat, lng and totalFare are
     * boxed and can be null.
     */
    private double mileage;
    private Double totalFare;

    public GetLocationOrderResponseMessage() {
        super(MessageType.GET_LOCATION_ORDER_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
