/*
 * Push frame whose content is kept as raw JSON text and parsed separately into SocketPushContent.
 * It is then answered with a PushResponseMessage for its pushUuid.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * A server push; content is the JSON text of a SocketPushContent.
 */
public class PushMessage extends Message {

    private String content;

    public PushMessage() {
        super(MessageType.PUSH);
    }

    public PushMessage(String content) {
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
