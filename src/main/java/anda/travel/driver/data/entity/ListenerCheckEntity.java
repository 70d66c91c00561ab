/*
 * Four booleans from the listening self-check plus remindType, whose codes match RemindType.
 */
package anda.travel.driver.data.entity;

/**
 * 听单自检结果（服务端所见）：remindType 1 实时单，2 预约单，3 全部
 */
public class ListenerCheckEntity {
    public boolean onDuty;
    public boolean socketOnline;
    public boolean inDutyTime;
    public boolean carBound;
    public int remindType;
}
