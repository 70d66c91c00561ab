/*
 * Runs the screen for an order in progress. It sends depart, get-on and arrive requests according
 * to the order's sub-status, and keeps the view current from order-detail loads, EventBus map and
 * order events, and socket pushes. Two Handler loops work together while the order runs: a
 * 5-second trace tick stamps the latest navigation or device point with mileage and posts it as a
 * SocketEvent, and a 15-second check restarts navigation, or falls back to device location, when
 * points stop arriving. Mileage in kilometres is the sum of a base restored from the driver's last
 * record, a straight-line gap to the first navigation point, and the calculator's distance.
 * onCreate must run before attach, because attach reads the order set there.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.AnalyzeNavi;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.PointEntity;
import anda.travel.driver.data.entity.ShareOrderEntity;
import anda.travel.driver.data.entity.ShareOrderListBean;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.data.entity.UploadPointEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.ongoing.calculate.CalculateImpl;
import anda.travel.driver.module.order.ongoing.calculate.ICalculate;
import anda.travel.driver.module.order.ongoing.calculate.LineCalculateImpl;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.socket.message.GetLocationOrderResponseMessage;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.RouteUtil;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.util.TimeUtils;
import anda.travel.network.RequestError;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SpannableWrap;
import anda.travel.utils.ToastUtil;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.trace.TraceLocation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {

  /**
   * Used for the minute arithmetic in the billing text, the speech checks and the default
   * navigation-retry interval.
   */
  private static final int MINUTE_MILLIS = 60 * 1000;
  private static final int TRACE_INTERVAL_MS = 5 * 1000;
  /**
   * The first count of late minutes at which the late-passenger speech may play. checkSpeech
   * raises this threshold after each announcement.
   */
  private static final int LATE_SPEECH_START_MINUTE = 5;
  /**
   * At 5 seconds per trace tick, every 12th tick comes to about once a minute. checkSpeech uses
   * this for its 20300 reminders.
   */
  private static final int SPEECH_CHECK_PERIOD = 12;

  /**
   * Read once from the user repository. The value 2 selects distance-sum mode, and the same value
   * is sent along with the arrive request.
   */
  int mileType;

  OrderOngoingContract.View view;

  OrderRepository orderRepository;
  UserRepository userRepository;
  AnalyzeRepository analyzeRepository;
  DutyRepository dutyRepository;
  UploadPointRepository uploadPointRepository;

  /**
   * Can be replaced in onShareOrderLoaded by the share order's current order uuid, so later
   * requests and uploads use that uuid.
   */
  String orderUuid;
  OrderVO order;
  boolean resumed;
  /**
   * Set by onDestroy. It stops calculator results that arrive afterwards from posting mileage.
   */
  boolean destroyed;

  /**
   * Set through setNaviReady. onNaviLatLng records the navigation start point only once this flag
   * is true.
   */
  boolean naviReady;
  boolean naviPaused;
  /**
   * Set only once, by markNaviStart. The near-destination speech waits until more than 10 s have
   * passed since this time.
   */
  Long navStartTime;
  boolean speakNearDest = true; //是否播报即将到达
  LatLng naviLatLng; // 导航起始点
  LatLng lastLatLng; // 上一条轨迹点
  /**
   * The most recent point waiting to be uploaded. Each accepted navigation point or device
   * location replaces it, and each trace tick writes status and mileage into it. checkNaviRunnable
   * reads its timeStamp to tell whether navigation points have stopped.
   */
  UploadOrderEntity lastUploadEntity;
  double lastTripDistance; // 里程 公里
  double centerTripDistance; // 偏离中心路线里程 公里
  double naviTripDistance; // 导航行驶里程 公里

  /**
   * LineCalculateImpl in distance-sum mode, whose running distance is read on every tick.
   * Otherwise CalculateImpl, which reports its distance in metres through the callback given in
   * startCalculate.
   */
  ICalculate calculator;
  boolean distanceSumMode = true;

  /**
   * Holds the device location captured right after a successful depart.
   */
  private LocationEntity departLocation;
  // 等待计费时间
  Long waitMillis;
  // 是否忽略中心点里程
  boolean ignoreCenterMileage;
  /**
   * Remaining route distance in metres, taken from NaviInfo. It is null after map event 201. The
   * near-origin sound and the near-destination speech both read it.
   */
  private Integer retainDistance;

  /**
   * Kept so that onDestroy checks the same IM switch that onCreate used when it registered with
   * JMessageClient.
   */
  private SysConfigEntity sysConfig;
  /**
   * Non-null once a carpool detail has loaded. From then on each tick posts the per-order map
   * instead of the single-order entity.
   */
  private ShareOrderEntity shareOrder;

  /**
   * Keyed by each share order's uuid. These three maps hold that order's latest upload entity, its
   * server base mileage in kilometres, and its own calculator.
   */
  private HashMap<String, UploadOrderEntity> shareUploadEntities = new HashMap<>();
  private HashMap<String, Double> shareTripDistances = new HashMap<>();
  private HashMap<String, LineCalculateImpl> shareCalculators = new HashMap<>();

  /**
   * Once it is set, calculateCenterDistance does nothing. The restored base already includes the
   * earlier centre gap, so the gap is not added a second time.
   */
  private boolean restoredFromState;

  @Inject
  public OrderOngoingPresenter(OrderOngoingContract.View view, OrderRepository orderRepository,
      UserRepository userRepository, AnalyzeRepository analyzeRepository,
      DutyRepository dutyRepository, UploadPointRepository uploadPointRepository) {

    this.view = view;
    this.orderRepository = orderRepository;
    this.userRepository = userRepository;
    this.analyzeRepository = analyzeRepository;
    this.dutyRepository = dutyRepository;
    this.uploadPointRepository = uploadPointRepository;
    // The mileage mode is fixed here for the presenter's whole life.
    mileType = this.userRepository.getMileType();
    distanceSumMode = mileType == 2;
    Logger.e("mMileType = " + mileType + " | mIsDistanceSum = " + distanceSumMode);
  }

  // 导航失效时改用定位点
  private boolean useLocationType;
  // 导航重启次数
  private int naviRetryCount;
  /**
   * Defaults to 2 and is replaced from system config in onCreate. When this many restarts have not
   * brought navigation back, the check loop switches to device location. The retry interval beside
   * it defaults to one minute and is replaced in onCreate as well.
   */
  private int naviRetryFailThreshold = 2;
  // 导航点超过该时长未更新则重启导航（毫秒）
  private int naviRetryIntervalMs = MINUTE_MILLIS;

  /**
   * All three loops (trace, navigation check and wait timer) are posted on this handler, and
   * onDestroy removes each of them from it.
   */
  private Handler handler = new Handler();
  /**
   * Main 5-second tick. The order of steps matters: the location fallback may first produce a
   * fresh point, mileage is then written into it and uploaded, and speech runs last. The pending
   * callback is removed before reposting so only one tick is ever queued. An exception ends only
   * that tick; the next one is still posted.
   */
  private Runnable traceRunnable = new Runnable() {
    @Override
    public void run() {
      try {
        handler.removeCallbacks(traceRunnable);
        checkNaviOver();
        calculatePoint();
        checkSpeech();
      } catch (Exception e) {
        saveAnalyzeLog("mTraceRun---Exception: " + e.getMessage());
      }
      handler.postDelayed(traceRunnable, TRACE_INTERVAL_MS);
    }
  };

  // 检查导航点是否正常回调，必要时重启导航或改用定位点
  private Runnable checkNaviRunnable = new Runnable() {
    @Override
    public void run() {
      // Removing the pending callback first keeps only one check queued, even when the check is
      // also posted from somewhere else.
      handler.removeCallbacks(checkNaviRunnable);
      try {
        // In device-location mode nothing is restarted, but the check keeps polling every 15 s.
        // resetNaviRetry leaves this mode once more than 10 navigation points arrive.
        if (useLocationType) {
          saveAnalyzeLog("mCheckNaviBackRun -----useLocationType = true");
          handler.postDelayed(checkNaviRunnable, 15000);
          return;
        }
        saveAnalyzeLog("mCheckNaviBackRun -----retryCount" + naviRetryCount);
        if (order != null && order.subStatus != null) {
          if (lastUploadEntity != null) {
            // Example with threshold 2 and a stale point: the first stale check restarts (count
            // 1), the second restarts (count 2), and the third switches to device location. It
            // then takes one location point at once through checkNaviOver.
            if (naviRetryCount >= naviRetryFailThreshold) {
              Logger.e("useLocationType -----useLocationType = true");
              saveAnalyzeLog("useLocationType -----retryCount" + naviRetryCount);
              useLocationType = true;
              naviRetryCount = 0;
              checkNaviOver();
            } else if (lastUploadEntity.timeStamp != 0
                && System.currentTimeMillis() - lastUploadEntity.timeStamp >= naviRetryIntervalMs) {
              retryNavi(order);
            }
          } else {
            // With no point recorded at all, this branch restarts navigation on every check
            // without comparing against the threshold.
            retryNavi(order);
          }
        } else {
          saveAnalyzeLog("mUploadOrderEntity = null");
        }
      } catch (Exception e) {
        saveAnalyzeLog("mCheckNaviBackRun---Exception: " + e.getMessage());
      }
      // Reposted even after an exception, like the trace tick.
      handler.postDelayed(checkNaviRunnable, 15000);
    }
  };

  private void retryNavi(OrderVO order) {
    // 重启导航
    naviLocationCount = 0;
    naviRetryCount++;
    view.restartNavi(order);
    Logger.e("retryCount = " + naviRetryCount);
    saveAnalyzeLog("retryNavi -----retryCount" + naviRetryCount);
  }

  /**
   * Runs only in device-location mode. Shared orders each get a point. At status 20400 the
   * location also feeds the calculator. Any other status uploads the location with mileage 0.
   * With no device location yet, the last point is kept.
   */
  private void checkNaviOver() {
    if (useLocationType) {
      LocationEntity locationEntity = userRepository.getCurrentLocation();
      if (locationEntity == null) return;
      saveAnalyzeLog("checkIsNaviOver--------LocationEntity: " + locationEntity.toString());

      if (shareOrder != null) {
        // Each share order gets its own entry, marked isNavigation 2 because isNavi is false.
        uploadShareLocation(locationEntity, false);
      } else {
        if (order.subStatus == 20400) {
          if (locationEntity != null && locationEntity.lng != 0 && locationEntity.lat != 0) {
            onLocationUpdate(locationEntity);
          }
        } else {// 其他状态直接上传 定位点
          Logger.e("-----> 导航已结束，使用定位点");
          // In distance-sum mode this mileage of 0 is replaced on the same tick, when
          // calculatePointByDistance writes the running total into the current entity.
          lastUploadEntity = buildLocationUploadEntity(locationEntity, 0);
        }
      }
    }
  }

  /**
   * For a carpool, the per-order map filled by the share-upload methods is posted whole with code
   * 104, and the single-order mileage path is skipped. Otherwise the latest entity's status is
   * refreshed from the order before any mileage is written.
   */
  private void calculatePoint() {
    if (shareOrder != null) {
      saveAnalyzeLog("shareOrderPoints: " + shareUploadEntities.toString());
      EventBus.getDefault().post(new SocketEvent(104, shareUploadEntities));
      return;
    }

    if (lastUploadEntity != null) {
      lastUploadEntity.orderStatus = order.subStatus;
    }
    if (calculator != null) {
      saveAnalyzeLog("calculatePoint: mCalculateImpl.size=" + calculator.size() + "mIsDistanceSum = " + distanceSumMode);
    }
    if (distanceSumMode) {
      // 逐段累加
      calculatePointByDistance();
    } else {
      // 开启分段任务
      startCalculate();
    }
  }

  /**
   * Shows the order, builds the calculator that matches the mode, and queues the first trace tick
   * 5 s later. It then registers for IM and EventBus, restores the base mileage, notifies the duty
   * repository, queues the first navigation check at 30 s, and finally loads the retry settings.
   */
  public void onCreate(String orderUuid, OrderVO order) {
    this.orderUuid = orderUuid;
    this.order = order;
    ignoreCenterMileage = order.isIgnoreCenterMileage();
    view.showOrderInfo(order);
    if (this.order.tempPrice != null && this.order.tempPrice > 0) {
      view.showTotalFare(this.order.tempPrice);
    }
    calculator = distanceSumMode
        ? new LineCalculateImpl(analyzeRepository, this.orderUuid)
        : new CalculateImpl(view.getContext(), analyzeRepository, this.orderUuid);
    handler.postDelayed(traceRunnable, TRACE_INTERVAL_MS);
    sysConfig = SysConfigUtils.getInstance().getConfig();
    if (sysConfig != null && "1".equals(sysConfig.getImSwitch())) {
      JMessageClient.registerEventReceiver(this);
    }
    // EventBus throws if the same subscriber registers twice, so registration happens only when
    // the presenter is not yet registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Runs after the order is set, because it reads the order's status and driver record.
    checkLastPoint();
    EventBus.getDefault().post(new OrderEvent(6, true));
    dutyRepository.orderOngoingCreate();
    // The carpool flag is true only at status 20200 or 20300 with shareStatus 2.
    // onOrderDetailLoaded applies the same rule again after each reload.
    dutyRepository.setCarpool((order.subStatus == 20200 || order.subStatus == 20300) && order.shareStatus == 2);
    dutyRepository.setHasOneCarpool(order.carpool == 1);
    destroyed = false;
    // The first check comes 30 s after onCreate. After that, checkNaviRunnable reposts itself
    // every 15 s.
    handler.postDelayed(checkNaviRunnable, 30000);
    saveAnalyzeLog("onCreate: mCalculateImpl: " + calculator.getDistance() + " mLastTripDistance: " + lastTripDistance);
    if (order != null && this.order.driver != null) {
      saveAnalyzeLog("onCreate: mLastPosition: " + this.order.driver.lat + "," + this.order.driver.lng);
    }
    naviRetryFailThreshold = SysConfigUtils.getInstance().getNaviRetryFailThreshold();
    // The configured value is in seconds. For example, 90 becomes 90 000 ms.
    naviRetryIntervalMs = SysConfigUtils.getInstance().getNaviRetryThreshold() * 1000;
    saveAnalyzeLog("onCreate: naviRetryFailThreshod = " + naviRetryFailThreshold
        + "  naviRetryThreshold = " + naviRetryIntervalMs);
  }

  // 行程中：取司机上一次的里程和位置作为起点
  private void checkLastPoint() {
    // Only status 20400 restores a base mileage. The other statuses start from zero.
    if (order.subStatus == 20400) {
      // The server's driver record is used only with mileage above zero and non-zero coordinates.
      // Otherwise a SocketEvent 101 carrying the order uuid is posted instead.
      if (order.driver != null && order.driver.mileage != null && order.driver.mileage > 0
          && order.driver.lat != null && order.driver.lat != 0
          && order.driver.lng != null && order.driver.lng != 0) {
        UploadPointEntity uploadPointEntity = uploadPointRepository.getLatelyPoint(orderUuid);
        if (uploadPointEntity != null) {
          // The locally stored point wins only when it is above 0.3 km and the server's value is
          // below 0.3 km. For example, local 5.2 against server 0.1 gives 5.2 with the local
          // coordinates, while a server value of 2.0 is used as it stands.
          if (uploadPointEntity.getMileage() > 0.3 && order.driver.mileage < 0.3) {
            lastTripDistance = uploadPointEntity.getMileage();
            lastLatLng = new LatLng(uploadPointEntity.getLat(), uploadPointEntity.getLng());
          } else {
            lastTripDistance = order.driver.mileage;
            lastLatLng = new LatLng(order.driver.lat, order.driver.lng);
          }
        } else {
          lastTripDistance = order.driver.mileage;
          lastLatLng = new LatLng(order.driver.lat, order.driver.lng);
        }
        calculateCenterDistance();
      } else {
        uploadPointRepository.getLatelyPoint(orderUuid);
        EventBus.getDefault().post(new SocketEvent(101, orderUuid));
      }
    }
  }

  /**
   * Counts the navigation points accepted since the last restart or pause change. Above 10,
   * onNaviLocation clears the retry state.
   */
  private int naviLocationCount = 0;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(MapEvent event) {
    switch (event.code) {
      // Code 207 asks the server to recalculate the carpool route, but only while the order is at
      // status 20400.
      case 207: {
        if (order != null && order.subStatus == 20400) {
          recalculateRoute(orderUuid);
        }
      }
      break;
      case 201:
        retainDistance = null;
        view.showRetainInfo(null, null);
        break;
      // Code 202 carries NaviInfo. Its remaining distance is stored and shown together with the
      // remaining time.
      case 202: {
        if (event.data == null) return;
        NaviInfo naviInfo = (NaviInfo) event.data;

        retainDistance = naviInfo.getPathRetainDistance();
        view.showRetainInfo(retainDistance, naviInfo.getPathRetainTime());

        // Speaks only once per presenter: the remaining distance must be under 200 m and more than
        // 10 s must have passed since navigation started. For example, 150 m remaining at 12 s
        // speaks and clears the flag.
        if (speakNearDest
            && retainDistance < 200
            && navStartTime != null
            && System.currentTimeMillis() - navStartTime > 10 * 1000) {
          speakNearDest = false;
          SpeechUtil.speakResource(view.getContext(), R.string.order_near_dest);
        }
      }
      break;
      // Code 203 carries a navigation location. It is dropped when the view asks for navigation
      // locations to be ignored.
      case 203: {
        if (view.shouldIgnoreNaviLocation()) return;
        if (event.data == null) return;
        onNaviLocation((AMapNaviLocation) event.data);
      }
      break;
      // 地址
      case 204: {
        if (event.data == null) return;
        AddressVO addressVO = (AddressVO) event.data;
        view.onAddressChosen(addressVO);
      }
      break;

      // Code 206 sets the pause flag and zeroes the point count, so points after the change are
      // counted from scratch.
      case 206:
        if (event.data == null) return;
        naviPaused = (Boolean) event.data;
        naviLocationCount = 0;
        break;
    }
  }

  // 请求重新规划路线
  private void recalculateRoute(String orderUuid) {
    // The server's reply is ignored. Errors are only logged.
    orderRepository.carpoolReCalculateRoute(orderUuid)
        .compose(RxUtil.applySchedulers())
        .subscribe(OrderOngoingPresenter::onRecalculateRouteNext, OrderOngoingPresenter::onRecalculateRouteError);
  }

  private static void onRecalculateRouteError(Throwable throwable) {
    Logger.e("调用偏离路线接口失败");
  }

  @Override
  public String getOrderUuid() {
    return orderUuid;
  }

  @Override
  public String getBusiUuid() {
    // Returns an empty string when no order is loaded yet.
    if (order == null) return "";
    return order.getBusiUuid();
  }

  @Override
  public OrderVO getOrder() {
    return order;
  }

  @Override
  public String getPassengerPhone() {
    return order == null ? "" : order.getPassengerPhone();
  }

  @Override
  public void attach() {
    // Every attach reloads the order. A dispatch that contains a carpool loads the share order;
    // otherwise the detail is loaded, with error messages shown only when isActive is false.
    super.attach();
    resumed = true;
    destroyed = false;
    if (order.carpool == 1) { // 表示该调度单含有拼单
      loadCarpoolOrder(order.shareUuid, false);
    } else {
      loadOrderDetail(!isActive, false);
    }
  }

  /**
   * Shows the loading view for the duration of the request. isSpeak is passed on to the detail
   * reload that follows a successful load.
   */
  private void loadCarpoolOrder(final String shareOrderUuid, final boolean isSpeak) {
    this.subscriptions.add(orderRepository
        .reqCarpoolOrderDetail(shareOrderUuid)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showCarpoolLoading)
        .doAfterTerminate(this::hideCarpoolLoading)
        .subscribe(shareOrder -> onShareOrderLoaded(isSpeak, shareOrder), this::onCarpoolError));
  }

  private void showCarpoolLoading() {
    view.showLoadingView(true);
  }

  private void hideCarpoolLoading() {
    view.hideLoadingView();
  }

  private void onShareOrderLoaded(boolean isSpeak, ShareOrderEntity shareOrder) {
    this.shareOrder = shareOrder;
    // Switching orderUuid here makes loadOrderDetail and all later requests use the share order's
    // current order.
    if (shareOrder.getCurrentOrderUuid() != null) {
      orderUuid = shareOrder.getCurrentOrderUuid();
    }

    // Reloads the detail with error messages shown. isSpeak decides whether the status-specific
    // screens and speech are used.
    loadOrderDetail(true, isSpeak);
    // Route planning runs only when the share order has isPlan set to 1.
    if (shareOrder.getIsPlan() == 1) { // 需要规划拼单路线
      planRoutes(shareOrder);
    }

    for (ShareOrderListBean shareOrderListBean : shareOrder.getShareOrderList()) {
      if (shareOrderListBean != null) {
        // A uuid already tracked is skipped, so a reload does not reset its base mileage or
        // calculator.
        if (shareTripDistances.containsKey(shareOrderListBean.getUuid())) continue;
        shareTripDistances.put(shareOrderListBean.getUuid(), shareOrderListBean.getTripDistance());
        shareCalculators.put(shareOrderListBean.getUuid(), new LineCalculateImpl(analyzeRepository, shareOrderListBean.getUuid()));
      }
    }
  }

  private void onCarpoolError(Throwable throwable) {
    showNetworkError(throwable, R.string.network_error, view, userRepository);
  }

  /**
   * Takes the first two share orders and builds four possible stop sequences: pick up A or B
   * first, then drop off A or B first. It searches a driving route for each sequence from the
   * driver's position and uploads the uuid order of the shortest.
   */
  private void planRoutes(ShareOrderEntity shareOrder) {

    // With fewer than two share orders there is no order to choose, so nothing is planned.
    if (shareOrder.getShareOrderList().size() < 2) return;

    ShareOrderListBean shareOrderA = shareOrder.getShareOrderList().get(0);
    ShareOrderListBean shareOrderB = shareOrder.getShareOrderList().get(1);

    String uuidA = shareOrderA.getUuid();
    String uuidB = shareOrderB.getUuid();

    LatLonPoint startA = new LatLonPoint(shareOrderA.getOriginLat(), shareOrderA.getOriginLng());
    LatLonPoint startB = new LatLonPoint(shareOrderB.getOriginLat(), shareOrderB.getOriginLng());

    LatLonPoint endA = new LatLonPoint(shareOrderA.getDestLat(), shareOrderA.getDestLng());
    LatLonPoint endB = new LatLonPoint(shareOrderB.getDestLat(), shareOrderB.getDestLng());

    // Candidate 1: pick up A, pick up B, drop off B, drop off A. Each uuid list names the order
    // served at the three waypoints and at the route's end, in that order.
    ArrayList<LatLonPoint> latLonPoints1 = new ArrayList<>();
    latLonPoints1.add(startA);
    latLonPoints1.add(startB);
    latLonPoints1.add(endB);
    ArrayList<String> strings1 = new ArrayList<>();
    strings1.add(uuidA);
    strings1.add(uuidB);
    strings1.add(uuidB);
    strings1.add(uuidA);
    // Candidate 2: pick up A, pick up B, drop off A, drop off B. The route ends at B's
    // destination.
    ArrayList<LatLonPoint> latLonPoints2 = new ArrayList<>();
    latLonPoints2.add(startA);
    latLonPoints2.add(startB);
    latLonPoints2.add(endA);
    ArrayList<String> strings2 = new ArrayList<>();
    strings2.add(uuidA);
    strings2.add(uuidB);
    strings2.add(uuidA);
    strings2.add(uuidB);
    // Candidate 3: pick up B, pick up A, drop off B, drop off A.
    ArrayList<LatLonPoint> latLonPoints3 = new ArrayList<>();
    latLonPoints3.add(startB);
    latLonPoints3.add(startA);
    latLonPoints3.add(endB);
    ArrayList<String> strings3 = new ArrayList<>();
    strings3.add(uuidB);
    strings3.add(uuidA);
    strings3.add(uuidB);
    strings3.add(uuidA);
    // Candidate 4: pick up B, pick up A, drop off A, drop off B.
    ArrayList<LatLonPoint> latLonPoints4 = new ArrayList<>();
    latLonPoints4.add(startB);
    latLonPoints4.add(startA);
    latLonPoints4.add(endA);
    ArrayList<String> strings4 = new ArrayList<>();
    strings4.add(uuidB);
    strings4.add(uuidA);
    strings4.add(uuidA);
    strings4.add(uuidB);

    LatLng latLng = userRepository.getLatLng();
    LatLonPoint startPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
    RouteUtil routeUtil = new RouteUtil();
    // zip waits for all four searches. If any one of them fails, the chain ends in
    // onRouteUploadError.
    subscriptions.add(Observable.zip(
        routeUtil.searchDriveRoute(view.getContext(), startPoint, endA, latLonPoints1).compose(RxUtil.applySchedulers()), // 路线一
        routeUtil.searchDriveRoute(view.getContext(), startPoint, endB, latLonPoints2).compose(RxUtil.applySchedulers()), // 路线二
        routeUtil.searchDriveRoute(view.getContext(), startPoint, endA, latLonPoints3).compose(RxUtil.applySchedulers()), // 路线三
        routeUtil.searchDriveRoute(view.getContext(), startPoint, endB, latLonPoints4).compose(RxUtil.applySchedulers()), // 路线四
        (driveRouteResult1, driveRouteResult2, driveRouteResult3, driveRouteResult4) -> {
          // 取距离最短的路线对应的订单顺序
          HashMap<Float, ArrayList<String>> map = new HashMap<>();
          // The map is keyed by each first path's distance in metres. When two candidates tie, the
          // later put wins. For example, if candidates 1 and 3 both measure 8000, the key 8000
          // holds strings3.
          map.put(driveRouteResult1.getPaths().get(0).getDistance(), strings1);
          map.put(driveRouteResult2.getPaths().get(0).getDistance(), strings2);
          map.put(driveRouteResult3.getPaths().get(0).getDistance(), strings3);
          map.put(driveRouteResult4.getPaths().get(0).getDistance(), strings4);
          Logger.e(map.toString());
          float[] array = {
              driveRouteResult1.getPaths().get(0).getDistance(),
              driveRouteResult2.getPaths().get(0).getDistance(),
              driveRouteResult3.getPaths().get(0).getDistance(),
              driveRouteResult4.getPaths().get(0).getDistance(),
          };
          // A linear minimum. For example, 9200, 8700, 9100 and 8800 give 8700, so candidate 2's
          // sequence is chosen.
          float shortest = array[0];
          for (int i = 0; i < array.length; i++) {
            System.out.print(array[i] + " ");
            if (array[i] < shortest) shortest = array[i];
          }
          // The chosen uuid list is uploaded through confirmRouteOrder.
          return map.get(shortest);
        }).flatMap(this::confirmRouteOrder)
        .compose(RxUtil.applySchedulers())
        .subscribe(OrderOngoingPresenter::logRouteUploaded,
            this::onRouteUploadError));
  }

  private Observable<String> confirmRouteOrder(ArrayList<String> strings) {
    return orderRepository.confirmRouteOrder(strings).compose(RxUtil.applySchedulers());
  }

  private static void logRouteUploaded(final String result) {
    Logger.e("上传路径规划顺序成功");
  }

  private void onRouteUploadError(Throwable throwable) {
    showNetworkError(throwable, R.string.network_error, view, userRepository);
  }

  @Override
  public void detach() {
    super.detach();
    resumed = false;
  }

  public void onDestroy() {
    // Set first, so calculator callbacks that land after this point do not post mileage. It then
    // stops all three loops and posts OrderEvent 6 with false, matching the true posted in
    // onCreate.
    destroyed = true;
    handler.removeCallbacks(traceRunnable);
    handler.removeCallbacks(timeRunnable);
    handler.removeCallbacks(checkNaviRunnable);
    EventBus.getDefault().unregister(this);
    EventBus.getDefault().post(new SocketEvent(103));
    EventBus.getDefault().post(new OrderEvent(6, false));
    dutyRepository.orderOngoingDestory();
    dutyRepository.setHasOneCarpool(false);
    saveAnalyzeLog("onDestroy----------------------------");
    if (sysConfig != null && "1".equals(sysConfig.getImSwitch()))
      JMessageClient.unRegisterEventReceiver(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDutyEvent(DutyEvent event) {
    // Refreshes the service view for duty code 22, but only while the order is at status 20400.
    if (event.code == 22 && order.subStatus == 20400)
      view.refreshServiceView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderEvent(OrderEvent event) {
    switch (event.code) {

      case 20205:
        if (event.data == null) return;
        SocketPushContent content = (SocketPushContent) event.data;
        // Code 20205 acts only on this order: it shows the reassignment notice and posts
        // OrderEvent 1111111.
        if (orderUuid.equals(content.orderUuid)) {
          view.showDistributeNotice(order.getDistributeToOtherNotice());
          EventBus.getDefault().post(new OrderEvent(1111111));
        }
        break;
      case 4: {
        if (event.data == null) return;
        // Code 4 carries a location-order reply. Replies for other orders are ignored.
        GetLocationOrderResponseMessage message = (GetLocationOrderResponseMessage) event.data;
        if (!message.getOrderUuid().equals(orderUuid)) return;
        UploadPointEntity uploadPointEntity = uploadPointRepository.getLatelyPoint(orderUuid);
        // When the reply has no position, the locally stored point is used. If there is no stored
        // point either, nothing changes, including the fare.
        if (message.getLat() == null ||message.getLat() == 0.0
            || message.getLng() == null ||message.getLng() == 0.0
            ) {
          if (uploadPointEntity == null) return;
          lastTripDistance = uploadPointEntity.getMileage();
          lastLatLng = new LatLng(uploadPointEntity.getLat(), uploadPointEntity.getLng());
        } else {
          if (uploadPointEntity != null) {
            // The same 0.3 km preference as in checkLastPoint: a stored point above 0.3 km beats a
            // reply below 0.3 km.
            if (message.getMileage() < 0.3 && uploadPointEntity.getMileage() > 0.3) {
              lastTripDistance = uploadPointEntity.getMileage();
              lastLatLng = new LatLng(uploadPointEntity.getLat(), uploadPointEntity.getLng());
            } else {
              lastTripDistance = message.getMileage();
              lastLatLng = new LatLng(message.getLat(), message.getLng());
            }
          } else {
            lastTripDistance = message.getMileage();
            lastLatLng = new LatLng(message.getLat(), message.getLng());
          }
        }
        // Recomputes the centre gap from the new last point. This does nothing once the state has
        // been restored from a Bundle.
        calculateCenterDistance();

        if (message.getTotalFare() != null) {
          view.showTotalFare(message.getTotalFare());
        }
      }
      break;
      case 13: {
        if (event.data == null) return;
        // Code 13 carries a list. Only the first item for this order updates the fare, and then
        // the loop stops.
        List<GetLocationOrderResponseMessage> items = (ArrayList<GetLocationOrderResponseMessage>) event.data;
        for (GetLocationOrderResponseMessage item : items) {
          if (item.getOrderUuid().equals(orderUuid)) {
            if (item.getTotalFare() != null)
              view.showTotalFare(item.getTotalFare());
            break;
          }
        }
      }
      break;
      case 20203: {
        if (event.data == null) return;
        SocketPushContent pushContent = (SocketPushContent) event.data;
        // Code 20203 counts for a carpool when its uuid is one of the share orders; otherwise it
        // must match the current order's uuid.
        if (shareOrder != null) {
          boolean contains = false;
          for (ShareOrderListBean shareOrderListBean : shareOrder.getShareOrderList()) {
            if (pushContent.data.orderUuid.equals(shareOrderListBean.getUuid())) {
              contains = true;
              break;
            }
          }
          if (!contains) return;
        } else {
          if (!pushContent.data.orderUuid.equals(orderUuid)) return;
        }
        EventBus.getDefault().post(new OrderEvent(1111111));


        // A shareStatus of 1 reloads the carpool; any other value reloads just this order.
        if (order.shareStatus == 1) {
          loadCarpoolOrder(order.shareUuid, false);
        } else {
          loadOrderDetail(true, false);
        }

      }
      break;

      case 2: {
        // Code 2 cancels without checking which order it refers to.
        EventBus.getDefault().post(new OrderEvent(1111111));
        view.onOrderCancel();
      }
      break;
      case 5: {
        // Code 5 carries an order uuid in data and the fare in extra. A flag of true also shows
        // the reassignment notice.
        if (event.data == null || event.extra == null) return;
        String orderUuid = (String) event.data;
        if (!orderUuid.equals(this.orderUuid)) return;
        double totalCharge = (double) event.extra;
        view.showTotalFare(totalCharge);
        if (event.flag != null && ((boolean) event.flag)) {
          view.showDistributeNotice(order.getDistributeToOtherNotice());
          EventBus.getDefault().post(new OrderEvent(1111111));
        }
      }
      break;
    }
  }

  @Override
  public void loadOrderDetail(final boolean showErrorMsg, final boolean isSpeak) {
    // Maps the response into an OrderVO and hands it to onOrderDetailLoaded. Errors go through the
    // shared network-error display.
    this.subscriptions.add(orderRepository
        .reqOrderDetail(orderUuid, showErrorMsg)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .subscribe(order -> onOrderDetailLoaded(isSpeak, order),
            this::onOrderDetailError));
  }

  private void onOrderDetailLoaded(boolean isSpeak, OrderVO order) {
    this.order = order;
    // When isSpeak is false, only the order info is refreshed. When it is true, the screen that
    // matches the status is shown, and at 20200 the origin is spoken, with the fallback word used
    // when the origin address is empty.
    if (!isSpeak) {
      view.showOrderInfo(order);
    } else {
      switch (order.subStatus) {
        case 20500:
          view.showArrived(order.uuid, order);
          break;
        // 已接单
        case 20200: {
          String address;
          if (TextUtils.isEmpty(order.originAddress)) {
            address = "出发地";
          } else {
            address = order.originAddress;
          }
          SpeechUtil.speak(view.getContext(), view.getContext().getString(R.string.speech_order_begin, address));
          view.showOrderInfo(order);
        }
        break;
        case 20300:
          view.showDeparted(order);
          break;
        case 20400:
          view.showInService(order);
          break;
        default:
          view.showOrderInfo(order);
          break;
      }
    }

    // Recomputes the carpool flag with the same rule as onCreate, now based on the reloaded order.
    boolean hasOneCarpool = (order.subStatus == 20200 || order.subStatus == 20300) && order.shareStatus == 2;
    dutyRepository.setCarpool(hasOneCarpool);
  }

  private void onOrderDetailError(Throwable throwable) {
    showNetworkError(throwable, R.string.network_error, view, userRepository);
  }

  @Override
  public void onPrimaryAction() {
    // A single button covers all three steps. The sub-status chooses depart, get-on or arrive, and
    // any other status reports failure.
    if (order == null || order.subStatus == null) {
      view.toast("订单状态异常");
      return;
    }

    switch (order.subStatus) {
      case 20200:
        depart();
        break;
      case 20300:
        getOn();
        break;
      case 20400:
        arrive();
        break;
      default:
        view.onActionFailed();
        break;
    }
  }

  @Override
  public void depart() {
    this.subscriptions.add(orderRepository
        .reqDepart(orderUuid)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showDepartLoading)
        .doAfterTerminate(this::hideDepartLoading)
        .subscribe(this::onDepartSuccess, this::onDepartError));
  }

  private void showDepartLoading() {
    view.showLoadingView(true);
  }

  private void hideDepartLoading() {
    view.hideLoadingView();
  }

  private void onDepartSuccess(OrderVO order) {
    // For a carpool (shareStatus 1) the returned order is not used; the share order is reloaded
    // with speech instead.
    if (this.order.shareStatus == 1) {
      loadCarpoolOrder(this.order.shareUuid, true); // 订单服务详情
    } else {
      this.order = order;
      view.showDeparted(order);
    }
    // Records the device location at the moment of departure, whichever branch ran.
    departLocation = userRepository.getCurrentLocation();
  }

  private void onDepartError(Throwable throwable) {
    view.onActionFailed();
    showNetworkError(throwable, R.string.network_error, view, userRepository);
    // If the server reports an order-status error, onRequestError reloads the detail.
    onRequestError(throwable);
  }

  @Override
  public void lateBilling() {
    this.subscriptions.add(orderRepository
        .lateBilling(orderUuid)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showLateBillingLoading)
        .doAfterTerminate(this::hideLateBillingLoading)
        .subscribe(this::onLateBillingSuccess, this::onLateBillingError));
  }

  private void showLateBillingLoading() {
    view.showLoadingView(true);
  }

  private void hideLateBillingLoading() {
    view.hideLoadingView();
  }

  private void onLateBillingSuccess(OrderVO order) {
    // Success adopts the returned order, shows a toast that late billing has started, and
    // refreshes the info.
    this.order = order;
    view.toast("开始计算超时等待费");
    view.showOrderInfo(order);
  }

  private void onLateBillingError(Throwable throwable) {
    showNetworkError(throwable, R.string.network_error, view, userRepository);
  }


  @Override
  public void getOn() {
    this.subscriptions.add(orderRepository
        .reqGeton(orderUuid)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showGetOnLoading)
        .doAfterTerminate(this::hideGetOnLoading)
        .subscribe(this::onGetOnSuccess, this::onGetOnError));
  }

  private void showGetOnLoading() {
    view.showLoadingView(true);
  }

  private void hideGetOnLoading() {
    view.hideLoadingView();
  }

  private void onGetOnSuccess(OrderVO order) {
    // Carpool orders reload the share order with speech; single orders adopt the returned order
    // and show the in-service screen.
    if (this.order.shareStatus == 1) {
      loadCarpoolOrder(this.order.shareUuid, true);
    } else {
      this.order = order;
      view.showInService(order);
    }

    // Records the order's uuid in the analyze repository and clears the carpool flag.
    analyzeRepository.insertOrder(this.order.uuid);
    dutyRepository.setCarpool(false);
  }

  private void onGetOnError(Throwable throwable) {
    view.onActionFailed();
    showNetworkError(throwable, R.string.network_error, view, userRepository);
    onRequestError(throwable);
  }

  @Override
  public void arrive() {
    // Adds up the three mileage parts. For example, 3.2 + 0.15 + 7.4 = 10.75 km is sent with
    // mileType.
    double distance = lastTripDistance + centerTripDistance + naviTripDistance;
    this.subscriptions.add(orderRepository
        .reqArrive(orderUuid, distance, mileType)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showArriveLoading)
        .doAfterTerminate(this::hideArriveLoading)
        .subscribe(order -> onArriveSuccess(distance, order), this::onArriveError));
    // Logs the totals when the request is made, not when it succeeds.
    logTripDistance(distance);
  }

  private void showArriveLoading() {
    view.showLoadingView(true);
  }

  private void hideArriveLoading() {
    view.hideLoadingView();
  }

  private void onArriveSuccess(double distance, OrderVO order) {
    if (this.order.shareStatus == 1) {
      loadCarpoolOrder(this.order.shareUuid, true);
    } else {
      this.order = order;
      view.showArrived(orderUuid, order);
    }

    // Stored in metres through an int cast, so 10.75 km becomes 10750.
    analyzeRepository.insertTotalDistance(this.order.uuid, (int) (distance * 1000));
    dutyRepository.setCarpool(false);
    // After arrival, SocketEvent 103 is posted and all stored points are cleared.
    EventBus.getDefault().post(new SocketEvent(103));
    uploadPointRepository.deleteAllPoints();
  }

  private void onArriveError(Throwable throwable) {
    view.onActionFailed();
    showNetworkError(throwable, R.string.network_error, view, userRepository);
    onRequestError(throwable);
  }

  @Override
  public void changeAddress(AddressVO address) {
    // Sends the new destination's address and coordinates. Errors go through the same handler as
    // the detail load.
    this.subscriptions.add(orderRepository
        .changeAddress(orderUuid, address.getAddress(), address.getAddressDetail(),
            address.getLatLng().latitude, address.getLatLng().longitude)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doAfterTerminate(view::hideLoadingView)
        .subscribe(this::onAddressChanged, this::onOrderDetailError));
  }

  private void onAddressChanged(OrderVO order) {
    this.order = order;
    view.showOrderInfo(order);
    // Restarts navigation so it routes to the new address.
    view.restartNavi(order);
  }

  @Override
  public void onRequestError(Throwable e) {
    // Only a RequestError whose message equals this exact text triggers a detail reload. Every
    // other error is left alone.
    if (e != null
        && e instanceof RequestError
        // 订单状态错误
        && "订单状态错误".equals(((RequestError) e).getMsg())) {
      loadOrderDetail(true,false);
    }
  }

  @Override
  public AddressVO getServiceAddress() {
    // Statuses 20200 and 20300 return the origin, 20400 returns the destination, and any other
    // status returns null.
    if (order == null || order.subStatus == null) return null;
    AddressVO vo = null;
    switch (order.subStatus) {
      case 20200:
      case 20300:
        vo = new AddressVO();
        vo.setAddress(order.originAddress);
        vo.setAddressDetail(order.originAddressDetail);
        vo.setLat(order.originLat);
        vo.setLng(order.originLng);
        break;
      case 20400:
        vo = new AddressVO();
        vo.setAddress(order.destAddress);
        vo.setAddressDetail(order.destAddressDetail);
        vo.setLat(order.destLat);
        vo.setLng(order.destLng);
        break;
    }
    return vo;
  }

  @Override
  public LatLng getLatLng() {
    return userRepository.getLatLng();
  }

  @Override
  public OrderCostEntity getOrderCost() {
    // Returns an empty cost entity when no order is loaded.
    if (order == null) {
      return new OrderCostEntity();
    }
    return new OrderCostEntity(order.orderCostItemBean, order.drvTotalFare);
  }

  @Override
  public void setNaviReady(boolean ready) {
    naviReady = ready;
  }

  @Override
  public void onNaviLocation(AMapNaviLocation aMapNaviLocation) {
    try {
      // Runs before any of the checks below, because onNaviLatLng does its own zero-coordinate
      // check.
      onNaviLatLng(aMapNaviLocation.getCoord());

      if (aMapNaviLocation.getCoord() == null
          || aMapNaviLocation.getCoord().getLongitude() == 0
          || aMapNaviLocation.getCoord().getLatitude() == 0) {
        return;
      }

      if (order == null || order.subStatus == null) return;

      naviLocationCount++;

      // More than 10 points since the last restart show that navigation is working again. The
      // presenter leaves device-location mode and clears the retry count.
      if (naviLocationCount > 10) {
        resetNaviRetry();
      }

      // 偏差
      if (aMapNaviLocation.getAccuracy() > 200) {
        saveAnalyzeLog("Accuracy----------:" + aMapNaviLocation.getAccuracy() + "location: "+ aMapNaviLocation.toString());
        Logger.e("精度不符合----" + aMapNaviLocation.getAccuracy());
        return;
      }

      UploadOrderEntity point = null;

      // Only status 20400 feeds the calculator. Distance-sum mode takes a PointEntity with the raw
      // speed; the other mode takes a TraceLocation with the speed divided by 3.6, so 36 becomes
      // 10.
      if (order.subStatus == 20400) {
        if (distanceSumMode) {
          PointEntity pointEntity = new PointEntity();
          pointEntity.setLat(aMapNaviLocation.getCoord().getLatitude());
          pointEntity.setLon(aMapNaviLocation.getCoord().getLongitude());
          pointEntity.setBearing(aMapNaviLocation.getBearing());
          pointEntity.setSpeed(aMapNaviLocation.getSpeed());
          pointEntity.setLoctime(System.currentTimeMillis());
          pointEntity.setAccuracy(aMapNaviLocation.getAccuracy());
          pointEntity.setMatchStatus(aMapNaviLocation.getMatchStatus());
          // The entity is built before the point is added, so its mileage is the total as of the
          // previous tick. In distance-sum mode the next tick writes the new total into it.
          point = buildPointUploadEntity(pointEntity, 1);
          calculator.addPoint(pointEntity);
        } else {
          TraceLocation traceLocation = new TraceLocation();
          traceLocation.setLatitude(aMapNaviLocation.getCoord().getLatitude());
          traceLocation.setLongitude(aMapNaviLocation.getCoord().getLongitude());
          traceLocation.setBearing(aMapNaviLocation.getBearing());
          traceLocation.setSpeed(aMapNaviLocation.getSpeed() / 3.6f);
          traceLocation.setTime(System.currentTimeMillis());
          point = buildTraceUploadEntity(traceLocation, 1);
          calculator.addPoint(traceLocation);
        }
      } else {
        // Before the trip, points are uploaded with mileage 0 and are not fed to any calculator.
        point = new UploadOrderEntity();
        point.timeStamp = System.currentTimeMillis();
        point.currentPoint = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
        point.angle = aMapNaviLocation.getBearing();
        point.orderUuid = orderUuid;
        point.passengerUuid = order.getPassengerUuid();
        point.uploadTime = point.timeStamp;
        point.orderStatus = order.subStatus;
        point.mileage = 0d;
        point.isNavigation = 1;
      }

      if (shareOrder != null) {
        // A carpool also gets one entry per share order. The single-order point below is still
        // kept for timing checks.
        uploadShareNaviLocation(aMapNaviLocation, true);
      }

      // Replacing the last point refreshes the timestamp that checkNaviRunnable uses to judge
      // staleness.
      lastUploadEntity = point;

    } catch (Exception e) {
      e.printStackTrace();
      saveAnalyzeLog("dealwithAMapNaviLocation----Exception:  " + e.getMessage());
    }
  }

  /**
   * Builds one entity per share order. Orders at 20400 also feed their own calculator, and their
   * mileage is the server base plus the calculator's metres divided by 1000. For example, 2.5 +
   * 1800 / 1000 = 4.3 km.
   */
  private void uploadShareNaviLocation(AMapNaviLocation aMapNaviLocation, boolean isNavi) {
    for (ShareOrderListBean shareOrderListBean : shareOrder.getShareOrderList()) {
      UploadOrderEntity point = new UploadOrderEntity();
      point.timeStamp = System.currentTimeMillis();
      point.currentPoint = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
      point.angle = aMapNaviLocation.getBearing();
      point.orderUuid = shareOrderListBean.getUuid();
      if (shareOrderListBean.getPassenger() != null)
        point.passengerUuid = shareOrderListBean.getPassenger().uuid;
      point.uploadTime = System.currentTimeMillis();
      point.orderStatus = shareOrderListBean.getSubStatus();
      // isNavigation is 1 for points from navigation and 2 for points from device location.
      point.isNavigation = isNavi? 1 : 2;
      if (shareOrderListBean.getSubStatus() == 20400) {
        LineCalculateImpl shareCalculate = shareCalculators.get(shareOrderListBean.getUuid());
        PointEntity pointEntity = new PointEntity();
        pointEntity.setLat(aMapNaviLocation.getCoord().getLatitude());
        pointEntity.setLon(aMapNaviLocation.getCoord().getLongitude());
        pointEntity.setBearing(aMapNaviLocation.getBearing());
        pointEntity.setSpeed(aMapNaviLocation.getSpeed());
        pointEntity.setLoctime(System.currentTimeMillis());
        pointEntity.setAccuracy(aMapNaviLocation.getAccuracy());
        pointEntity.setMatchStatus(aMapNaviLocation.getMatchStatus());
        shareCalculate.addPoint(pointEntity);
        double shareTripDistance = shareTripDistances.get(shareOrderListBean.getUuid()) + shareCalculators.get(shareOrderListBean.getUuid()).getDistance() / 1000.0;
        point.mileage = shareTripDistance;
      }
      shareUploadEntities.put(shareOrderListBean.getUuid(), point);
    }
  }

  /**
   * The same per-order build as uploadShareNaviLocation, but from a device location, which gives
   * no match status.
   */
  private void uploadShareLocation(LocationEntity locationEntity, boolean isNavi) {
    for (ShareOrderListBean shareOrderListBean : shareOrder.getShareOrderList()) {
      UploadOrderEntity point = new UploadOrderEntity();
      point.timeStamp = System.currentTimeMillis();
      point.currentPoint = new LatLng(locationEntity.lat, locationEntity.lng);
      point.angle = locationEntity.angle;
      point.orderUuid = shareOrderListBean.getUuid();
      if (shareOrderListBean.getPassenger() != null)
        point.passengerUuid = shareOrderListBean.getPassenger().uuid;
      point.uploadTime = System.currentTimeMillis();
      point.orderStatus = shareOrderListBean.getSubStatus();
      point.isNavigation = isNavi? 1 : 2;
      if (shareOrderListBean.getSubStatus() == 20400) {
        LineCalculateImpl shareCalculate = shareCalculators.get(shareOrderListBean.getUuid());
        PointEntity pointEntity = new PointEntity();
        pointEntity.setLat(locationEntity.lat);
        pointEntity.setLon(locationEntity.lng);
        pointEntity.setBearing(locationEntity.angle);
        pointEntity.setSpeed(locationEntity.speed);
        pointEntity.setLoctime(System.currentTimeMillis());
        pointEntity.setAccuracy(locationEntity.accuracy);
        shareCalculate.addPoint(pointEntity);
        double shareTripDistance = shareTripDistances.get(shareOrderListBean.getUuid()) + shareCalculators.get(shareOrderListBean.getUuid()).getDistance() / 1000.0;
        point.mileage = shareTripDistance;
      }
      shareUploadEntities.put(shareOrderListBean.getUuid(), point);
    }
  }

  private void resetNaviRetry() {
    useLocationType = false;
    naviRetryCount = 0;
  }

  @Override
  public void onNaviLatLng(NaviLatLng naviLatLng) {
    if (naviLatLng == null
        || naviLatLng.getLatitude() == 0
        || naviLatLng.getLongitude() == 0) return;
    // 初始时点，作为计算的起始点
    if (this.naviLatLng == null && naviReady) {
      this.naviLatLng = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
      calculateCenterDistance();
    }
  }

  /**
   * Straight-line metres from the last recorded point to the navigation start, divided by 1000.
   * For example, 1250 m gives 1.25 km. The step is skipped after a restore, when the order ignores
   * the centre mileage, or when either point is missing.
   */
  @Override
  public void calculateCenterDistance() {
    if (restoredFromState) return;
    // 偏离中心轨迹的 里程
    if (ignoreCenterMileage || lastLatLng == null || naviLatLng == null) return;
    centerTripDistance = AMapUtils.calculateLineDistance(lastLatLng, naviLatLng) / 1000;
  }

  @Override
  public void logTripDistance(double tripDistance) {
    Logger.e("总的行驶里程：" + tripDistance +
        "\nmLastTripDistance = " + lastTripDistance +
        "\nmCenterTripDistance = " + centerTripDistance +
        "\nmNaviTripDistance = " + naviTripDistance);
  }

  @Override
  public boolean isEmulator() {
    return userRepository.getDebugEmulator();
  }

  /**
   * Each second this adds 1000 to waitMillis when it is set, and to lateBillingMillis only when
   * that is set and isLateBilling is 3. It then redraws the billing text.
   */
  Runnable timeRunnable = new Runnable() {
    @Override
    public void run() {
      handler.removeCallbacks(timeRunnable);
      // A null wait is passed on as 0, and the field stays null.
      long wait = waitMillis == null ? 0 : (waitMillis = waitMillis + 1000);
      Long lateTime = lateBillingMillis != null
          && order.isLateBilling != null
          && order.isLateBilling == 3
          ? (lateBillingMillis = lateBillingMillis + 1000) : null;

      // 更新计时
      updateBillingText(wait, lateTime);
      handler.postDelayed(timeRunnable, 1000);
    }
  };
  Long lateBillingMillis;

  @Override
  public void updateWaitTime(Long waitTime, Long lateTime) {
    // Restarts the one-second loop from the given values. A null waitTime leaves the loop stopped,
    // because its callback has already been removed.
    handler.removeCallbacks(timeRunnable);
    waitMillis = waitTime;
    lateBillingMillis = lateTime;
    if (waitTime == null) return;
    updateBillingText(waitMillis, lateBillingMillis);
    handler.postDelayed(timeRunnable, 1000);
  }

  @Override
  public void markNaviStart() {
    if (navStartTime == null) {
      navStartTime = System.currentTimeMillis();
    }
  }

  @Override
  public boolean shouldShowAnonymousOrder() {
    // Returns true once per order uuid for orders with a virtual number. The uuid is saved, so the
    // next call for the same order returns false, and a different order replaces the saved uuid.
    if (order.isVrPhoneNum == 1) {
      if (orderUuid != null && !orderUuid.equals(userRepository.getSP().getString("KEY_SHOW_ANONYMOUS_ORDER"))) {
        userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public boolean isInService() {
    return order != null && order.subStatus != null && order.subStatus == 20400;
  }

  /**
   * Counts trace ticks for checkSpeech's 12-tick schedule.
   */
  private int tickCount;

  /**
   * Subtracts the free waiting time from the wait. Inside the free window it shows the minutes
   * left, rounded up: free 300 000 and wait 130 000 leave 170 000 ms, which shows as 3 minutes.
   * After the window it shows either the late duration or a prompt to start late billing.
   */
  private void updateBillingText(long wait, Long lateBillingMillis) {
    SpannableStringBuilder left = null;
    SpannableStringBuilder right = null;
    long freeWaitingTime = order.freeWaitTime == null ? 0 : order.freeWaitTime;
    wait -= freeWaitingTime;
    if (wait <= 0) { // 免费等待时间范围内
      wait = Math.abs(wait);
      int minute = (int) (wait / MINUTE_MILLIS);
      if (wait % MINUTE_MILLIS != 0) {
        minute++;
      }
      left = SpannableWrap.setText("等待中")
          .textColor(ContextCompat.getColor(view.getContext(), R.color.color_text_grey))
          .getSpannedText();
      right = SpannableWrap.setText(" ")
          .textColor(ContextCompat.getColor(view.getContext(), R.color.color_text_grey))
          .append(minute + "分钟")
          .textColor(ContextCompat.getColor(view.getContext(), R.color.color_text_blue))
          .append("后可以开始迟到计费")
          .textColor(ContextCompat.getColor(view.getContext(), R.color.color_text_grey))
          .getSpannedText();
    } else {
      // 1.已经开始计算"逾时等待费"
      if (order.isLateBilling != null && order.isLateBilling == 3) {
        // While late billing runs, its own timer is preferred. Without it, the wait beyond the
        // free time is shown instead.
        if (lateBillingMillis != null) {
          left = new SpannableStringBuilder("计费中");
          right = new SpannableStringBuilder("乘客已迟到 "
              + TimeUtils.formatDuration(lateBillingMillis));
        } else {
          left = new SpannableStringBuilder("计费中");
          right = new SpannableStringBuilder("乘客已迟到 "
              + TimeUtils.formatDuration(wait));
        }
      } else { // 2.可以"开始计费"
        left = new SpannableStringBuilder("等待中");
        right = new SpannableStringBuilder("乘客已迟到，您可开始迟到计费");
      }
    }
    view.showWaitingInfo(left, right);
  }

  /**
   * Feeds a device location to the calculator as a trace point and makes it the last point, marked
   * isNavigation 2.
   */
  private void uploadTraceLocation(LocationEntity locationEntity) {
    TraceLocation traceLocation = new TraceLocation();
    traceLocation.setLatitude(locationEntity.lat);
    traceLocation.setLongitude(locationEntity.lng);
    traceLocation.setBearing(locationEntity.angle);
    traceLocation.setSpeed(locationEntity.speed);
    traceLocation.setTime(locationEntity.timeStmap);
    calculator.addPoint(traceLocation);
    lastUploadEntity = buildTraceUploadEntity(traceLocation, 2);
  }

  private UploadOrderEntity buildTraceUploadEntity(TraceLocation traceLocation, int isNavigation) {
    UploadOrderEntity entity = new UploadOrderEntity();
    entity.timeStamp = traceLocation.getTime();
    entity.currentPoint = new LatLng(traceLocation.getLatitude(), traceLocation.getLongitude());
    entity.angle = traceLocation.getBearing();
    entity.orderUuid = orderUuid;
    entity.passengerUuid = order.getPassengerUuid();
    // The mileage is the running total at build time. In distance-sum mode the next tick
    // overwrites it.
    entity.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
    entity.uploadTime = traceLocation.getTime();
    entity.orderStatus = order.subStatus;
    entity.speed = traceLocation.getSpeed();
    entity.isNavigation = isNavigation;
    return entity;
  }

  private void startCalculate() {
    // The result arrives later in onCalculateResult.
    calculator.calculate(0,
        (index, tripDistance) -> onCalculateResult(index, tripDistance));
  }

  private void onCalculateResult(int index, int tripDistance) {
    // Converts metres to kilometres, so 4321 becomes 4.321. The field is updated even after
    // destroy, but nothing is posted then.
    naviTripDistance = tripDistance / 1000.0D;
    if (destroyed) return;
    double totalDistance = lastTripDistance + centerTripDistance + naviTripDistance;
    if (lastUploadEntity != null) {
      lastUploadEntity.mileage = totalDistance;
    }
    EventBus.getDefault().post(new SocketEvent(102, getUploadEntity()));

    logTripDistance(totalDistance);
  }

  // 使用定位点代替导航点记录轨迹
  private void onLocationUpdate(LocationEntity location) {
    PointEntity pointEntity = new PointEntity();
    pointEntity.setLat(location.lat);
    pointEntity.setLon(location.lng);
    pointEntity.setLoctime(location.timeStmap);
    pointEntity.setSpeed(location.speed);
    pointEntity.setBearing(location.angle);
    pointEntity.setAccuracy(location.accuracy);
    // Only status 20400 feeds the calculator, but the entity is built and replaces the last point
    // in every status.
    if (order != null && order.subStatus == 20400) {
      calculator.addPoint(pointEntity);
    }
    lastUploadEntity = buildPointUploadEntity(pointEntity, 2);
  }

  private UploadOrderEntity buildPointUploadEntity(PointEntity pointEntity, int isNavigation) {
    UploadOrderEntity entity = new UploadOrderEntity();
    entity.timeStamp = pointEntity.getLoctime();
    entity.currentPoint = new LatLng(pointEntity.getLat(), pointEntity.getLon());
    entity.angle = pointEntity.getBearing();
    entity.orderUuid = orderUuid;
    entity.passengerUuid = order.getPassengerUuid();
    entity.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
    entity.uploadTime = pointEntity.getLoctime();
    entity.orderStatus = order.subStatus;
    entity.speed = pointEntity.getSpeed();
    entity.isNavigation = isNavigation;
    return entity;
  }

  /**
   * timeStamp keeps the device fix time, while uploadTime is the moment the entity is built.
   */
  private UploadOrderEntity buildLocationUploadEntity(LocationEntity location, double mileage) {
    UploadOrderEntity entity = new UploadOrderEntity();
    entity.timeStamp = location.timeStmap;
    entity.currentPoint = new LatLng(location.lat, location.lng);
    entity.angle = location.angle;
    entity.orderUuid = orderUuid;
    entity.passengerUuid = order.getPassengerUuid();
    entity.mileage = mileage;
    entity.uploadTime = System.currentTimeMillis();
    entity.orderStatus = order.subStatus;
    entity.speed = location.speed;
    entity.isNavigation = 2;
    return entity;
  }

  /**
   * Reads the calculator's metres as kilometres, writes the total into the last point and posts it
   * with code 102. getUploadEntity may supply a device location when no point exists yet.
   */
  private void calculatePointByDistance() {
    if (calculator != null) {
      naviTripDistance = calculator.getDistance() / 1000.0D;
    }
    if (destroyed) return;
    double totalDistance = lastTripDistance + centerTripDistance + naviTripDistance;
    if (lastUploadEntity != null) {
      lastUploadEntity.mileage = totalDistance;
    }
    EventBus.getDefault().post(new SocketEvent(102, getUploadEntity()));
    logTripDistance(totalDistance);
    saveAnalyzeLog("calculatePointByDistance-->tripDistance: " + totalDistance
        + " LastTripDistance = " + lastTripDistance
        + " mCenterTripDistance = " + centerTripDistance
        + " mNaviTripDistance = " + naviTripDistance);
  }


  private int lateSpeakMinute = LATE_SPEECH_START_MINUTE;

  /**
   * At 20200 it plays a near-origin sound when the remaining distance is under 100 m, at most once
   * a minute. At 20300 it handles the late-passenger speech and the reminders.
   */
  private void checkSpeech() {
    tickCount++;
    if (order.subStatus == null) return;
    switch (order.subStatus) {
      case 20200:
        if (retainDistance != null
            && retainDistance < 100
            && System.currentTimeMillis() - lastNearOriginSoundTime > MINUTE_MILLIS) {
          lastNearOriginSoundTime = System.currentTimeMillis();
          SoundUtils.getInstance().playSound(R.raw.speech_order_near_origin);
        }
        break;
      case 20300:
        if (order.isLateBilling != null && order.isLateBilling == 3) {
          // Speaks only within the first 20 s of a minute, and then moves the threshold to that
          // minute + 2. For example, at 5 min 10 s it speaks "5", and the next announcement comes
          // at minute 7.
          if (lateBillingMillis != null && lateBillingMillis / MINUTE_MILLIS >= lateSpeakMinute) {
            if (lateBillingMillis % MINUTE_MILLIS <= 20000) { // 每分钟的前20秒内播报
              lateSpeakMinute = (int) (lateBillingMillis / MINUTE_MILLIS + 2);
              SpeechUtil.speak(view.getContext(), "乘客已迟到" + lateBillingMillis / MINUTE_MILLIS + "分钟");
            }
          }
        } else if (tickCount % SPEECH_CHECK_PERIOD == 0) { // 每12次检测一次
          final boolean notNearOrigin = distanceToDriverArrival() > 200;
          if (notNearOrigin) {
            SoundUtils.getInstance().playSound(R.raw.speech_order_need_start);
          } else {
            if (waitMillis != null) {
              final long freeWaitTime = order.freeWaitTime != null ? order.freeWaitTime : 0;
              if (waitMillis > freeWaitTime) {
                SoundUtils.getInstance().playSound(R.raw.speech_order_late);
              }
            }
          }
        }
        break;
    }
  }

  /**
   * Starts at 0, so the first qualifying tick plays the near-origin sound.
   */
  private long lastNearOriginSoundTime;

  /**
   * Straight-line metres from the last point to the driver's arrival coordinates. It returns 0
   * when either one is missing, which checkSpeech treats as near.
   */
  private float distanceToDriverArrival() {
    if (order != null && order.drvArrLat != null && order.drvArrLng != null
        && order.drvArrLat != 0 && order.drvArrLng != 0
        && lastUploadEntity != null && lastUploadEntity.currentPoint != null) {
      return AMapUtils.calculateLineDistance(lastUploadEntity.currentPoint,
          new LatLng(order.drvArrLat, order.drvArrLng));
    }
    return 0;
  }

  private UploadOrderEntity getUploadEntity() {
    // When no point exists yet, the current device location is recorded first. With no device
    // location yet either, there is no point to upload.
    if (lastUploadEntity == null) {
      LocationEntity currentLocation = userRepository.getCurrentLocation();
      if (currentLocation == null) return null;
      onLocationUpdate(currentLocation);
      saveAnalyzeLog("getUploadOrderEntity: loc: " + currentLocation.lat + "," + currentLocation.lng);
    }
    saveAnalyzeLog("getUploadOrderEntity: " + lastUploadEntity.toString());
    return lastUploadEntity;
  }

  @Override
  public void saveAnalyzeLog(String message) {
    // Writes one log row with the status as text, or "null" when there is no status, plus the raw
    // time and the formatted time.
    if (order != null && order.subStatus != null) {
      new AnalyzeNavi(orderUuid, order.subStatus + "", message, System.currentTimeMillis(),
          TimeUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).save();
    } else {
      new AnalyzeNavi(orderUuid, "null", message, System.currentTimeMillis(),
          TimeUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).save();
    }
  }

  @Override
  public void onSaveState(Bundle outState) {
    outState.putDouble("LastTripDistance", lastTripDistance);
    outState.putDouble("CenterTripDistance", centerTripDistance);
    if (calculator != null) {
      // The calculator's current distance is read directly, rather than the field, so the saved
      // value includes points added since the last tick.
      outState.putDouble("NaviTripDistance", calculator.getDistance() / 1000.0D);
    }
    saveAnalyzeLog("onSaveInstanceState:  mLastTripDistance = " + lastTripDistance
        + " mCenterTripDistance = " + centerTripDistance
        + " mNaviTripDistance = " + naviTripDistance);
  }

  @Override
  public void onRestoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) return;
    double lastDistance = savedInstanceState.getDouble("LastTripDistance");
    double naviDistance = savedInstanceState.getDouble("NaviTripDistance");
    double centerDistance = savedInstanceState.getDouble("CenterTripDistance");
    // All three parts are folded into the base, for example 3.0 + 5.1 + 0.4 = 8.5 km. The centre
    // gap is then zeroed and locked, so it is not counted twice. Keys that are missing read as
    // 0.0.
    lastTripDistance = lastDistance + naviDistance + centerDistance;
    centerTripDistance = 0;
    restoredFromState = true;
    saveAnalyzeLog("onRestoreInstanceState:  mLastTripDistance = " + lastTripDistance);
  }

  @Override
  public void requestStoragePermissions() {
    ArrayList<String> permissions = new ArrayList<>();
    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    permissions.add(Manifest.permission.CAMERA);
    permissions.add(Manifest.permission.RECORD_AUDIO);
    // Requests four permissions with request code 100. The view must be a BaseFragment for this
    // cast. On success the view receives the order; on failure a toast asks the driver to retry.
    AndPermission.with(((BaseFragment) view).getActivity()).requestCode(100)
        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)
        .callback(new PermissionListener() {
          @Override
          public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            view.onPermissionsGranted(order);
          }

          @Override
          public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            ToastUtil.getInstance().show("申请权限失败，请重试");
          }
        }).start();
  }

  /**
   * Receives the server's reply to the route recalculation. The reply is not used.
   */
  private static void onRecalculateRouteNext(String result) {
  }
}
