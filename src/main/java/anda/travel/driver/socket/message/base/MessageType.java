/*
 * Most requests pair with a *_RESPONSE constant; HEART_BEAT and PUSH_RESPONSE have none. Renaming
 * a constant changes the type text on the wire.
 */
package anda.travel.driver.socket.message.base;

/**
 * Frame types of the socket protocol; a frame carries its type as the JSON key "type".
 */
public enum MessageType {
    LOGIN,
    LOGIN_RESPONSE,
    HEART_BEAT,
    PUSH,
    PUSH_RESPONSE,
    UPLOAD_LOCATION,
    UPLOAD_LOCATION_RESPONSE,
    GET_LOCATION_ORDER,
    GET_LOCATION_ORDER_RESPONSE
}
