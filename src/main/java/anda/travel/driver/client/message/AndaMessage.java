package anda.travel.driver.client.message;

/**
 * A frame the app sends to its server; SocketClient serialises it with fastjson.
 */
public abstract class AndaMessage {
}
