/*
 * Keeps one socket connection alive for the logged-in driver, from inside a started, sticky
 * service. A Handler on the main thread runs onCycle every CYCLE_TIME ms. onCycle builds the
 * location frames on the main thread, then hands all socket work (connect, heartbeat, uploads,
 * close) to a single-thread executor, so those steps never overlap. LocUtils order state is
 * changed only from onSocketEvent, which also runs on the main thread, so a cycle reads it without
 * interference. Callers reach the live service through the OnReadyListener given to start, or
 * through getInstance.
 */
package anda.travel.driver.socket;

import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.socket.message.GetLocationOrderMessage;
import anda.travel.driver.socket.message.LoginMessage;
import anda.travel.driver.socket.message.PushResponseMessage;
import anda.travel.driver.socket.message.UploadLocationMessage;
import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;
import anda.travel.driver.socket.utils.InfoUtils;
import anda.travel.driver.socket.utils.LocUtils;
import anda.travel.network.RetrofitUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 长连接服务：登录司机的长连接（登录、心跳、推送应答、每个周期上传位置），连续三个周期收不到消息则重连
 */
public class SocketService extends Service {

    /**
     * Period of onCycle in ms (10 s), so three idle cycles before a reconnect come to about 30 s.
     * getCycleTime exposes this value.
     */
    private static final int CYCLE_TIME = 10000;

    /**
     * Told once the service is running.
     */
    public interface OnReadyListener {
        void onReady();
    }

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this service, so an old
     * instance's teardown can't null a newer one.
     */
    private static SocketService instance;
    /**
     * Pending callback from start. onCreate calls it once and clears it, and stop drops it so a
     * closed page isn't called back.
     */
    private static OnReadyListener readyListener;

    @Inject
    UserRepository userRepository;
    @Inject
    DutyRepository dutyRepository;
    @Inject
    MessageRepository messageRepository;
    @Inject
    DispatchRepository dispatchRepository;
    @Inject
    OfflineRepository offlineRepository;
    @Inject
    AnalyzeRepository analyzeRepository;
    @Inject
    UploadPointRepository uploadPointRepository;
    @Inject
    SP sp;
    @Inject
    OrderRepository orderRepository;

    /**
     * Posts to the main looper, so onCycle and the MAIN-thread EventBus subscriber never run at
     * the same time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each run, so the gap between cycles is CYCLE_TIME plus the time
     * onCycle takes. removeCallbacks in onDestroy ends the loop.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            onCycle();
            handler.postDelayed(this, CYCLE_TIME);
        }
    };
    /**
     * Runs one task at a time, in order, so a close can't run in the middle of a connect or a
     * send.
     */
    private ExecutorService executor;
    /**
     * volatile because the executor writes it, while public methods such as onSocketOpen read it
     * on whatever thread calls them.
     */
    private volatile ISocket socket;
    /**
     * startId of the first onStartCommand; it is 0 until that call arrives.
     */
    private int firstStartId;

    public static void startService(Context context) {
        context.startService(new Intent(context, SocketService.class));
    }

    /**
     * 启动服务，服务创建后通知 listener（已在运行则立即通知）
     */
    public static void start(Context context, OnReadyListener listener) {
        // If the service already exists, the listener runs at once on the calling thread and no
        // start is issued.
        if (instance != null) {
            listener.onReady();
            return;
        }
        // Only the latest listener is kept. A second start before onCreate replaces the first
        // listener, which is then never called.
        readyListener = listener;
        startService(context);
    }

    /**
     * 启动页关闭时调用：之后已有别的页面启动过服务（如首页）则服务继续运行
     */
    public static void stop() {
        // stopSelf(int) stops the service only while firstStartId is still the newest start id.
        // Any startService made later, for example by another page, therefore keeps it running.
        readyListener = null;
        if (instance != null) {
            instance.stopSelf(instance.firstStartId);
        }
    }

