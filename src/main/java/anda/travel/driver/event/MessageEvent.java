/*
 * A distinct event class built from a code and, optionally, a data value.
 */
package anda.travel.driver.event;

public class MessageEvent extends BaseEvent {

    public MessageEvent(int code) {
        super(code);
    }

    public MessageEvent(int code, Object data) {
        super(code, data);
    }
}
