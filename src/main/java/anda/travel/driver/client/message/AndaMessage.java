/*
 * Message with a type string and a Body payload, both public fields.
 */
package anda.travel.driver.client.message;

/**
 * 长连接消息：类型 + 消息体（fastjson 序列化后发送）
 */
public class AndaMessage {
    public String type;
    public Body body;
}
