/*
 * Login frame that SocketService.onSocketOpen sends on each new connection. It carries the token
 * stored in SP and the local driver uuid. Either value may be null if it isn't stored.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * Signs the connection in with the token the driver got at login (or, lacking it, the driver uuid).
 */
public class LoginMessage extends Message {

    private String token;
    private String driverUuid;

    public LoginMessage() {
        super(MessageType.LOGIN);
    }

    public LoginMessage(String token, String driverUuid) {
        this();
        this.token = token;
        this.driverUuid = driverUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }
}
