/*
 * Hosts the login screen: it adds a single LoginFragment, injects the user repository and passes
 * Android permission results to a permission tool. Once permissions are granted it tells the
 * fragment, sets up ConfigManager with the API host and package name, and then requests the system
 * config. The subscription for that request is kept in a composite that onDestroy releases. The
 * first back press only shows a notice, and a second press within one second stops the socket
 * service and leaves the screen.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.ConfigManager;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.util.PermissionUtil;
import anda.travel.utils.RxUtil;
import anda.travel.utils.ToastUtil;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends BaseActivity {
  @Inject
  UserRepository userRepository;
  /**
   * Set either here on first creation or by onAttachFragment when the fragment manager restores
   * the fragment during super.onCreate.
   */
  LoginFragment loginFragment;

  /**
   * Time in milliseconds of the last back press that only showed the notice; it is zero until the
   * first press.
   */
  private long lastBackPressTime;
  private CompositeSubscription subscriptions;
  private PermissionUtil.PermissionTool permissionTool;

  @Override
  public int getThemeColor() {
    return android.R.color.transparent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Must run before any permission grant, because loadSysConfig reads userRepository.
    Application.getAppComponent().inject(this);

    // After recreation the restored fragment has already come through onAttachFragment, so this
    // check keeps a second LoginFragment from being added on top.
    if (loginFragment == null) {
      loginFragment = LoginFragment.newInstance();
      addFragment(R.id.fragment_container, loginFragment);
    }
    subscriptions = new CompositeSubscription();
    permissionTool = PermissionUtil.newPermissionTool(new PermissionUtil.PermissionListener() {
          @Override
          public void onGranted() {
            // 权限已获取，通知登录界面
            if (loginFragment != null) {
              // The fragment is notified first; config setup and the config request follow in that
              // order.
              loginFragment.onPermissionGranted();
            }
            ConfigManager.getInstance().init(ApiConfig.getHost(), getPackageName());
            loadSysConfig(); //加载配置文件
          }

          @Override
          public void onDenied(String... permissions) {
          }
        });
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof LoginFragment) {
      loginFragment = (LoginFragment) fragment;
    }
  }

  @Override
  protected boolean needsAppManager() {
    return false;
  }

  @Override
  public void onBackPressed() {
    // Math.abs also covers a clock set backwards. For example, with lastBackPressTime 0, a press
    // at 5000 gives 5000 > 1000 and shows the notice. A press at 5600 then gives 600 and exits.
    if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
      lastBackPressTime = System.currentTimeMillis();
      ToastUtil.getInstance().show(R.string.back_press_notice);
    } else {
      // Stops the socket service before the activity finishes.
      SocketService.getInstance().stopSelf();
      super.onBackPressed();
    }
  }

  public void requestPermissions() {
    // Results come back through onRequestPermissionsResult or onActivityResult, both handed to
    // permissionTool, which then calls onGranted or onDenied.
    permissionTool.requestPermissions(this,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    permissionTool.onActivityResult(this, requestCode, resultCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  /**
   * 请求服务端的系统配置
   */
  private void loadSysConfig() {
    // Added to subscriptions so onDestroy can cancel it; errors are only printed, so a failed
    // request changes nothing.
    subscriptions.add(
      userRepository.sysConfig().compose(RxUtil.applySchedulers())
          .subscribe(sysConfig -> handleSysConfig(sysConfig), Throwable::printStackTrace)
    );
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels a config request that is still in flight, so no result is delivered to a destroyed
    // activity.
    subscriptions.unsubscribe();
  }

  private static void handleSysConfig(SysConfigEntity sysConfig) {
    // 暂不处理系统配置
  }
}
