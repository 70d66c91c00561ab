package anda.travel.driver.socket;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

/**
 * 长连接服务
 */
public class SocketService extends Service {

    /**
     * Told once the service is running.
     */
    public interface OnReadyListener {
        void onReady();
    }

    private static SocketService instance;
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

    public static SocketService getInstance() {
        return instance;
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, SocketService.class));
    }

    public static void start(Context context, OnReadyListener listener) {
        if (instance != null) {
            listener.onReady();
            return;
        }
        readyListener = listener;
        startService(context);
    }

    public static void stop() {
        readyListener = null;
        if (instance != null) {
            instance.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Application.getAppComponent().inject(this);
        if (readyListener != null) {
            OnReadyListener listener = readyListener;
            readyListener = null;
            listener.onReady();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
