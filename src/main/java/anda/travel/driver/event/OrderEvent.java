/*
 * Defines the codes for events labelled in the class comment as order-related, and forwards a code
 * and up to three payload objects to BaseEvent. Unlike its sibling event classes, it can publish
 * itself: post() sends the instance on greenrobot's default EventBus. That bus delivers it to
 * every registered subscriber method that accepts OrderEvent.
 */
package anda.travel.driver.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单相关事件
 */
public class OrderEvent extends BaseEvent {

    /**
     * Receivers choose their handling by comparing the event's code with these constants, so the
     * numbers themselves must stay stable.
     */
    public static final int ORDER_CODE_1 = 1;
    public static final int ORDER_CODE_2 = 2;
    public static final int ORDER_CODE_3 = 3;
    public static final int ORDER_CODE_4 = 4;
    public static final int ORDER_CODE_5 = 5;
    public static final int ORDER_CODE_6 = 6;
    public static final int ORDER_CODE_11 = 11;
    public static final int ORDER_CODE_12 = 12;
    public static final int ORDER_CODE_13 = 13;
    public static final int ORDER_CODE_13_ALT = 13;
    public static final int ORDER_CODE_100 = 100;
    public static final int ORDER_CODE_20201 = 20201;
    public static final int ORDER_CODE_20202 = 20202;
    public static final int ORDER_CODE_20203 = 20203;
    public static final int ORDER_CODE_20204 = 20204;
    public static final int ORDER_CODE_20205 = 20205;
    public static final int ORDER_CODE_20206 = 20206;
    public static final int ORDER_CODE_20207 = 20207;
    public static final int ORDER_CODE_30202 = 30202;
    public static final int ORDER_CODE_30203 = 30203;
    public static final int ORDER_CODE_1111111 = 1111111;

    public OrderEvent(int code) {
        super(code);
    }

    public OrderEvent(int code, Object data) {
        super(code, data);
    }

    public OrderEvent(int code, Object data1, Object data2) {
        super(code, data1, data2);
    }

    public OrderEvent(int code, Object data1, Object data2, Object data3) {
        super(code, data1, data2, data3);
    }

    /**
     * Posts to the process-wide default EventBus; subscribers must be registered on that same bus
     * to receive the event.
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}
