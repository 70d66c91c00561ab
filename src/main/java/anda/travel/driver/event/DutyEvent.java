/*
 * Carries a numeric code and optional payloads to BaseEvent; the class's own comment labels these
 * as shift events. The constants name the codes that callers pass to the constructors.
 */
package anda.travel.driver.event;

/**
 * 班次事件
 */
public class DutyEvent extends BaseEvent {

    public static final int DUTY_CODE_1 = 1;
    public static final int DUTY_CODE_2 = 2;
    public static final int DUTY_CODE_3 = 3;
    public static final int DUTY_CODE_11 = 11;
    public static final int DUTY_CODE_12 = 12;
    public static final int DUTY_CODE_21 = 21;
    public static final int DUTY_CODE_22 = 22;

    public DutyEvent(int code) {
        super(code);
    }

    public DutyEvent(int code, Object data) {
        super(code, data);
    }

    public DutyEvent(int code, Object data1, Object data2) {
        super(code, data1, data2);
    }
}
