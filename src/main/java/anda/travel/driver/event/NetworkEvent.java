/*
 * A distinct event class; only a code can be set, and the other values stay null.
 */
package anda.travel.driver.event;

public class NetworkEvent extends BaseEvent {

    public NetworkEvent(int code) {
        super(code);
    }
}
