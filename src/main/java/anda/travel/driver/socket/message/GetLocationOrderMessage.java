/*
 * Request frame that SocketService sends for SocketEvent 101. The no-arg constructor still sets
 * the type, so a frame filled only through setters remains a valid request.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * Asks for the last position the server holds for an order.
 */
public class GetLocationOrderMessage extends Message {

    private String orderUuid;

    public GetLocationOrderMessage() {
        super(MessageType.GET_LOCATION_ORDER);
    }

    public GetLocationOrderMessage(String orderUuid) {
        this();
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
