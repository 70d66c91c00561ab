// Stand-in for Tencent IM's demo module (com.tencent.qcloud.timchat): sign-in succeeds at once, chat opens nothing.
package com.tencent.qcloud.timchat;

import android.content.Context;
import android.text.TextUtils;

public final class TencentManager {

    private static boolean login;

    private TencentManager() {
    }

    public static void initChat(Context context, int accountType, int sdkAppId) {
    }

    public static boolean isLogin() {
        return login;
    }

    /**
     * Succeeds for any non-empty identifier and signature, and fails otherwise.
     */
    public static void login(String identifier, String userSig, TencentLoginListener listener) {
        login = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        if (listener == null) return;
        if (login) {
            listener.loginSuccess();
        } else {
            listener.loginFail();
        }
    }

    public static void chat(Context context, String identifier, String avatar) {
    }

    public interface TencentLoginListener {
        void loginSuccess();

        void loginFail();
    }
}
