/*
 * The no-arg constructor leaves type null. Every subclass's no-arg constructor passes its own type
 * instead.
 */
package anda.travel.driver.socket.message.base;

/**
 * A socket frame; the subclasses add the fields of their type. A heartbeat is a bare Message.
 */
public class Message {

    private MessageType type;

    public Message() {
    }

    public Message(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}