    public static SocketService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come before the utils init calls below, which take the injected repositories.
        Application.getAppComponent().inject(this);
        executor = Executors.newSingleThreadExecutor();
        InfoUtils.getInstance().init(this, userRepository);
        LocUtils.getInstance().init(sp, userRepository);
        LocUtils.getInstance().start(this);
        EventBus.getDefault().register(this);
        // The first cycle runs as soon as the main looper is free, not after 10 s.
        handler.post(cycle);
        // The field is cleared before the call, so the listener fires only once.
        if (readyListener != null) {
            OnReadyListener listener = readyListener;
            readyListener = null;
            listener.onReady();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later starts keep the first id, which stop() hands to stopSelf.
        if (firstStartId == 0) {
            firstStartId = startId;
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read, so a null intent on restart needs no handling.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The cycle and events stop first, so nothing new is queued behind the close below.
        handler.removeCallbacks(cycle);
        EventBus.getDefault().unregister(this);
        LocUtils.getInstance().stop();
        // shutdown still runs tasks already queued, so the socket closes after any connect or send
        // in flight has finished.
        executor.execute(this::closeSocket);
        executor.shutdown();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public int getCycleTime() {
        return CYCLE_TIME;
    }

    /**
     * 每个周期：未登录则断开；否则检查连接（断开或连续三个周期空闲则重连），发心跳和定位
     */
    private void onCycle() {
        // When logged out, the socket is closed and both uploads and the log upload are skipped.
        // The next logged-in cycle reconnects because socket is then null.
        if (!userRepository.isLogin()) {
            executor.execute(this::closeSocket);
            return;
        }
        // Built before queuing, so the frames reflect the LocUtils state at this moment.
        List<UploadLocationMessage> uploads = buildUploads();
        if (analyzeRepository.needUploadLog()) {
            analyzeRepository.uploadLogData();
        }
        executor.execute(() -> {
            // A cycle that reconnects sends nothing. Its heartbeat and location frames are
            // dropped, not carried over to the next cycle.
            if (socket == null || !socket.isSocketOpen() || !socket.checkAlive()) {
                connect();
                return;
            }
            send(new Message(MessageType.HEART_BEAT));
            for (UploadLocationMessage m : uploads) {
                // A point is stored only when the frame actually went out and names an order with
                // mileage. Frames without an order are sent but not stored.
                if (send(m) && !TextUtils.isEmpty(m.getOrderUuid()) && m.getMileage() != null) {
                    uploadPointRepository.savePoint(m.getOrderUuid(), m.getLat(), m.getLng(),
                            m.getMileage(), m.getUploadTime());
                }
            }
        });
    }

    /**
     * A non-empty carpool order map gives one frame per order; otherwise a single frame is built.
     * Null results leave the list empty, and the cycle then sends only the heartbeat.
     */
    private List<UploadLocationMessage> buildUploads() {
        List<UploadLocationMessage> uploads = new ArrayList<>();
        LocUtils loc = LocUtils.getInstance();
        if (loc.getOrderMap() != null && !loc.getOrderMap().isEmpty()) {
            List<UploadLocationMessage> messages = loc.buildUploadMessages(this, dutyRepository);
            if (messages != null) {
                uploads.addAll(messages);
            }
        } else {
            UploadLocationMessage message = loc.buildUploadMessage(this, dutyRepository, dispatchRepository);
            if (message != null) {
                uploads.add(message);
            }
        }
        return uploads;
    }

    private void connect() {
        // The old socket is always dropped first, so at most one client exists.
        closeSocket();
        if (AppConfig.socketUrl == null) {
            AppConfig.init(getResources());
        }
        socket = new SocketClient(URI.create(AppConfig.socketUrl), this);
        try {
            socket.connectSocket();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. socket stays assigned, and the next cycle's open and
            // alive check decides whether to reconnect.
            Thread.currentThread().interrupt();
        }
    }

    private void closeSocket() {
        if (socket != null) {
            socket.closeSocket();
            socket = null;
        }
    }

    private boolean send(Message message) {
        // Copied once, so a close on another thread between the check and the write can't cause a
        // NullPointerException.
        ISocket current = socket;
        if (current == null || !current.isSocketOpen()) {
            return false;
        }
        try {
            current.sendMessage(JSON.toJSONString(message));
            return true;
        } catch (RuntimeException e) {
            Logger.e("-----> 长连接发送失败：" + e.getMessage());
            return false;
        }
    }

    /**
     * 连接打开后用登录时得到的 token 登录
     */
    public void onSocketOpen() {
        // The token is read from SP at each open, so a reconnect always uses the latest stored
        // token.
        send(new LoginMessage(sp.getString(RetrofitUtil.KEY_TOKEN), userRepository.getUserUuid()));
    }

    /**
     * 应答推送，服务器收到应答后不再重发
     */
    public void onPushReceived(String pushUuid) {
        // Sent on the caller's thread, not through the executor.
        send(new PushResponseMessage(pushUuid));
    }

    /**
     * opCode 30401：系统消息，存入消息列表
     */
    public void handlePushContent(String json, String pushUuid) {
        // Only the "data" object is used. A push without it is ignored and nothing is saved.
        JSONObject data = JSON.parseObject(json).getJSONObject("data");
        if (data == null) {
            return;
        }
        AndaMessageEntity entity = new AndaMessageEntity();
        // pushUuid becomes the message uuid, and the push time is when the phone handled it.
        entity.setUuid(pushUuid);
        entity.setPushTime(System.currentTimeMillis());
        entity.setTypeStr(data.getString("typeStr"));
        entity.setContent(data.getString("content"));
        entity.setLinkUrl(data.getString("linkUrl"));
        // MessageEvent(1) is posted only after a successful save. On failure the error is printed
        // and nothing is posted.
        messageRepository.saveMessage(entity)
                .subscribe(saved -> EventBus.getDefault().post(new MessageEvent(1)), Throwable::printStackTrace);
    }

    /**
     * 行程界面的指令：101 查询订单最近上传的位置，102 当前订单位置，103 订单结束，104 拼车订单位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            case 101:
                // An empty or null uuid sends nothing. The send is queued on the executor so it
                // can't overlap a connect.
                if (!TextUtils.isEmpty((String) event.data)) {
                    GetLocationOrderMessage message = new GetLocationOrderMessage((String) event.data);
                    executor.execute(() -> send(message));
                }
                break;
            case 102:
                LocUtils.getInstance().setCurrentOrder((UploadOrderEntity) event.data);
                break;
            case 103:
                // Both are cleared, so buildUploads falls back to the single frame without an
                // order.
                LocUtils.getInstance().setCurrentOrder(null);
                LocUtils.getInstance().setOrderMap(null);
                break;
            case 104:
                // An unchecked cast: a sender posting any other type for 104 causes a
                // ClassCastException here.
                LocUtils.getInstance().setOrderMap((HashMap<String, UploadOrderEntity>) event.data);
                break;
            default:
                break;
        }
    }
}
