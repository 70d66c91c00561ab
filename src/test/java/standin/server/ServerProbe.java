/*
 * Static helpers that let tests act as the passenger or operator side of the server and read what
 * it holds. post() sends a form-encoded call to the server's HTTP URL and unwraps the JSON reply
 * into its data. The other helpers read or change the server's State while holding the lock of
 * that state object. The readers hand back what State.copy gives rather than the held object.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * For tests: the passenger (or operator) side of the stand-in server, and what the server holds.
 */
public final class ServerProbe {

    private ServerProbe() {
    }

    /**
     * POST the passenger's or operator's call (e.g. "passenger/createOrder") with the given name/value pairs;
     * answers the reply's data.
     */
    public static JSONObject post(String path, String... nameValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Values are taken in name/value pairs; a trailing name with no value is dropped. Only
        // values are URL-encoded, so ("a", "1 2") sends a=1+2.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(nameValues[i]).append('=')
                    .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        // The path is resolved against HTTP_URL, so a relative path such as passenger/createOrder
        // ends up under that URL.
        HttpURLConnection c = (HttpURLConnection) StandInServer.HTTP_URL.resolve(path).toURL().openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read gives -1 at the end of the stream; the > 0 test stops there.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        JSONObject reply = JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        // HttpURLConnection already throws on an HTTP error status. A reply whose own code is not
        // 200 becomes an exception carrying its msg, so callers only ever get the data of a
        // success.
        if (reply.getIntValue("code") != 200) {
            throw new IllegalStateException(reply.getString("msg"));
        }
        return reply.getJSONObject("data");
    }

    public static JSONObject order(StandInServer server, String uuid) {
        State s = server.state();
        synchronized (s) {
            return State.copy(s.order(uuid));
        }
    }

    /**
     * Sets one field of the order the server holds, for a kind of order no passenger call books (e.g. "carpool").
     */
    public static void setOrderField(StandInServer server, String uuid, String key, Object value) {
        State s = server.state();
        synchronized (s) {
            // The key is put on the order object that s.order returns for this uuid.
            s.order(uuid).put(key, value);
        }
    }

    public static JSONObject listenerSetting(StandInServer server, String driverUuid) {
        State s = server.state();
        synchronized (s) {
            JSONObject setting = s.settings.get(driverUuid);
            // null when the server holds no setting for this driver.
            return setting == null ? null : State.copy(setting);
        }
    }

    public static JSONObject warning(StandInServer server, String driverUuid) {
        State s = server.state();
        synchronized (s) {
            JSONObject w = s.warnings.get(driverUuid);
            // null when the server holds no warning for this driver.
            return w == null ? null : State.copy(w);
        }
    }
}
