package anda.travel.driver.event;

/**
 * An EventBus event: a code and up to three values. Callers read the code as code, type or what,
 * and the first value as data, payload or obj; the second value is extra, the third flag.
 */
public class BaseEvent {

    public final int code;
    public final int type;
    public final int what;
    public final Object data;
    public final Object payload;
    public final Object obj;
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
        this.type = code;
        this.what = code;
        this.data = data;
        this.payload = data;
        this.obj = data;
        this.extra = extra;
        this.flag = flag;
    }
}
