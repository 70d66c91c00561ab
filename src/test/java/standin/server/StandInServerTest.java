package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.socket.message.GetLocationOrderMessage;
import anda.travel.driver.socket.message.LoginMessage;
import anda.travel.driver.socket.message.PushResponseMessage;
import anda.travel.driver.socket.message.UploadLocationMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** One driver's order over HTTP and the socket, against the stand-in server started in-process. */
public class StandInServerTest {

    private StandInServer server;
    private WebSocketClient socket;
    private final BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        if (socket != null) {
            socket.closeBlocking();
        }
        server.stop();
    }

    @Test
    public void orderFromPushToPaymentFollowsItsLifeCycle() throws Exception {
        assertEquals(91002, post("driver/reqOnDuty", "").getIntValue("code"));
        String token = post("driver/login", "mobile=13800000001&password=123456").getJSONObject("data").getString("token");
        assertEquals(200, post("driver/reqOnDuty", "token=" + token).getIntValue("code"));

        socket = new WebSocketClient(StandInServer.SOCKET_URL) {
            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onMessage(String text) {
                JSONObject frame = JSON.parseObject(text);
                if (!"HEART_BEAT".equals(frame.getString("type"))) {
                    frames.add(frame);
                }
            }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        assertTrue(socket.connectBlocking());
        socket.send(JSON.toJSONString(new LoginMessage(token, null)));
        JSONObject login = next();
        assertEquals("LOGIN_RESPONSE", login.getString("type"));
        assertTrue(login.getBooleanValue("success"));

        String orderUuid = post("passenger/createOrder", "typeTime=1").getJSONObject("data").getString("uuid");
        JSONObject push = next();
        assertEquals("PUSH", push.getString("type"));
        JSONObject content = JSON.parseObject(push.getString("content"));
        assertEquals(20201, content.getIntValue("opCode"));
        assertEquals(orderUuid, content.getJSONObject("data").getJSONObject("orderDetailBean").getString("uuid"));
        socket.send(JSON.toJSONString(new PushResponseMessage(content.getString("pushUuid"))));

        String order = "token=" + token + "&orderUuid=" + orderUuid;
        JSONObject early = post("order/reqGeton", order);
        assertEquals(409, early.getIntValue("code"));
        assertEquals("订单状态错误", early.getString("msg"));
        assertEquals(20200, post("order/reqGrab", order).getJSONObject("data").getIntValue("subStatus"));
        assertEquals(20300, post("order/reqDepart", order).getJSONObject("data").getIntValue("subStatus"));
        assertEquals(20400, post("order/reqGeton", order).getJSONObject("data").getIntValue("subStatus"));

        upload(orderUuid, 39.90, 116.40);
        upload(orderUuid, 39.95, 116.40);
        JSONObject uploaded = next();
        assertEquals("UPLOAD_LOCATION_RESPONSE", uploaded.getString("type"));
        uploaded = next();
        // 0.05 degrees of latitude is 5.56 km: start fare 10 + (5.56 - 3) km * 2 = 15.1
        assertEquals(15.1, uploaded.getDoubleValue("totalFare"), 0.05);
        socket.send(JSON.toJSONString(new GetLocationOrderMessage(orderUuid)));
        JSONObject where = next();
        assertEquals("GET_LOCATION_ORDER_RESPONSE", where.getString("type"));
        assertEquals(5.56, where.getDoubleValue("mileage"), 0.01);
        assertEquals(39.95, where.getDoubleValue("lat"), 1e-9);

        assertEquals(20500, post("order/reqArrive", order).getJSONObject("data").getIntValue("subStatus"));
        JSONObject fared = post("order/confirmFare", order + "&parkingFare=5").getJSONObject("data");
        assertEquals(30, fared.getIntValue("mainStatus"));
        assertEquals(20.1, fared.getDoubleValue("totalFare"), 0.05);
        double balance = post("driver/getCashSetting", "token=" + token).getJSONObject("data").getDoubleValue("balance");
        assertEquals(40, post("passenger/pay", "orderUuid=" + orderUuid).getJSONObject("data").getIntValue("mainStatus"));
        assertEquals(balance + fared.getDoubleValue("drvTotalFare"),
                post("driver/getCashSetting", "token=" + token).getJSONObject("data").getDoubleValue("balance"), 0.001);
        assertEquals(409, post("order/reqCancelOrder", order).getIntValue("code"));
    }

    private void upload(String orderUuid, double lat, double lng) {
        UploadLocationMessage m = new UploadLocationMessage();
        m.setOrderUuid(orderUuid);
        m.setLat(lat);
        m.setLng(lng);
        socket.send(JSON.toJSONString(m));
    }

    private JSONObject next() throws InterruptedException {
        JSONObject frame = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull("no frame from the server", frame);
        return frame;
    }

    private static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) StandInServer.HTTP_URL.resolve(path).toURL().openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }
}
