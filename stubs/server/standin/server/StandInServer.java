// Stand-in for the app's own server: its HTTP API and WebSocket on 127.0.0.1 (ports of res/values/config.xml).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Start with {@link #start()} (tests) or main (README command); {@link #reset()} goes back to the seed.
 * Listens on 127.0.0.1 at the ports of the app's own server_host and socket_url settings.
 * POST host/{driver|order|root|offline|carpool|carpoolNew}/METHOD with form fields (multipart for
 * uploads), token as form field or header "token"; answers {"code", "msg", "data"}.
 * Passenger side: POST host/passenger/{createOrder|pay|cancel|orders}.
 */
public class StandInServer {

    public static final String HOST = "127.0.0.1";
    static final String CONFIG = "src/main/res/values/config.xml";

    /** The app's server_host and socket_url settings (res/values/config.xml); the ports are taken from them. */
    public static final URI HTTP_URL = setting("server_host", "http://127.0.0.1:8090/");
    public static final URI SOCKET_URL = setting("socket_url", "ws://127.0.0.1:8091/");

    private HttpServer http;
    private DriverSocket socket;
    private volatile Api api;
    private State state;

    /** One stand-in at a time on this machine: test runs of several checkouts wait for each other's ports. */
    private FileLock portLock;
    private volatile boolean unreachable;

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer();
        server.portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "standin-server.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        try {
            server.state = new State(State.loadSeed());
            server.socket = new DriverSocket(server.state, new InetSocketAddress(HOST, SOCKET_URL.getPort()));
            server.api = new Api(server.state, server.socket);
            server.socket.startAndWait();
            server.http = HttpServer.create(new InetSocketAddress(HOST, HTTP_URL.getPort()), 0);
            server.http.createContext("/", server::handle);
            server.http.start();
        } catch (Exception e) {
            server.portLock.channel().close();
            throw e;
        }
        return server;
    }

    public void stop() throws Exception {
        try {
            http.stop(0);
            socket.shutdown();
        } finally {
            portLock.channel().close();
        }
    }

    /** The SMS code last sent to this phone (what the driver reads on his phone), or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            String[] sent = state.smsCodes.get(mobile);
            return sent == null ? null : sent[0];
        }
    }

    /** Back to the seed data; signed-in tokens and connections are dropped. */
    public void reset() throws Exception {
        stop();
        StandInServer fresh = start();
        http = fresh.http;
        socket = fresh.socket;
        api = fresh.api;
        state = fresh.state;
        portLock = fresh.portLock;
    }

    private static URI setting(String name, String dflt) {
        String value = dflt;
        try {
            String xml = new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]+)</string>").matcher(xml);
            if (m.find()) {
                value = m.group(1).trim();
            }
        } catch (IOException e) {
            System.out.println("[stand-in server] " + CONFIG + " not readable, using " + dflt);
        }
        return URI.create(value);
    }

    State state() {
        return state;
    }

    /** The order as the server holds it (driverUuid, refusedBy, status...), a copy; null if unknown. */
    public JSONObject order(String uuid) {
        synchronized (state) {
            JSONObject o = state.orders.get(uuid);
            return o == null ? null : State.copy(o);
        }
    }

    /** The driver as the server holds it (onDuty, last uploaded lat/lng...), a copy. */
    public JSONObject driver(String uuid) {
        synchronized (state) {
            return State.copy(state.drivers.get(uuid));
        }
    }

    /** Names of the files uploaded so far (log, crash and analysis files). */
    public List<String> uploads() {
        synchronized (state) {
            return new ArrayList<>(state.uploads);
        }
    }

    /** While set, every HTTP request fails (503, no body), as when the driver's network is down; state is kept. */
    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    /** Whether this driver is signed in on the socket now. */
    public boolean socketSignedIn(String driverUuid) {
        return socket.signedIn(driverUuid);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (unreachable) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        if (ex.getRequestURI().getPath().equals("/h5/priceRules")) {
            JSONObject rule = state.seed.getJSONObject("fareRule");
            send(ex, "text/html; charset=utf-8", ("<html><body><h3>计价规则</h3><p>起步价" + rule.get("startFare") + "元（含"
                    + rule.get("startMileage") + "公里），超出每公里" + rule.get("perKm") + "元，每分钟" + rule.get("perMinute")
                    + "元；免费等待" + rule.get("freeWaitMinutes") + "分钟，之后每分钟" + rule.get("lateFarePerMinute")
                    + "元。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject page = ex.getRequestURI().getPath().startsWith("/h5/")
                ? state.seed.getJSONObject("pages").getJSONObject(ex.getRequestURI().getPath().substring(4)) : null;
        if (page != null) {
            send(ex, "text/html; charset=utf-8", ("<html><body><h3>" + page.getString("title") + "</h3><p>"
                    + page.getString("content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (ex.getRequestURI().getPath().equals("/" + state.seed.getJSONObject("upgrade").getString("file"))) {
            send(ex, "application/vnd.android.package-archive", state.releaseFile());
            return;
        }
        for (Object o : state.seed.getJSONArray("acts")) {
            JSONObject act = (JSONObject) o;
            if (act.containsKey("page") && URI.create(act.getString("url")).getPath().equals(ex.getRequestURI().getPath())) {
                send(ex, "application/zip", template(act.getString("page")));
                return;
            }
        }
        JSONObject reply = new JSONObject(true);
        try {
            String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            if (path.length < 2) {
                throw new Fail(Fail.NOT_FOUND, "没有这个接口");
            }
            Map<String, String> params = new HashMap<>();
            List<String> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            readBody(ex, params, files);
            String token = ex.getRequestHeaders().getFirst("token");
            if (params.get("token") != null && !params.get("token").isEmpty()) {
                token = params.get("token");
            }
            Object data = api.call(path[path.length - 2], path[path.length - 1], new Req(state, params, token, files));
            reply.put("code", 200);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", "服务器错误: " + e);
            reply.put("data", null);
        }
        send(ex, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An act's H5 template: a zip holding its page as index.html. */
    private static byte[] template(String page) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(page.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static void readBody(HttpExchange ex, Map<String, String> params, List<String> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become params; a file part is kept as "name:filename:bytes". */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<String> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.add(name + ":" + filename + ":" + content.length());
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        start();
        JSONObject driver = State.loadSeed().getJSONArray("drivers").getJSONObject(0);
        System.out.println("[stand-in server] HTTP " + HTTP_URL + "  WebSocket " + SOCKET_URL + " (listening on " + HOST + ")");
        System.out.println("[stand-in server] driver " + driver.getString("mobile") + " / " + driver.getString("password"));
        System.out.println("[stand-in server] new order for on-duty drivers: curl -d typeTime=1 " + HTTP_URL
                + "passenger/createOrder");
        Thread.currentThread().join();
    }
}
