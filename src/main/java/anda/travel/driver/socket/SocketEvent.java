/*
 * Event posted on EventBus for SocketService.onSocketEvent, which casts data by code, so a sender
 * must pass the payload type listed for that code.
 */
package anda.travel.driver.socket;

import anda.travel.driver.event.BaseEvent;

/**
 * 长连接服务事件：101 查询订单最近上传的位置(orderUuid)，102 当前订单位置(UploadOrderEntity)，
 * 103 订单结束，104 拼车订单位置(HashMap&lt;String, UploadOrderEntity&gt;)；4 被强制收车
 */
public class SocketEvent extends BaseEvent {

    public SocketEvent(int code) {
        super(code);
    }

    public SocketEvent(int code, Object data) {
        super(code, data);
    }
}
