/*
 * Routes a parsed push to EventBus subscribers. A null content or a null opCode posts nothing. For
 * 30402 only data goes out, serialized as JSON. Every other push becomes an OrderEvent that
 * carries the whole content.
 */
package anda.travel.driver.socket;

import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.event.OrderEvent;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

/**
 * 把推送按 opCode 转成事件：20201 新订单，20202 指派，20203 订单状态变化，20204 调度单，20205 改派，20206 重新推送，
 * 各发 OrderEvent(opCode)；20207 乘客取消订单，发 OrderEvent(2)；30402 安全预警，发 MessageEvent(4, 预警 JSON)（30401 系统消息由 SocketService 存入消息列表）
 */
public class SocketPushUtil {

    public static void handlePush(SocketPushContent content) {
        if (content == null || content.opCode == null) {
            return;
        }
        if (content.opCode == 30402) {
            EventBus.getDefault().post(new MessageEvent(4, JSON.toJSONString(content.data)));
            return;
        }
        // An opCode not in the list above is also posted with its own code. Only 20207 is
        // remapped.
        EventBus.getDefault().post(new OrderEvent(content.opCode == OrderEvent.ORDER_CODE_20207 ? OrderEvent.ORDER_CODE_2 : content.opCode, content));
    }
}
