/*
 * Shows the driver's current vehicle plate, read from the locally stored driver, and a single
 * button that leaves the screen. Callers pass a FROM code through start, and onCreate reads it
 * back to decide whether that button opens the main screen before finishing.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.util.Navigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 选择车辆：司机名下还没有车辆时到这里；车辆由公司绑定，绑定后进入首页。已有车辆时（设置里的当前车辆）显示该车，按钮回到设置
 */
public class SelectCarActivity extends BaseActivity {

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, SelectCarActivity.class);
        intent.putExtra("FROM", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        DriverEntity driver = getAppComponent().getUserRepository().getUserInfoFromLocal();
        // The plate line is filled only when a local driver exists and its vehicleNo is non-empty;
        // otherwise the layout's own text stays.
        if (driver != null && !TextUtils.isEmpty(driver.vehicleNo)) {
            ((TextView) findViewById(R.id.tv_car)).setText(getString(R.string.select_car_current, driver.vehicleNo));
        }
        // A missing extra reads as 0, which acts like any value other than 1: the button only
        // finishes.
        int from = getIntent().getIntExtra("FROM", 0);
        findViewById(R.id.tv_go_main).setOnClickListener(v -> {
            if (from == 1) Navigate.openMain(this); // 首次设置密码后进入首页；从设置进来则回到设置
            finish();
        });
    }
}
