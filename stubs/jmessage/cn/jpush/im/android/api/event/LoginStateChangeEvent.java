// Stand-in for JMessage's LoginStateChangeEvent (cn.jpush.im.android.api.event): the sign-in ended.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {

    private final UserInfo myInfo;
    private final Reason reason;

    public LoginStateChangeEvent(UserInfo myInfo, Reason reason) {
        this.myInfo = myInfo;
        this.reason = reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    public enum Reason {
        /**
         * Only user_logout here; JMessage lists further reasons.
         */
        user_logout
    }
}
