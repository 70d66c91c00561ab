/*
 * Process-wide static store for the app id and signing key, with sign computing the request
 * signature from them. setKey and setAppid must run before any request is signed, because sign and
 * RetrofitUtil read these fields at call time.
 */
package anda.travel.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The app id and signing key every request carries.
 */
public class RetrofitRequestTool {

    private static String key = "";
    private static String appid = "";

    public static void setKey(String key) {
        RetrofitRequestTool.key = key;
    }

    public static void setAppid(String appid) {
        RetrofitRequestTool.appid = appid;
    }

    public static String getAppid() {
        return appid;
    }

    /**
     * MD5 (upper-case hex) of "k1=v1&k2=v2&...&key=KEY" with the parameters sorted by name.
     */
    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // A TreeMap orders the names by natural string order, so insertion order never changes the
        // signature. Example: {b=2, a=1} gives "a=1&b=2&key=" followed by the key.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two upper-case hex digits per byte, so the 16-byte digest always gives 32
                // characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must provide both MD5 and UTF-8, so this is not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
