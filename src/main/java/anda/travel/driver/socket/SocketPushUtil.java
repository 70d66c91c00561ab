package anda.travel.driver.socket;

import anda.travel.driver.event.OrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 把推送按 opCode 转成订单事件（20201 新订单，20202 指派，20203 订单状态变化，20205 改派，20206 重新推送…）
 */
public class SocketPushUtil {

    public static void handlePush(SocketPushContent content) {
        if (content == null || content.opCode == null) {
            return;
        }
        EventBus.getDefault().post(new OrderEvent(content.opCode, content));
    }
}
