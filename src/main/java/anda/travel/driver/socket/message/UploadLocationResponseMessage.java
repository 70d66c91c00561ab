/*
 * Server reply to an upload frame. totalFare is boxed and stays null when the key is missing. The
 * no-arg constructor keeps the type set when the frame is filled through setters.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * Answers an upload that named an order with that order's fare so far.
 */
public class UploadLocationResponseMessage extends Message {

    private String orderUuid;
    private Double totalFare;

    public UploadLocationResponseMessage() {
        super(MessageType.UPLOAD_LOCATION_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
