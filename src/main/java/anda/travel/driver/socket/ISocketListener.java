package anda.travel.driver.socket;

/**
 * 长连接事件监听
 */
public interface ISocketListener {
}
