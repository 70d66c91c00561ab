/*
 * Saves the sign-in strings one key each, in a private preferences file that init opens. Each
 * setter routes through put, so every write depends on init having run first.
 */
package jiguang.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat sign-in details, kept in the SharedPreferences file named at init.
 */
public class SharePreferenceManager {

    /**
     * Key names inside the preferences file; changing one makes values already stored under the
     * old name unreachable.
     */
    private static final String KEY_CACHED_USERNAME = "jchat_cached_username";
    private static final String KEY_CACHED_PSW = "jchat_cached_psw";
    private static final String KEY_CACHED_AVATAR_PATH = "jchat_cached_avatar_path";
    private static final String KEY_REGISTER_USERNAME = "jchat_register_username";
    private static final String KEY_REGISTER_PASSWORD = "jchat_register_password";

    /**
     * Null until init; put checks it, so setters called before init do nothing.
     */
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. A null
        // value removes the key.
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    public static void setCachedUsername(String username) {
        put(KEY_CACHED_USERNAME, username);
    }

    public static void setCachedPassword(String password) {
        put(KEY_CACHED_PSW, password);
    }

    public static void setCachedAvatarPath(String path) {
        put(KEY_CACHED_AVATAR_PATH, path);
    }

    public static void setRegisterName(String username) {
        put(KEY_REGISTER_USERNAME, username);
    }

    public static void setRegisterPassword(String password) {
        put(KEY_REGISTER_PASSWORD, password);
    }
}
