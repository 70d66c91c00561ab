/*
 * Holds a push parsed from the JSON text of a PushMessage. Every field is a boxed or reference
 * type, so a missing JSON key stays null, and SocketPushUtil drops a push that has no opCode.
 */
package anda.travel.driver.socket;

import anda.travel.driver.data.entity.OrderEntity;

/**
 * 推送内容（PUSH 报文的 content）
 */
public class SocketPushContent {

    public String pushUuid;
    public Integer opCode;
    public String orderUuid;
    public Data data;

    public static class Data {
        public String orderUuid;
        public Integer loops;
        public Integer loopCnt;
        public Integer status;
        public OrderEntity orderDetailBean;
        public String warnUuid;
        public String warnContent;
    }
}
