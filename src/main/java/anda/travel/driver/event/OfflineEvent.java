/*
 * A distinct event class whose constructors take a code and optional data.
 */
package anda.travel.driver.event;

public class OfflineEvent extends BaseEvent {

    public OfflineEvent(int code) {
        super(code);
    }

    public OfflineEvent(int code, Object data) {
        super(code, data);
    }
}
