/*
 * The calls a long-lived socket connection must offer: a listener for events, open and close, a
 * liveness check, and sending either raw text or an AndaMessage.
 */
package anda.travel.driver.socket;

import anda.travel.driver.client.message.AndaMessage;

/**
 * 长连接
 */
public interface ISocket {

    void setSocketListener(ISocketListener iSocketListener);

    /**
     * 定时检查连接；返回 false 表示连接已失效，需要重连
     */
    boolean checkAlive();

    boolean isSocketOpen();

    /**
     * Declared to throw InterruptedException, so callers must handle the thread being interrupted
     * while it connects.
     */
    void connectSocket() throws InterruptedException;

    void closeSocket();

    void sendMessage(String str);

    void sendMessage(AndaMessage andaMessage);
}
