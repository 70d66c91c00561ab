/*
 * Runs the driver's duty screen: it fetches duty status on attach and every 30 seconds while
 * resumed, and sends on-duty, forced on-duty and off-duty requests whose results switch the view
 * between on-duty and off-duty and may play a sound. After registerEvents it also receives
 * EventBus events for orders, network state, duty commands, socket pushes and messages, and routes
 * them into these same methods. A pushed order must pass isReceivingAllowed and then
 * isOrderRemindable before view.showOrder is called. Each Rx request is added to the inherited
 * subscriptions, and the resumed flag set by attach and detach gates both the polling loop and
 * order receiving.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.data.entity.WarningEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.event.NetworkEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.face.FaceCheckActivity;
import anda.travel.driver.module.main.home.HomeOngoingUtil;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.network.RequestError;
import anda.travel.utils.DateUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TimUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class DutyPresenter extends BasePresenter
        implements DutyContract.Presenter {

    /**
     * 30000 ms, so a resumed screen asks for the duty status twice a minute.
     */
    private static final int REFRESH_INTERVAL_MS = 30000;

    private DutyContract.View view;
    private DutyRepository dutyRepository;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private DispatchRepository dispatchRepository;
    /**
     * True from attach until detach; it ends the refresh loop and, outside report-all mode, is
     * enough on its own to let isReceivingAllowed return true.
     */
    private boolean resumed;
    /**
     * Written by OrderEvent code 6; the order checks below read dutyRepository.getIsOrderOngoing()
     * instead of this field.
     */
    private boolean orderOngoing;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * presenter, and refreshTask runs there.
     */
    private Handler handler = new Handler();
    /**
     * Self-rescheduling task: each run asks for the status quietly, then posts itself again 30
     * seconds later until resumed turns false.
     */
    private Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            KLog.e("－－－－ 执行 －－－－");
            // Clearing every queued copy before posting again leaves at most one pending run, even
            // if attach posted another one meanwhile.
            handler.removeCallbacks(refreshTask);
            // Returning without a repost is what ends the loop once detach has cleared resumed.
            if (!resumed) {
                return;
            }
            reqDutyStatus(true);
            handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
        }
    };

    @Inject
    public DutyPresenter(DutyContract.View view, DutyRepository dutyRepository,
                  OrderRepository orderRepository, UserRepository userRepository,
                  DispatchRepository dispatchRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void attach() {
        super.attach();
        this.resumed = true;
        // Resets the repository's carpool flag so that the ignore-this-round check in
        // showOrderIfEligible and showOrderPush starts clear on every attach.
        this.dutyRepository.homeResume();
        this.dutyRepository.setHasOneCarpool(false);
        // Icons are restored from the stored settings, which setVolumeOff and setPushOff keep in
        // step with the view.
        this.view.setVolumeIcon(userRepository.isVolumeOff());
        this.view.setPushIcon(userRepository.isPushOff());
        this.reqDutyStatus(true);
        // attach starts the polling chain and detach removes it. A second attach without detach
        // only adds a duplicate, which the first run clears.
        this.handler.postDelayed(this.refreshTask, REFRESH_INTERVAL_MS);
    }

    @Override
    public void detach() {
        super.detach();
        this.resumed = false;
        // Removes the pending run so no status request fires after the screen is gone.
        this.handler.removeCallbacks(refreshTask);
    }

    /**
     * The status string goes to handleDutyStatus and any failure to showNetworkError; quiet is
     * passed straight to the repository.
     */
    @Override
    public void reqDutyStatus(boolean quiet) {
        subscriptions.add(
                dutyRepository.reqDutyStatus(quiet)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::handleDutyStatus, this::onDutyStatusError));
    }

    /**
     * Only "1" takes the first branch. Any other value, null included, shows the off-duty view.
     */
    private void handleDutyStatus(String status) {
        if ("1".equals(status)) {
            view.showOnDuty();
        } else {
            view.showOffDuty();
        }
    }

    /**
     * Shared error path: shows the network_error string through the base presenter's helper.
     */
    private void onDutyStatusError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Non-forced on-duty request: the loading view appears on subscribe and doAfterTerminate hides
     * it after either success or error.
     */
    @Override
    public void startDuty() {
        subscriptions.add(
                dutyRepository.reqOnDuty(false, null)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showOnDutyLoading)
                        .doAfterTerminate(this::hideOnDutyLoading)
                        .subscribe(this::onGoOnDutySuccess, this::onGoOnDutyError));
    }

    private void showOnDutyLoading() {
        view.showLoadingView(true);
    }

    private void hideOnDutyLoading() {
        view.hideLoadingView();
    }

    /**
     * The response body is not read; any success plays the on-duty sound and shows the on-duty
     * view.
     */
    private void onGoOnDutySuccess(String response) {
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
        view.showOnDuty();
    }

    /**
     * 20002 (outside duty hours) and 20003 show the server message and 20004 opens face check;
     * anything else shows the generic network error.
     */
    private void onGoOnDutyError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            if (error.getReturnCode() == 20002) {
                view.showOutsideDutyTime(error.getMsg());
                return;
            }
            else if (error.getReturnCode() == 20003) {
                view.toast(error.getMsg());
                return;
            } else if (error.getReturnCode() == 20004) {
                // Passes false here; the startDutyForced path passes true for the same code.
                FaceCheckActivity.start(view.getContext(), false);
                return;
            }
        }
        // Reached by non-RequestError throwables and by any return code other than the three
        // handled above.
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Same flow as startDuty with the forced flag set to true; here 20003 gets no special case and
     * goes to the generic network error.
     */
    @Override
    public void startDutyForced() {
        subscriptions.add(
                dutyRepository.reqOnDuty(true, null)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showForcedOnDutyLoading)
                        .doAfterTerminate(this::hideForcedOnDutyLoading)
                        .subscribe(this::onForcedOnDutySuccess, this::onForcedOnDutyError));
    }

    private void showForcedOnDutyLoading() {
        view.showLoadingView(true);
    }

    private void hideForcedOnDutyLoading() {
        view.hideLoadingView();
    }

    private void onForcedOnDutySuccess(String response) {
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
        view.showOnDuty();
    }

    /**
     * Example: a RequestError with code 20004 opens FaceCheckActivity with true, while code 20003
     * falls through to showNetworkError.
     */
    private void onForcedOnDutyError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            if (error.getReturnCode() == 20002) {
                view.showOutsideDutyTime(error.getMsg());
                return;
            }
            else if (error.getReturnCode() == 20004) {
                FaceCheckActivity.start(view.getContext(), true);
                return;
            }
        }
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Local only: no request is sent; the repository is marked off duty and the given text is
     * shown.
     */
    @Override
    public void stopDutyWithMessage(String message) {
        dutyRepository.setIsOnDuty(false);
        view.showOffDuty();
        view.showMessage(message);
    }

    /**
     * needNotify only decides whether the off-duty sound plays; isPause is forwarded to reqOffDuty
     * unchanged.
     */
    @Override
    public void stopDuty(boolean needNotify, boolean isPause) {
        subscriptions.add(
                dutyRepository.reqOffDuty(isPause)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showOffDutyLoading)
                        .doAfterTerminate(this::hideOffDutyLoading)
                        .subscribe(result -> onOffDutySuccess(needNotify, result), this::onOffDutyError));
    }

    private void showOffDutyLoading() {
        view.showLoadingView(true);
    }

    private void hideOffDutyLoading() {
        view.hideLoadingView();
    }

    private void onOffDutySuccess(boolean needNotify, String response) {
        if (needNotify) {
            SoundUtils.getInstance().playSound(R.raw.speech_order_duty_off);
        }
        view.showOffDuty();
    }

    private void onOffDutyError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void startRadar() {

    }

    /**
     * On success showWarning displays the warning; errors go to an empty handler, so a failed load
     * shows nothing.
     */
    @Override
    public void loadWarning() {
        subscriptions.add(userRepository.getWarning().compose(RxUtil.applySchedulers())
                .subscribe(this::showWarning, DutyPresenter::onWarningError));
    }

    private static void onWarningError(Throwable throwable) {

    }

    /**
     * Copies uuid and content into a WarningContentEntity and reports status "1" for that uuid
     * through warnCallback before the view shows it.
     */
    private void showWarning(WarningEntity entity) {
        WarningContentEntity warningContentEntity = new WarningContentEntity();
        warningContentEntity.setWarnUuid(entity.getUuid());
        warningContentEntity.setWarnContent(entity.getWarnContent());
        warnCallback("1", warningContentEntity.getWarnUuid());
        view.showWarning(warningContentEntity);
    }

    private void showWarningLoading() {
        view.showLoadingView(true);
    }

    private void hideWarningLoading() {
        view.hideLoadingView();
    }

    /**
     * Fire-and-forget: both the result and any error are discarded.
     */
    @Override
    public void warnCallback(String status, String warnUuid) {
        subscriptions.add(
                userRepository.warnCallback(status, warnUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(DutyPresenter::onWarnCallbackSuccess, DutyPresenter::onWarnCallbackError));
    }

    private static void onWarnCallbackSuccess(String response) {
    }

    private static void onWarnCallbackError(Throwable throwable) {
    }

    private static void logSystemPushSuccess(String response) {
        KLog.d("testSystemPush 执行成功");
    }

    private static void logSystemPushError(Throwable throwable) {
        KLog.e("testSystemPush 出现异常");
    }

    /**
     * The server response is only logged; the view is not updated either way.
     */
    @Override
    public void refuseOrder(HashMap<String, String> map) {
        subscriptions.add(
                orderRepository.refuseOrder(map).compose(RxUtil.applySchedulers())
                        .subscribe(DutyPresenter::logRefuseOrderSuccess, DutyPresenter::logRefuseOrderError));
    }

    private static void logRefuseOrderSuccess(String response) {
        Logger.i("refuseOrder调用成功");
    }

    private static void logRefuseOrderError(Throwable throwable) {
        Logger.e("refuseOrder调用失败");
    }

    /**
     * Keyed by getUserUuid, while isOrderRemindable reads the setting by getLocalDriverUuid.
     */
    @Override
    public OrderListenerEntity getOrderListener() {
        return dutyRepository.getListenerSetting(userRepository.getUserUuid());
    }

    @Override
    public void loadDutyStatus() {
    }

    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void setVolumeOff(Boolean volumeOff) {
        userRepository.setVolumeOff(volumeOff);
        view.setVolumeIcon(volumeOff);
    }

    @Override
    public void setPushOff(Boolean pushOff) {
        userRepository.setPushOff(pushOff);
        view.setPushIcon(pushOff);
    }

    /**
     * Gate for every incoming order. In report-all mode: an ongoing home order, push off, or a
     * non-carpool ongoing order each block; otherwise true unless the driver is in settings or
     * chat, where view.isDutyActive() decides. In the other mode: push off blocks, else true when
     * resumed, or when not carpool, no order ongoing, and either a dispatch is displayed or the
     * duty view is active.
     */
    private boolean isReceivingAllowed() {
        if (HomeOngoingUtil.isOngoing()) {
            return false;
        }

        if (userRepository.isReportAll()) {
            if (userRepository.isPushOff()) {
                return false;
            }
            // 非拼车时，有进行中的订单则不接收
            if (!dutyRepository.isCarpool()) {
                if (dutyRepository.getIsOrderOngoing()) {
                    return false;
                }
            }
            // 如果没有在设置里，也没有在聊天
            if (!userRepository.isOnSetting()) {
                if (!TimUtils.isIsOnChat()) {
                    return true;
                }
            }
            // Only reached when the driver is in settings or in chat.
            return view.isDutyActive();
        }
        else {
            if (userRepository.isPushOff()) {
                return false;
            }
            // resumed alone returns true; the carpool, ongoing-order and display checks matter
            // only while the screen is detached.
            if (resumed || (!dutyRepository.isCarpool() && !dutyRepository.getIsOrderOngoing()
                    && (dispatchRepository.getIsDispatchDisplay() || view.isDutyActive()))) {
                return true;
            }
        }
        return false;
    }

    //判断订单类型是否符合条件
    private boolean isOrderRemindable(OrderEntity order) {
        // Checks run in order: null order, the receiving gate, an appointment order (typeTime 2)
        // while one is ongoing, then the listening mode. Example: mode REALTIME, order typeTime 1,
        // carpool 1, carPoolType 2 gives false; the same order with carPoolType 1 gives true.
        if (order == null) {
            return false;
        }
        if (!isReceivingAllowed()) {
            return false;
        }
        //有进行中的订单时不推送预约单
        if (order.typeTime == 2) {
            if (dutyRepository.getIsOrderOngoing()) {
                return false;
            }
        }
        //获取听单模式
        OrderListenerEntity setting = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        // The listening mode picks one of three branches below; any value other than REALTIME or
        // APPOINT takes the last branch.
        int remindType = setting.getRemindType();
        //1.实时听单
        if (remindType == RemindType.REALTIME.getType()) {
            if (order.typeTime != 1) {
                return false;
            }
            if (order.carpool == 1) {
                if (setting.getCarPoolType() == 2) {
                    return false;
                }
            }
        }
        //2.预约听单
        else if (remindType == RemindType.APPOINT.getType()) {
            if (order.typeTime != 2) {
                return false;
            } else {
                // Returns at once, so the carpool setting is never checked for appointment-mode
                // orders.
                return isWithinListenTime(setting, order.departTime);
            }
        }
        //3.其他听单模式
        else {
            //判断预约单推送时间
            if (order.typeTime == 2) {
                // In this branch orders whose typeTime is neither 1 nor 2 pass with no further
                // check.
                if (!isWithinListenTime(setting, order.departTime)) {
                    return false;
                }
            }
            else if (order.typeTime == 1) {
                if (order.carpool == 1 && setting.getCarPoolType() == 2) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断当前时间及预约单时间是否满足要求
     */
    private boolean isWithinListenTime(OrderListenerEntity setting, Long departTime) {
        // Times are epoch milliseconds compared with System.currentTimeMillis. Example with start
        // 10:00 and end 12:00 at 9:00: depart 9:30 fails the start check, depart 13:00 fails the
        // end check, depart 11:00 passes. Once now is at or past end, any departTime passes the
        // end check, and a null start or end skips that check.
        if (departTime == null) {
            return false;
        }
        long time = System.currentTimeMillis();
        // 听单开始时间
        Long start = setting.getStartTime();
        if (start != null && time < start) {
            if (departTime < start) {
                return false;
            }
        }
        Long end = setting.getEndTime();
        return end == null || time >= end || departTime <= end;
    }

    /**
     * Besides subscribing, this also calls loadWarning, which requests the current warning.
     */
    public void registerEvents() {
        // EventBus rejects registering the same subscriber twice, so each registerEvents needs an
        // unregisterEvents before it is called again.
        EventBus.getDefault().register(this);
        loadWarning();
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 20201 shows a pushed order, 20202 marks it distributed, 20206 marks it distributed and
     * resent; 11 expects a HashMap to refuse, 12 and 13 a uuid String of a dispatched order, 6 a
     * Boolean. Null data is ignored for the typed cases, and any other data type fails the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.code) {
            case 20201:
                handleOrderPush(event, false, false);
                break;
            case 20202:
                handleOrderPush(event, true, false);
                break;
            case 11:
                if (event.data == null) {
                    return;
                }
                refuseOrder((HashMap<String, String>) event.data);
                break;
            case 12:
            case 13:
                if (event.data == null) {
                    return;
                }
                loadDispatchedOrder((String) event.data);
                break;
            case 6:
                if (event.data == null) {
                    return;
                }
                orderOngoing = (Boolean) event.data;
                break;
            case 20206:
                handleOrderPush(event, true, true);
                break;
            default:
                break;
        }
    }

    // 处理订单推送
    private void handleOrderPush(OrderEvent event, boolean distribute, boolean resend) {
        // event.data is cast to SocketPushContent, so other payloads throw here.
        if (event.data == null) {
            return;
        }

        SocketPushContent content = (SocketPushContent) event.data;
        if (content.data == null) {
            return;
        }
        Integer loops = content.data.loops;
        Integer loopCnt = content.data.loopCnt;
        Integer status = content.data.status;

        // Without an embedded order detail the order is fetched by uuid; with one it is checked
        // and shown directly.
        if (content.data.orderDetailBean == null) {
            loadPushedOrder(content.orderUuid, distribute, resend, loops, loopCnt, status);
            return;
        }
        showOrderPush(content.data.orderDetailBean, distribute, resend, loops, loopCnt, status);
    }

    @Override
    public void loadPushedOrder(String orderUuid, boolean distribute, boolean redistribute,
                                Integer loops, Integer loopCnt, Integer status) {
        // 是否允许接收推送
        if (!isReceivingAllowed()) {
            return;
        }
        // Asks for the duty status non-quietly; loadOrderDetail emits the order only when that
        // status is "1", and otherwise completes empty so showOrderIfEligible is never called.
        // Errors are dropped silently.
        subscriptions.add(
                dutyRepository.reqDutyStatus(false)
                        .compose(RxUtil.applySchedulers())
                        .flatMap(s -> loadOrderDetail(orderUuid, s))
                        .subscribe(entity -> showOrderIfEligible(status, distribute, redistribute, loops, loopCnt, entity),
                                DutyPresenter::onOrderCheckError));
    }

    private static void onOrderCheckError(Throwable throwable) {

    }

    /**
     * A detail request is made only when the duty status is "1". Any other status returns
     * Observable.empty() instead.
     */
    private Observable<OrderEntity> loadOrderDetail(String orderUuid, String status) {
        boolean isOnline = "1".equals(status);
        if (isOnline) {
            return orderRepository.reqOrderDetail(orderUuid, true)
                    .compose(RxUtil.applySchedulers());
        } else {
            return Observable.empty();
        }
    }

    /**
     * Runs after the network round trip, so isOrderRemindable rechecks the receiving gate against
     * the state at that moment.
     */
    private void showOrderIfEligible(Integer status, boolean distribute, boolean redistribute,
                                     Integer loops, Integer loopCnt, OrderEntity entity) {
        //已接到拼车单时，忽略本轮的拼车单
        if (entity.carpool == 1 && status == 1 && dutyRepository.isHasOneCarpool()) {
            Logger.e("已经接到拼车单，忽略本轮次");
            return;
        }
        // The view is keyed by entity.uuid here, while showOrderPush keys it by the OrderVO's
        // uuid.
        if (isOrderRemindable(entity)) {
            OrderVO order = OrderVO.createFrom(entity);
            order.setDistribute(distribute);
            order.setRedistribute(redistribute);
            order.setLoops(loops);
            order.setLoopCnt(loopCnt);
            view.showOrder(entity.uuid, order);
        }
    }

    /**
     * Same carpool and remindable checks as showOrderIfEligible, but with no duty-status request
     * first.
     */
    private void showOrderPush(OrderEntity entity, Boolean distribute, Boolean redistribute,
                               Integer loops, Integer loopCnt, Integer status) {
        if (distribute == null) {
            return;
        }
        //已接到拼车单时，忽略本轮的拼车单
        if (entity.carpool == 1 && status == 1 && dutyRepository.isHasOneCarpool()) {
            return;
        }
        if (isOrderRemindable(entity)) {
            OrderVO order = OrderVO.createFrom(entity);
            order.setDistribute(distribute);
            order.setRedistribute(redistribute);
            order.setLoops(loops);
            order.setLoopCnt(loopCnt);
            view.showOrder(order.uuid, order);
        }
    }

    /**
     * Code 1 disables the duty button and code 2 enables it; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.code) {
            case 1:
                view.setDutyButtonEnabled(false);
                break;
            case 2:
                view.setDutyButtonEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 goes on duty, 3 goes off duty with no sound and isPause false, 11 goes off duty
     * locally with data as the message text, 12 refreshes the status quietly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        switch (event.code) {
            case 1:
                startDuty();
                break;
            case 3:
                stopDuty(false, false);
                break;
            case 11:
                stopDutyWithMessage((String) event.data);
                break;
            case 12:
                reqDutyStatus(true);
                break;
            default:
                break;
        }
    }

    /**
     * Code 4 marks the repository off duty before the request, then sends the off-duty request
     * with the sound and isPause set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            case 4:
                dutyRepository.setIsOnDuty(false);
                stopDuty(true, true);
                break;
            default:
                break;
        }
    }

    /**
     * Code 5 clears the warning, 4 handles a warning given as a JSON String, 6 clears the stored
     * html module.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.code) {
            case 5:
                view.showWarningCleared();
                break;
            case 4:
                if (event.data == null) {
                    return;
                }
                if (event.data instanceof String) {
                    // Posting DutyEvent(3) makes onDutyEvent run stopDuty(false, false), so a
                    // pushed warning takes the driver off duty without the off-duty sound.
                    EventBus.getDefault().post(new DutyEvent(3));
                    String warningJson = event.data.toString();
                    WarningContentEntity warningContentEntity = JSON.parseObject(warningJson, WarningContentEntity.class);
                    // Reports status "1" for the warning's uuid before showing it, the same as
                    // showWarning.
                    warnCallback("1", warningContentEntity.getWarnUuid());
                    view.showWarning(warningContentEntity);
                }
                break;
            case 6:
                userRepository.setHtmlModule(null);
                break;
            default:
                break;
        }
    }

    /**
     * The dispatch is marked complete before the detail is fetched, so this happens even if the
     * fetch fails.
     */
    private void loadDispatchedOrder(String uuid) {
        dispatchRepository.dispatchComplete(uuid);
        subscriptions.add(
                orderRepository.reqOrderDetail(uuid, true)
                        .compose(RxUtil.applySchedulers())
                        .map(OrderVO::createFrom)
                        .subscribe(this::openDispatchedOrder, this::onOrderDetailError));
    }

    /**
     * The tip is spoken for every fetched dispatch; opening the order screen also needs
     * isReceivingAllowed.
     */
    private void openDispatchedOrder(OrderVO order) {
        speakDispatchTip(order);
        // 在接单权限下才能打开指派单
        if (isReceivingAllowed()) {
            Navigate.openOrderOngoing(view.getContext(), order);
        }
    }

    private void onOrderDetailError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Example: typeTime 1, origin A, destination B, tip "5", empty remark speaks
     * "指派订单，实时，从A到B，调度费5元". Any typeTime other than 1 adds the formatted departTime instead of the
     * realtime part.
     */
    private void speakDispatchTip(OrderVO order) {
        StringBuilder msg = new StringBuilder();
        msg.append("指派订单");
        if (order.typeTime == 1) {
            msg.append("，实时");
        } else {
            msg.append("，预约，" + DateUtil.formatDateTime(order.departTime));
        }
        msg.append("，从" + order.getOriginAddress() + "到" + order.getDestAddress());
        String strTip = order.getStrTip();
        if (!TextUtils.isEmpty(strTip)) {
            msg.append("，调度费" + strTip + "元");
        }
        if (!TextUtils.isEmpty(order.remark)) {
            msg.append("，" + order.remark);
        }

        SpeechUtil.speak(view.getContext(), msg.toString());
    }
}
