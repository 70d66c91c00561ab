/*
 * Drives the order screen up to passenger pickup. setOrder caches the order and registers for push
 * events, attach reloads the details, pickUpPassenger sends the pickup request, and order push
 * events show a notice or trigger a reload. order and orderUuid are shared by every request and
 * callback. resumed is true between attach and detach, and only then can a push event reload the
 * order.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;
import anda.travel.utils.ToastUtil;

import android.Manifest;
import android.support.annotation.NonNull;

import cn.jpush.im.android.api.JMessageClient;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBeginPresenter extends BasePresenter implements OrderBeginContract.Presenter {

  OrderBeginContract.View view;
  UserRepository userRepository;
  OrderRepository orderRepository;
  DispatchRepository dispatchRepository;

  String orderUuid;
  /**
   * Replaced on each successful detail load, so getOrder and getPassengerPhone return the latest
   * copy.
   */
  OrderVO order;
  SysConfigEntity sysConfig;
  boolean resumed;

  @Inject
  public OrderBeginPresenter(OrderBeginContract.View view, UserRepository userRepository,
                             OrderRepository orderRepository, DispatchRepository dispatchRepository) {

    this.view = view;
    this.userRepository = userRepository;
    this.orderRepository = orderRepository;
    this.dispatchRepository = dispatchRepository;
  }

  /**
   * Must run before attach or any request, because every request uses orderUuid.
   */
  public void setOrder(String orderUuid, OrderVO order) {
    this.orderUuid = orderUuid;
    this.order = order;

    view.showOrderInfo(order);
    sysConfig = SysConfigUtils.getInstance().getConfig();

    // Receivers are registered only when the IM switch is "1"; detach checks the same cached
    // sysConfig, so its unregister matches this register.
    if (sysConfig !=
        null && "1".equals(sysConfig.getImSwitch())) {

      JMessageClient.registerEventReceiver(this);
    }

    // The isRegistered guard keeps a repeated setOrder from registering twice, which EventBus
    // rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void attach() {
    super.attach();
    resumed = true;
    // When isActive is set, this attach only clears the flag and skips the reload. Every other
    // attach reloads the order with a loading view.
    if (isActive) {
      isActive = false;
    } else {
      loadOrderDetail(true);
    }
  }

  @Override
  public void detach() {
    super.detach();

    resumed = false;

    if (sysConfig !=
        null && "1".equals(sysConfig.getImSwitch())) {
      JMessageClient.unRegisterEventReceiver(this);
    }

    EventBus.getDefault().unregister(this);
  }

  @Override
  public String getPassengerPhone() {
    // Returns an empty string rather than null before any order is set.
    return order == null ? "" : order.getPassengerPhone();
  }

  @Override
  public OrderVO getOrder() {
    return order;
  }

  //再次订阅订单详情
  @Override
  public void loadOrderDetail(boolean showLoading) {
    // Each reply is mapped to an OrderVO and, on success, replaces the cached order and refreshes
    // the view; failures go to the shared network-error handling.
    subscriptions.add(orderRepository.reqOrderDetail(orderUuid, showLoading)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .subscribe(this::showOrder, this::handleLoadError));
  }

  private void showOrder(OrderVO order) {

    this.order = order;
    view.showOrderInfo(order);
  }

  private void handleLoadError(Throwable error) {

    showNetworkError(error, R.string.network_error, view, userRepository);
  }

  @Override
  public void pickUpPassenger() {


    // The loading view appears on subscribe and is hidden after either success or error, because
    // doAfterTerminate runs in both cases.
    subscriptions.add(orderRepository.reqPickUpPas(orderUuid)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showPickUpLoading)
        .doAfterTerminate(this::hidePickUpLoading)
        .subscribe(this::onPickUpSuccess, this::onPickUpError)
    );
  }

  private void showPickUpLoading() {

    view.showLoadingView(true);
  }

  private void hidePickUpLoading() {

    view.hideLoadingView();
  }

  private void onPickUpSuccess(OrderVO order) {

    // Dispatch is marked complete for this order before the view is told that pickup succeeded;
    // the returned order is passed on without replacing the cached one.
    dispatchRepository.dispatchComplete(orderUuid);
    view.pickUpPassengerSuccess(orderUuid, order);
  }

  private void onPickUpError(Throwable error) {

    view.pickUpPassengerFail();

    this.showNetworkError(error, R.string.network_error, view, userRepository);
    // After the error is shown, handleOrderError may also reload the details so the screen
    // reflects the server's current order.
    this.handleOrderError(error);
  }

  @Override
  public void handleOrderError(Throwable error) {
    if (error != null && error instanceof RequestError) {
      //订单状态错误
      String errorMsg = ((RequestError) error).getMsg();
      // Only a RequestError whose message equals this exact text reloads the order; any other
      // message or error type does nothing here.
      if ("订单状态错误".equals(errorMsg)) {
        loadOrderDetail(true);
      }
    }
  }

  @Override
  public boolean checkAnonymousOrder() {
    boolean show = false;
    // Returns true once per order when isVrPhoneNum is 1, storing orderUuid so that a repeat call
    // gives false. For example, with B stored and orderUuid A, the call returns true and stores A,
    // and calling again returns false. A null orderUuid gives false.
    if (order.isVrPhoneNum == 1) {
      if (orderUuid == null
          || orderUuid.equals(userRepository.getSP().getString("KEY_SHOW_ANONYMOUS_ORDER"))) {
      } else {
        show = true;

        userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
      }
    }
    return show;
  }

  @Override
  public void requestPermissions() {
    List<String> permissions = new ArrayList<>();
    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    permissions.add(Manifest.permission.CAMERA);
    permissions.add(Manifest.permission.RECORD_AUDIO);

    // view is cast to BaseFragment to get its activity, so this works only when the view is a
    // fragment of that type; onSucceed opens the chat with the cached order, while onFailed only
    // shows a retry toast.
    AndPermission.with(((BaseFragment) view).getActivity())
        .requestCode(100)
        //图片视频存储权限，开启录音
        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        .callback(new PermissionListener() {
          @Override
          public void onSucceed(int requestCode,
                        @NonNull List<String> grantPermissions) {

            view.openChat(order);
          }

          @Override
          public void onFailed(int requestCode,
                        @NonNull List<String> deniedPermissions) {

            ToastUtil.getInstance().show("申请权限失败，请重试");
          }
        })
        .start();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderEvent(final OrderEvent event) {

    // Only pushes carrying SocketPushContent for this presenter's orderUuid are handled; null
    // data, other payload types and other orders are ignored.
    if (event.data == null) {
      return;
    }
    Object socketPushContent = event.data;
    if (socketPushContent instanceof SocketPushContent
    ) {
      if (!(((SocketPushContent) socketPushContent).data.orderUuid.equals(orderUuid))) {
        return;
      }
      switch (event.code) {
        case 20205:
          // Shows the notice text stored on the cached order; the pushed content itself is not
          // read.
          view.showDistributeNotice(order.getDistributeToOtherNotice());
          break;
        case 20203:

          // Only reloads while resumed, between attach and detach. A paused screen skips this
          // event.
          if (resumed) {
            //状态改变，重新请求订单信息
            loadOrderDetail(true);
          }
          break;
      }


    }

  }
}
