/*
 * Self-check screen that shows, item by item, whether the driver can receive order pushes. A check
 * runs once in onCreate and again each time the check button is tapped. The presenter answers with
 * either a result entity, which fills five status lines and an overall verdict, or a failure
 * message, which replaces only the verdict line.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.entity.ListenerCheckEntity;
import anda.travel.driver.module.main.mine.help.check.dagger.DaggerListenerCheckComponent;
import anda.travel.driver.module.main.mine.help.check.dagger.ListenerCheckModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 听单自检：逐项列出能否收到订单推送
 */
public class ListenerCheckActivity extends BaseActivity implements ListenerCheckContract.View {

    @Inject
    ListenerCheckPresenter presenter;

    TextView mTvDuty;
    TextView mTvSocket;
    TextView mTvDutyTime;
    TextView mTvCar;
    TextView mTvRemind;
    TextView mTvResult;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ListenerCheckActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listener_check);
        DaggerListenerCheckComponent.builder()
                .listenerCheckModule(new ListenerCheckModule(this))
                .appComponent(Application.getAppComponent())
                .build()
                .inject(this);

        mTvDuty = findViewById(R.id.tv_duty);
        mTvSocket = findViewById(R.id.tv_socket);
        mTvDutyTime = findViewById(R.id.tv_duty_time);
        mTvCar = findViewById(R.id.tv_car);
        mTvRemind = findViewById(R.id.tv_remind);
        mTvResult = findViewById(R.id.tv_result);
        // All view lookups and the button listener are set before the first check, so the result
        // callbacks find every TextView already assigned.
        findViewById(R.id.btn_check).setOnClickListener(v -> presenter.check());
        presenter.check();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showCheckResult(ListenerCheckEntity result) {
        mTvDuty.setText(result.onDuty ? "出车状态：已出车" : "出车状态：未出车，请先出车");
        mTvSocket.setText(result.socketOnline ? "推送连接：正常" : "推送连接：未连接");
        mTvDutyTime.setText(result.inDutyTime ? "出车时段：在出车时段内" : "出车时段：不在出车时段内");
        mTvCar.setText(result.carBound ? "车辆：已绑定" : "车辆：未绑定车辆");
        mTvRemind.setText("听单模式：" + remindName(result.remindType));
        // The verdict passes only when all four flags are true. For example, on duty, connected
        // and bound but outside the duty time still fails. The listening mode is shown but never
        // affects the verdict.
        boolean ok = result.onDuty && result.socketOnline && result.inDutyTime && result.carBound;
        mTvResult.setText(ok ? "检测通过，可以正常听单" : "检测未通过，暂时无法听单");
    }

    @Override
    public void showCheckFailed(String message) {
        // Only the verdict line changes here; the status lines keep whatever an earlier check put
        // there.
        mTvResult.setText(message);
    }

    /**
     * Maps the remind type to a label: REALTIME gives 实时单, APPOINT gives 预约单, and any other value
     * falls back to 全部.
     */
    private static String remindName(int remindType) {
        if (remindType == RemindType.REALTIME.getType()) {
            return "实时单";
        }
        return remindType == RemindType.APPOINT.getType() ? "预约单" : "全部";
    }
}
