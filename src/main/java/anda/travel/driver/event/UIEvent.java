/*
 * A distinct event class that carries only a code and no values.
 */
package anda.travel.driver.event;

public class UIEvent extends BaseEvent {

    public UIEvent(int code) {
        super(code);
    }
}
