/*
 * Acknowledgement frame sent by SocketService.onPushReceived. Besides the type, it carries only
 * the pushUuid taken from the push content.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * Acknowledges the push with this pushUuid.
 */
public class PushResponseMessage extends Message {

    private String pushUuid;

    public PushResponseMessage() {
        super(MessageType.PUSH_RESPONSE);
    }

    public PushResponseMessage(String pushUuid) {
        this();
        this.pushUuid = pushUuid;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }
}
