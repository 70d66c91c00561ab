package anda.travel.driver.client.message;

/**
 * 长连接消息体
 */
public interface Body {
}
