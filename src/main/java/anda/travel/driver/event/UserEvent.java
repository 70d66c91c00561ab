/*
 * A distinct event class in which data, extra and flag are always null.
 */
package anda.travel.driver.event;

public class UserEvent extends BaseEvent {

    public UserEvent(int code) {
        super(code);
    }
}
