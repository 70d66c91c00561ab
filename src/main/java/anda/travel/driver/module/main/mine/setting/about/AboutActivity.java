/*
 * Shows the app name with the installed version, and fills in the service phone from the system
 * config when that request returns. The subscription is kept in a field so onDestroy can cancel
 * it.
 */
package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 关于我们：应用名、版本号与客服电话
 */
public class AboutActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Application.getAppComponent().inject(this);

        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // If the package lookup fails, the label falls back to the bare app name.
            tvVersion.setText(getString(R.string.app_name) + " V"
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText(R.string.app_name);
        }
        TextView tvPhone = findViewById(R.id.tv_service_phone);
        subscription = userRepository.sysConfig()
                .compose(RxUtil.applySchedulers())
                .subscribe(config -> tvPhone.setText(TextUtils.isEmpty(config.drvTaxiServerPhone)
                        ? "" : "客服电话：" + config.drvTaxiServerPhone), e -> {
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
