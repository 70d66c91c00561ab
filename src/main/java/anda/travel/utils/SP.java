/*
 * Wraps one private SharedPreferences file behind a shared instance. put() chooses the stored type
 * from the value's runtime class, and objects without a native preference type become fastjson
 * text. The getters return fixed defaults: false, 0 or null. A value must be read back with the
 * getter that matches the type it was stored as; SharedPreferences throws ClassCastException on a
 * mismatch, for example getLong on a value put as an Integer.
 */
package anda.travel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * The app's key-value store (one SharedPreferences file). Objects are stored as JSON text.
 */
public class SP {

    private static final String FILE_NAME = "anda_sp";

    /**
     * The cached instance, tied to one application object; getInstance replaces it.
     */
    private static SP instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    public SP(Context context) {
        // Only the application context is kept, so the object never holds on to an Activity.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application object (a new application, as in each test run, gets its own).
     */
    public static synchronized SP getInstance(Context context) {
        // The check is by identity: a different application object, as in each test run, gets a
        // fresh instance. The method is synchronized, so concurrent first calls build just one.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SP(context);
        }
        return instance;
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String as itself and anything else as JSON;
     * null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Every other type, including Double, is stored as fastjson text and is read back with
            // getObject. A Double 1.5 is stored as the string "1.5".
            editor.putString(key, JSON.toJSONString(value));
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        // Unlike put, this always serializes to JSON, even for a String, so "abc" is stored quoted
        // and must be read with getObject. A null value removes the key, since SharedPreferences
        // treats putString with null as a remove.
        preferences.edit().putString(key, value == null ? null : JSON.toJSONString(value)).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Null when the key is absent.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        // An absent key gives null without parsing. Text that is present is parsed by fastjson
        // into clazz.
        return json == null ? null : JSON.parseObject(json, clazz);
    }
}
