/*
 * Settings screen that reads and writes preferences through SettingPresenter and sends taps on to
 * other screens. onCreate binds views, builds the Dagger component with itself as the view, and
 * then fills the screen-on switch, the car row and the broadcast label. The presenter is told on
 * each resume and pause whether this screen is in front, and is detached on destroy. The version
 * check calls back into showUpgrade, and logout ends in showSuccess or showError, which both go to
 * login and close every activity.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.AppManager;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.common.UpgradeManager;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.car.SelectCarActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import anda.travel.driver.module.main.mine.setting.dagger.SettingModule;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;
import anda.travel.driver.module.offline.OfflineActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import javax.inject.Inject;

/**
 * 设置：屏幕常亮、当前车辆、订单播报、修改密码、导航音量、检查更新、关于、离线地图、退出登录
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    /**
     * 升级接口的应用类型：司机端
     */
    private static final String UPGRADE_TYPE = "1";

    @Inject
    SettingPresenter presenter;

    HeadView mHeadView;
    TextView mTvModify;
    Switch mImgSwitch;
    TextView mTvVolume;
    TextView mTvUpdate;
    TextView mTvAbout;
    TextView mTvExit;
    View mLayoutCar;
    TextView mTvCar;
    TextView mTvReport;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Injection has to run before the first presenter call just below, or presenter is still
        // null there.
        DaggerSettingComponent.builder()
                .setSettingModule(new SettingModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .inject(this);

        // The saved state is applied before the listener is attached, so this first setChecked
        // neither writes the value back nor touches the window flag.
        mImgSwitch.setChecked(presenter.getScreenStatus());
        mImgSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.setScreenStatus(isChecked);
            keepScreenOn(isChecked);
        });

        // With no driver, the car row is hidden and its text is emptied, so it can't be tapped to
        // open car selection.
        DriverEntity driver = presenter.getUserInfo();
        mTvCar.setText(driver == null ? "" : driver.vehicleNo);
        mLayoutCar.setVisibility(driver == null ? View.GONE : View.VISIBLE);
        showReport();
    }

    @Override
    protected void onResumeHook() {
        // Set on every resume and cleared in onPause, so the presenter can tell when this screen
        // is in front.
        presenter.setOnSetting(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.setOnSetting(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    private void showReport() {
        // Called at start and after each toggle, so the label always matches the stored choice.
        mTvReport.setText(presenter.isReportAll() ? "播报全部订单" : "只播报与我相关的订单");
    }

    private void keepScreenOn(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify:
                InnerOldPwdActivity.start(this);
                break;
            case R.id.tv_volume:
                VolumeActivity.start(this);
                break;
            case R.id.tv_update:
                presenter.checkUpgrade(UPGRADE_TYPE);
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.layout_car:
                SelectCarActivity.start(this, 0);
                break;
            case R.id.layout_report:
                // Flips the stored choice and reads it back for the label. For example, report-all
                // true becomes false, and the label switches to the related-orders text.
                presenter.setReportAll(!presenter.isReportAll());
                showReport();
                break;
            case R.id.tv_offline:
                OfflineActivity.start(this, 0);
                break;
            case R.id.tv_exit:
                // Only the positive button logs out; the null negative listener just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", (dialog, which) -> presenter.logout())
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpgrade(UpgradeEntity result) {
        // An update is offered only when the server version is strictly newer. With 1.2 installed,
        // a reply of 1.2.0 compares as 0 and shows the up-to-date toast, while 1.2.1 compares as 1
        // and opens the dialog. A null reply also counts as up to date.
        if (result == null || compareVersion(result.versionNo, currentVersion()) <= 0) {
            toast("已是最新版本");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + result.versionNo)
                .setMessage(result.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    toast("正在下载新版本");
                    // The size is narrowed to int by a cast before it goes to the upgrade manager
                    // with the download url.
                    UpgradeManager.getInstance().startUpgrade(this, (int) result.size, result.url);
                })
                .show();
    }

    /**
     * The logout request clears the local session whichever way it ends, so both end at login.
     */
    @Override
    public void showError() {
        showSuccess();
    }

    @Override
    public void showSuccess() {
        Navigate.toLogin(this);
        AppManager.getInstance().finishAllActivities();
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup fails.
     */
    private String currentVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分的数字逐段比较，如 1.10.0 > 1.9.2
     */
    static int compareVersion(String a, String b) {
        // A null version has no segments, so it compares like all zeros: null against 0.0 gives 0,
        // and null against 1 gives -1.
        String[] aParts = a == null ? new String[0] : a.split("\\.");
        String[] bParts = b == null ? new String[0] : b.split("\\.");
        // Missing trailing segments count as 0, so 2.1 and 2.1.0 are equal. The first segment that
        // differs decides, and the result is only ever -1, 0 or 1.
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int aPart = i < aParts.length ? parseInt(aParts[i]) : 0;
            int bPart = i < bParts.length ? parseInt(bParts[i]) : 0;
            if (aPart != bPart) {
                return aPart < bPart ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Spaces are trimmed first. Any segment that isn't a plain int, such as 3-beta or a number
     * beyond int range, counts as 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
