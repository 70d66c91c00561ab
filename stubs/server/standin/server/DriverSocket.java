// Stand-in for the app's own server: the WebSocket side (login, heartbeat, pushes with ack, location uploads).
package standin.server;

import anda.travel.driver.socket.message.GetLocationOrderMessage;
import anda.travel.driver.socket.message.GetLocationOrderResponseMessage;
import anda.travel.driver.socket.message.LoginMessage;
import anda.travel.driver.socket.message.LoginResponseMessage;
import anda.travel.driver.socket.message.PushMessage;
import anda.travel.driver.socket.message.PushResponseMessage;
import anda.travel.driver.socket.message.UploadLocationMessage;
import anda.travel.driver.socket.message.UploadLocationResponseMessage;
import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.channels.ClosedSelectorException;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Frames are the app's socket.message classes as JSON, with the frame type under "type". The server
 * sends a HEART_BEAT to every connection each 5 s and answers each one it gets; a push not
 * acknowledged (PUSH_RESPONSE with its pushUuid) is sent again every 10 s, 3 times at most, and one
 * made while the driver had no connection goes out when he signs in.
 */
public class DriverSocket extends WebSocketServer implements Api.Pusher {

    static final int PUSH_LOOPS = 3;
    static final long RESEND_MILLIS = 10000;

    private final State state;
    private final Map<String, WebSocket> byDriver = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> unacked = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private ScheduledExecutorService timer;
    private long ticks;

