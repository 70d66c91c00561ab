// Stand-in for JMessage's JMessageClient (cn.jpush.im.android.api): sign-in and chat answer success on the main thread; conversations live in memory.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

/**
 * Every user exists and every password is accepted, except that an empty user name or password
 * answers code 1 ("invalid"). Event receivers are kept, but this stand-in raises no events.
 */
public final class JMessageClient {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo myInfo;

    private JMessageClient() {
    }

    /**
     * Does nothing in this stub, whereas JMessage's init starts the SDK; setDebugMode and
     * setNotificationFlag below are likewise empty.
     */
    public static void init(Context context, boolean msgRoaming) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setNotificationFlag(int flag) {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        // Any non-empty name and password sign in here, with no server check; JMessage answers
        // with the server's own error codes.
        boolean ok = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
        if (ok) myInfo = new UserInfo(userName, "");
        answer(callback, ok);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback, !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password));
    }

    public static void logout() {
        myInfo = null;
    }

    /**
     * @return null when signed out
     */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        // The field and info arguments are ignored, so the nickname never changes here, unlike
        // JMessage, which sends the change.
        answer(callback, myInfo != null);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (myInfo != null) myInfo.setAvatarFile(avatar);
        answer(callback, myInfo != null);
    }

    public static void getUserInfo(final String userName, final String appKey, final GetUserInfoCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success", new UserInfo(userName, appKey));
            }
        });
    }

    /**
     * @return null when no conversation with that user exists yet
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return Conversation.getSingle(userName, appKey);
    }

    /**
     * Adds the message to its conversation (starting the conversation if needed).
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        UserInfo target = (UserInfo) message.getTargetInfo();
        Conversation.createSingleConversation(target.getUserName(), target.getAppKey()).addMessage(message);
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    private static void answer(final BasicCallback callback, final boolean ok) {
        if (callback == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ok ? 0 : 1, ok ? "Success" : "invalid");
            }
        });
    }
}
