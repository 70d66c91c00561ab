/*
 * Order-listening scope with server codes 1, 2 and 3, the same numbers
 * ListenerCheckEntity.remindType reports.
 */
package anda.travel.driver.config;

/**
 * Which orders the driver listens for; the type value is what the server stores.
 */
public enum RemindType {
    REALTIME(1),
    APPOINT(2),
    ALL(3);

    private final int type;

    RemindType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