    DriverSocket(State state, InetSocketAddress address) {
        super(address);
        this.state = state;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("WebSocket server did not start on " + getAddress());
        }
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleWithFixedDelay(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    void shutdown() throws Exception {
        if (timer != null) {
            timer.shutdownNow();
        }
        try {
            stop(1000);
        } catch (ClosedSelectorException e) {
            // The selector thread ended first and closed its selector and connections itself.
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String driverUuid = conn.getAttachment();
        if (driverUuid != null) {
            byDriver.remove(driverUuid, conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[stand-in server] socket error: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        MessageType type;
        try {
            type = JSON.parseObject(text, Message.class).getType();
        } catch (RuntimeException e) {
            return;
        }
        if (type == null) {
            return;
        }
        synchronized (state) {
            switch (type) {
                case LOGIN:
                    login(conn, JSON.parseObject(text, LoginMessage.class));
                    break;
                case HEART_BEAT:
                    send(conn, new Message(MessageType.HEART_BEAT));
                    break;
                case PUSH_RESPONSE:
                    String pushUuid = JSON.parseObject(text, PushResponseMessage.class).getPushUuid();
                    if (pushUuid != null) {
                        unacked.remove(pushUuid);
                    }
                    break;
                case UPLOAD_LOCATION:
                    uploadLocation(conn, JSON.parseObject(text, UploadLocationMessage.class));
                    break;
                case GET_LOCATION_ORDER:
                    getLocationOrder(conn, JSON.parseObject(text, GetLocationOrderMessage.class));
                    break;
                default:
                    break;
            }
        }
    }

    boolean signedIn(String driverUuid) {
        WebSocket conn = byDriver.get(driverUuid);
        return conn != null && conn.isOpen();
    }

    private void login(WebSocket conn, LoginMessage m) {
        String driverUuid = m.getToken() == null ? null : state.tokens.get(m.getToken());
        if (driverUuid == null && m.getToken() == null && m.getDriverUuid() != null
                && state.drivers.containsKey(m.getDriverUuid())) {
            driverUuid = m.getDriverUuid();
        }
        if (driverUuid != null) {
            conn.setAttachment(driverUuid);
            byDriver.put(driverUuid, conn);
        }
        send(conn, new LoginResponseMessage(driverUuid != null));
        // What was pushed while the driver had no open connection goes out as soon as he signs in.
        for (JSONObject p : unacked.values()) {
            if (driverUuid != null && driverUuid.equals(p.getString("driverUuid")) && !p.getBooleanValue("sent")) {
                deliver(conn, p);
            }
        }
    }

    private void uploadLocation(WebSocket conn, UploadLocationMessage m) {
        String driverUuid = conn.getAttachment();
        if (driverUuid == null) {
            send(conn, new LoginResponseMessage(false));
            return;
        }
        if (m.getLat() == null || m.getLng() == null) {
            return;
        }
        JSONObject d = state.drivers.get(driverUuid);
        d.put("lat", m.getLat());
        d.put("lng", m.getLng());
        UploadLocationResponseMessage reply = new UploadLocationResponseMessage();
        JSONObject o = m.getOrderUuid() == null ? null : state.orders.get(m.getOrderUuid());
        if (o != null && driverUuid.equals(o.getString("driverUuid"))) {
            reply.setOrderUuid(m.getOrderUuid());
            reply.setTotalFare(state.track(o, m.getLat(), m.getLng()));
        }
        send(conn, reply);
    }

    private void getLocationOrder(WebSocket conn, GetLocationOrderMessage m) {
        String driverUuid = conn.getAttachment();
        if (driverUuid == null) {
            send(conn, new LoginResponseMessage(false));
            return;
        }
        GetLocationOrderResponseMessage reply = new GetLocationOrderResponseMessage();
        reply.setOrderUuid(m.getOrderUuid());
        JSONObject o = m.getOrderUuid() == null ? null : state.orders.get(m.getOrderUuid());
        if (o != null && driverUuid.equals(o.getString("driverUuid"))) {
            reply.setLat(o.getDouble("lastLat"));
            reply.setLng(o.getDouble("lastLng"));
            reply.setMileage(Math.round(o.getDoubleValue("tripDistance") * 1000) / 1000.0);
            reply.setTotalFare(o.getDouble("totalFare"));
        }
        send(conn, reply);
    }

    /** Pushes SocketPushContent JSON {pushUuid, opCode, orderUuid, data{orderUuid, loops, loopCnt, status, orderDetailBean}}. */
    @Override
    public void push(String driverUuid, int opCode, JSONObject orderEntity) {
        JSONObject data = new JSONObject(true);
        data.put("orderUuid", orderEntity.getString("uuid"));
        data.put("loops", PUSH_LOOPS);
        data.put("loopCnt", 1);
        data.put("status", orderEntity.getInteger("subStatus"));
        data.put("orderDetailBean", orderEntity);
        push(driverUuid, opCode, orderEntity.getString("uuid"), data);
    }

    /** Pushes {pushUuid, opCode, orderUuid, data} with the data given (a warning's has no order). */
    @Override
    public void push(String driverUuid, int opCode, String orderUuid, JSONObject data) {
        JSONObject content = new JSONObject(true);
        content.put("pushUuid", UUID.randomUUID().toString());
        content.put("opCode", opCode);
        content.put("orderUuid", orderUuid);
        content.put("data", data);
        JSONObject pending = new JSONObject();
        pending.put("driverUuid", driverUuid);
        pending.put("content", content);
        pending.put("sentAt", System.currentTimeMillis());
        unacked.put(content.getString("pushUuid"), pending);
        WebSocket conn = byDriver.get(driverUuid);
        System.out.println("[stand-in server] push " + opCode + " order " + orderUuid
                + " to " + driverUuid + (conn == null ? " (not connected, sent when he signs in)" : ""));
        deliver(conn, pending);
    }

    private static void deliver(WebSocket conn, JSONObject pending) {
        if (conn != null && conn.isOpen()) {
            pending.put("sent", true);
            send(conn, new PushMessage(JSON.toJSONString(pending.getJSONObject("content"),
                    SerializerFeature.DisableCircularReferenceDetect)));
        }
    }

    @Override
    public boolean isConnected(String driverUuid) {
        WebSocket conn = byDriver.get(driverUuid);
        return conn != null && conn.isOpen();
    }

    private void tick() {
        long now = System.currentTimeMillis();
        try {
            if (++ticks % 5 == 0) {
                for (WebSocket conn : getConnections()) {
                    send(conn, new Message(MessageType.HEART_BEAT));
                }
            }
            for (Iterator<JSONObject> it = unacked.values().iterator(); it.hasNext(); ) {
                JSONObject p = it.next();
                if (now - p.getLongValue("sentAt") < RESEND_MILLIS) {
                    continue;
                }
                JSONObject data = p.getJSONObject("content").getJSONObject("data");
                if (data.getIntValue("loopCnt") >= PUSH_LOOPS) {
                    it.remove();
                    continue;
                }
                data.put("loopCnt", data.getIntValue("loopCnt") + 1);
                p.put("sentAt", now);
                deliver(byDriver.get(p.getString("driverUuid")), p);
            }
        } catch (RuntimeException e) {
            System.out.println("[stand-in server] timer: " + e);
        }
    }

    private static void send(WebSocket conn, Message m) {
        if (conn.isOpen()) {
            conn.send(JSON.toJSONString(m));
        }
    }
}
