/*
 * Server answer to LoginMessage. success is boxed, so a reply without that key leaves it null,
 * which is neither true nor false.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

public class LoginResponseMessage extends Message {

    private Boolean success;

    public LoginResponseMessage() {
        super(MessageType.LOGIN_RESPONSE);
    }

    public LoginResponseMessage(Boolean success) {
        this();
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
