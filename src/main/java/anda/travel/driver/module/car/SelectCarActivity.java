package anda.travel.driver.module.car;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.util.Navigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 选择车辆：司机名下还没有车辆时到这里；车辆由公司绑定，绑定后进入首页
 */
public class SelectCarActivity extends BaseActivity {

    public static void start(Context context, int from) {
        context.startActivity(new Intent(context, SelectCarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        findViewById(R.id.tv_go_main).setOnClickListener(v -> {
            Navigate.openMain(this);
            finish();
        });
    }
}
