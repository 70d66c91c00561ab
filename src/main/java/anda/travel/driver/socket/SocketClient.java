/*
 * Keeps a WebSocket connection to the server and routes each incoming text message by its type. A
 * login reply sets a login flag. Pushes go either to the owning SocketService or to
 * SocketPushUtil. Location replies are reposted as OrderEvents on the default EventBus. The
 * service supplies the cycle time that checkAlive compares idle time against. After onClose
 * releases the service, checkAlive uses a 10000 ms default.
 */
package anda.travel.driver.socket;

import anda.travel.driver.client.message.AndaMessage;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.socket.message.GetLocationOrderResponseMessage;
import anda.travel.driver.socket.message.LoginResponseMessage;
import anda.travel.driver.socket.message.PushMessage;
import anda.travel.driver.socket.message.UploadLocationResponseMessage;
import anda.travel.driver.socket.message.base.Message;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient implements ISocket {
    /**
     * Counts consecutive checkAlive calls that found the connection idle longer than the cycle;
     * only a received message resets it.
     */
    private int timeoutCount;

    /**
     * Holds the time in milliseconds of the last received message. It starts at 0, so before any
     * message arrives the idle time is huge and each check counts as a timeout.
     */
    private long lastReceiveTime;
    //socket是否登录
    private boolean socketLogin;

    private SocketService socketService;

    public SocketClient(URI serverUri, SocketService socketService) {
        super(serverUri);
        this.socketService = socketService;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // A fresh connection starts logged out; only a LOGIN_RESPONSE message can set the flag.
        this.socketLogin = false;
        socketService.onSocketOpen();
        KLog.d("-----> 正在启动长连接");
    }

    @Override
    public void onMessage(String message) {
        // Any message, heartbeat replies included, counts as proof of life for checkAlive.
        this.lastReceiveTime = System.currentTimeMillis();
        this.timeoutCount = 0;
        KLog.d("-----> 收到 长连接推送消息");
        logRawMessage(message);
        handleMessage(message);
    }

    private void logRawMessage(String json) {
        try {
            KLog.json(json);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("-----> 收到的推送消息 不是json格式");
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Without the service, checkAlive falls back to its 10000 ms default cycle.
        socketService = null;
        KLog.d("-----> 长连接被关闭");
        KLog.d("" + "----->\ncode = " + code + "\nreason = " + reason + "\nremote = " + remote);
    }

    @Override
    public void onError(Exception e) {
        KLog.d("-----> 长连接出现异常");
        logError(e);
    }

    private void logError(Exception e) {
        if(e == null){
            return;
        }

        String message = e.getMessage();
        // A wrapped exception may carry its text only on the cause, so this looks one level down.
        if(TextUtils.isEmpty(message) && e.getCause() != null){
            message = e.getCause().getMessage();
        }

        if(!TextUtils.isEmpty(message)) {
            KLog.e("-----> 异常原因：" + message);
        }
    }

    @Override
    public void setSocketListener(ISocketListener iSocketListener) {

    }

    @Override
    public boolean checkAlive() {
        long idleTime = getIdleTime();

        int cycleTime = 10000;

        if(socketService != null){
            cycleTime = socketService.getCycleTime();
        }

        //超过周期时间没有收到消息则累计超时次数，超过2次认为连接失效
        if(idleTime <= cycleTime){
            return true;
        }else{
            timeoutCount ++;
            return timeoutCount <= 2;
        }
    }

    /**
     * 获取连接处于空闲状态的时间
     */
    private long getIdleTime() {
        return System.currentTimeMillis() - this.lastReceiveTime;
    }

    private void handleMessage(String json) {
        try {
            // This first parse only reads the type. Each case then parses the same JSON again into
            // its specific message class.
            Message message = JSON.parseObject(json, Message.class);
            switch (message.getType()){
                //心跳反馈
                case HEART_BEAT:
                    KLog.d("-----> 收到 心跳反馈报文");
                    break;
                //登录反馈
                case LOGIN_RESPONSE:
                    LoginResponseMessage loginMessage = JSON.parseObject(json, LoginResponseMessage.class);
                    socketLogin = loginMessage.getSuccess();
                    KLog.d("-----> 收到 登录反馈报文：isSocketLogin ＝ " + socketLogin);
                    break;
                //通用推送
                case PUSH:
                    PushMessage pushMessage = JSON.parseObject(json, PushMessage.class);
                    // The push content is itself a JSON string, so it is parsed a second time.
                    SocketPushContent pushContent = JSON.parseObject(pushMessage.getContent(), SocketPushContent.class);
                    KLog.d("-----> 收到 推送报文：pushUuid = " + pushContent.pushUuid);
                    // Each push uuid is reported to the service before the push is routed.
                    socketService.onPushReceived(pushContent.pushUuid);
                    //opCode 为 30401 的推送交给服务处理
                    if(pushContent.opCode != null && pushContent.opCode == 30401){
                        socketService.handlePushContent(pushMessage.getContent(), pushContent.pushUuid);
                    }
                    else {
                        SocketPushUtil.handlePush(pushContent);
                    }
                    break;
                //上传位置 反馈报文
                case UPLOAD_LOCATION_RESPONSE:
                    KLog.d("-----> 收到 上传位置反馈报文");
                    UploadLocationResponseMessage uploadLocationMessage = JSON.parseObject(json, UploadLocationResponseMessage.class);
                    if(TextUtils.isEmpty(uploadLocationMessage.getOrderUuid())){
                        // A reply without an order uuid posts no event.
                        return;
                    }
                    EventBus.getDefault().post(new OrderEvent(OrderEvent.ORDER_CODE_5, uploadLocationMessage.getOrderUuid(), TypeUtil.toDouble(uploadLocationMessage.getTotalFare())));
                    break;
                case GET_LOCATION_ORDER_RESPONSE:
                    KLog.d("-----> 收到 获取最近一次\"上传的位置信息\"的反馈报文");
                    GetLocationOrderResponseMessage locationOrderMessage = JSON.parseObject(json, GetLocationOrderResponseMessage.class);
                    EventBus.getDefault().post(new OrderEvent(OrderEvent.ORDER_CODE_4, locationOrderMessage));
                    break;
            }
        } catch (Exception e) {
            KLog.d("-----> 解析推送消息 出现异常");
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSocketOpen() {
        return isOpen();
    }

    @Override
    public void connectSocket() throws InterruptedException {
        // connectBlocking waits until the handshake succeeds or fails, which is why this method
        // can throw InterruptedException.
        connectBlocking();
    }

    @Override
    public void closeSocket() {
        close();
    }

    @Override
    public void sendMessage(String str) {
        send(str);
    }

    @Override
    public void sendMessage(AndaMessage andaMessage) {
        // The message is serialized with fastjson and sent as a text frame.
        sendMessage(JSON.toJSONString(andaMessage));
    }
}
