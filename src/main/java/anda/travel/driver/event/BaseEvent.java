/*
 * Fields are final, so an event cannot change after it is built. Shorter constructors chain to the
 * four-argument one and leave the missing values null. Subscribers must cast data, extra and flag
 * themselves.
 */
package anda.travel.driver.event;

/**
 * An EventBus event: a code and up to three values (data, extra, flag).
 */
public class BaseEvent {

    public final int code;
    public final Object data;
    public final Object extra;
    public final Object flag;

    public BaseEvent(int code) {
        this(code, null, null, null);
    }

    public BaseEvent(int code, Object data) {
        this(code, data, null, null);
    }

    public BaseEvent(int code, Object data, Object extra) {
        this(code, data, extra, null);
    }

    public BaseEvent(int code, Object data, Object extra, Object flag) {
        this.code = code;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
    }
}
