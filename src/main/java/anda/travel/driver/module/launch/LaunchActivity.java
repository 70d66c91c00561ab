/*
 * Splash screen that prepares the app and then routes the user. onCreate injects dependencies and
 * requests runtime permissions. Both grant and denial continue to initAfterPermission. That method
 * sets up the config host, checks the "rank" HTML template version, loads the system config and
 * starts the socket service. When the socket reports ready, navigation is delayed two seconds.
 * navigateNext then opens the guide, main or login screen and finishes this one. Startup requests
 * share one CompositeSubscription, and onDestroy cancels them along with pending navigation and
 * stops the socket service.
 */
package anda.travel.driver.module.launch;

import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.configurl.ConfigManager;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.HtmlVersionEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.guide.GuideActivity;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.util.PermissionUtil;
import anda.travel.driver.util.zip.ZipManager;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SP;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import javax.inject.Inject;

import jiguang.chat.controller.JIMPresenter;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity {

  @Inject
  UserRepository userRepository;
  @Inject
  SP sp;

  /**
   * Collects the template and config requests so onDestroy can cancel them in one call.
   */
  private CompositeSubscription subscriptions;
  private PermissionUtil.PermissionTool permissionTool;
  /**
   * Created during construction on the main thread, so posted navigation runs on the main thread.
   */
  private final Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);

    AppComponent appComponent = Application.getAppComponent();
    appComponent.inject(this);
    subscriptions = new CompositeSubscription();

    // 动态权限申请
    permissionTool = PermissionUtil.newPermissionTool(
        new PermissionUtil.PermissionListener() {
          @Override
          public void onGranted() {
            initAfterPermission();
          }

          @Override
          public void onDenied(String... permissions) {
            initAfterPermission();
          }
        });
    // The outcome arrives through onRequestPermissionsResult or onActivityResult. Both forward to
    // permissionTool, which then calls one of the listener methods above.
    permissionTool.requestPermissions(this,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @Override
  public int getThemeColor() {
    return R.color.launch_title_color;
  }

  @Override
  protected boolean needsSocketService() {
    // This screen starts SocketService itself in initAfterPermission and stops it in onDestroy.
    return false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing drops any startup request still running once the screen goes away, and a
    // navigation still waiting is dropped with it.
    subscriptions.unsubscribe();
    handler.removeCallbacksAndMessages(null);
    // Runs on every destroy, including the finish() after navigation.
    SocketService.stop();
  }

  /**
   * 根据是否登入，进入下一页
   */
  private void navigateNext() {
    // GuideActivity.goToNextPage sets this key to true. A false value sends the user to the guide.
    boolean isNotFirst = sp.getBoolean("IS_NOT_FIRST");

    // Only a logged-in user is fetched for chat login; navigation below does not wait for this
    // request, and it is not dropped when this screen finishes.
    if (userRepository.isLogin()) {
      userRepository
          .getUserInfo()
          .compose(RxUtil.applySchedulers())
          .subscribe(userInfo -> {
            // 登入聊天
            loginChat(userInfo);
          }, throwable -> {
            onError(throwable);
          });
    }

    // The guide takes precedence over login state: with isNotFirst false, the guide opens even for
    // a logged-in user. With it true, a logged-in user goes to MainActivity and any other user to
    // LoginActivity.
    Intent intent = new Intent(this, !isNotFirst ? GuideActivity.class
        : userRepository.isLogin() ? MainActivity.class : LoginActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * 登入聊天
   *
   * @param userInfo userInfo
   */
  private void loginChat(DriverEntity userInfo) {
    // The driver uuid is passed as both of the first two arguments.
    JIMPresenter.login(userInfo.uuid, userInfo.uuid, userInfo.name,
        userInfo.avatar, getApplicationContext());
  }

  /**
   * 权限回调执行该方法继续执行
   */
  private void initAfterPermission() {
    // 初始化配置链接
    ConfigManager.getInstance().init(ApiConfig.getHost(), getPackageName());
    // 初始化基础数据
    loadHtmlModules();
    loadSysConfig();
    // 启动socket服务
    SocketService.start(this, this::onSocketReady);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so permissionTool can handle results from screens it opened.
    permissionTool.onActivityResult(this, requestCode, resultCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded so permissionTool can call onGranted or onDenied.
    permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  private static void handleSysConfig(SysConfigEntity sysConfigEntity) {

  }

  private static void onError(Throwable throwable) {
  }

  /**
   * Navigation runs 2000 ms (2 s) after the socket reports ready, on the main thread, unless this
   * screen is destroyed first.
   */
  private void onSocketReady() {
    Logger.d("onReady 触发！");
    handler.postDelayed(this::navigateAfterDelay, 2000);
  }

  private void navigateAfterDelay() {
    // 进入下一Activity
    navigateNext();
  }

  private void loadHtmlModules() {
    // 加载本地生效的模板文件
    HtmlVersionEntity localVersion = userRepository.getHtmlModule();
    // 加载接口模板版本，与本地比较
    subscriptions.add(userRepository.reqActHtmlList()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(htmlActEntities -> {
              // Only the "rank" template is checked.
              String moduleCode = "rank";
              checkHtmlModule(moduleCode, localVersion, htmlActEntities);
            },
            Throwable::printStackTrace)
    );
  }

  private void checkHtmlModule(String moduleCode, HtmlVersionEntity localVersion,
      List<HtmlActEntity> htmlActEntities) {
    // 查询出uuid
    HtmlActEntity currentAct = new HtmlActEntity();
    for (HtmlActEntity item : htmlActEntities) {
      if (moduleCode.equals(item.getModuleCode())) {
        currentAct = item;
      }
    }

    // Cases: no local record means fetch. Local version "3" against remote "4" means fetch. Equal
    // versions mean nothing is done.
    if (currentAct.getUuid() != null) {// 找到了对应活动
      if (localVersion == null) {// 没有本地版本，，则下载
        fetchHtmlVersion(currentAct.getLastVersionNo(), currentAct.getUuid());
      } else if (!localVersion.getVersionNo().equals(currentAct.getLastVersionNo())) {
        // 本地版本与当前版本不一致，则重新下载
        fetchHtmlVersion(currentAct.getLastVersionNo(), currentAct.getUuid());
      }
    } else {// 未找到对应活动，则清除本地记录
      // With no activity for the module, the stored template record is dropped.
      userRepository.setHtmlModule(null);
    }
  }

  private void fetchHtmlVersion(String versionNo, String uuid) {
    // Success saves the version and starts its download. Any error clears the local record
    // instead.
    subscriptions.add(userRepository.reqActHtmlVersion(versionNo, uuid)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(this::saveHtmlVersion,
            this::clearHtmlModule));
  }

  /**
   * The record is saved before the download starts, so it is stored even if the download later
   * fails.
   */
  private void saveHtmlVersion(HtmlVersionEntity htmlVersionEntity) {
    userRepository.setHtmlModule(htmlVersionEntity);
    // 下载对应的模板资源
    ZipManager.getInstance().download(getApplicationContext(), htmlVersionEntity);
  }

  private void clearHtmlModule(Throwable throwable) {
    // 请求失败，清除本地记录
    userRepository.setHtmlModule(null);
  }

  private void loadSysConfig() {
    // The config result is handed to handleSysConfig, and errors are only printed.
    subscriptions.add(userRepository.sysConfig()
        .compose(RxUtil.applySchedulers())
        .subscribe(LaunchActivity::handleSysConfig,
            Throwable::printStackTrace));
  }

}
