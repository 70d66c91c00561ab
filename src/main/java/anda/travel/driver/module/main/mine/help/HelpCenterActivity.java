/*
 * Help-center screen that routes each entry row to another screen: feedback, the listening
 * self-check, the notice list and the task list, while the log-upload row goes to the presenter.
 * The presenter is injected first, then the views are looked up and the listeners are set, and
 * attach() is called last, so the service phone it loads lands on a view that has already been
 * found. onDestroy calls detach() to end that work.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import anda.travel.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import anda.travel.driver.module.main.mine.help.dragger.HelpCenterModule;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import anda.travel.driver.module.notice.list.NoticeListActivity;
import anda.travel.driver.module.task.TaskListActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 帮助中心：意见反馈、听单自检、平台公告、奖励任务、上传日志、客服电话
 */
public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View {

    @Inject
    HelpCenterPresenter presenter;

    /**
     * Filled only by showServicePhone, once the system config has arrived.
     */
    TextView mTvServicePhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Injection must come before the listeners and attach(), because the upload-log lambda and
        // attach() both read the presenter field.
        DaggerHelpCenterComponent.builder()
                .helpCenterModule(new HelpCenterModule(this))
                .appComponent(Application.getAppComponent())
                .build()
                .inject(this);

        mTvServicePhone = findViewById(R.id.tv_service_phone);
        findViewById(R.id.tv_feedback).setOnClickListener(v ->
                startActivity(new Intent(this, FeedbackActivity.class)));
        findViewById(R.id.tv_check).setOnClickListener(v -> ListenerCheckActivity.start(this));
        findViewById(R.id.tv_notice_list).setOnClickListener(v -> NoticeListActivity.start(this));
        findViewById(R.id.tv_task_list).setOnClickListener(v -> TaskListActivity.start(this));
        findViewById(R.id.tv_upload_log).setOnClickListener(v -> presenter.uploadLog());
        presenter.attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showServicePhone(String phone) {
        // A null or empty phone leaves the view blank rather than showing the label with nothing
        // after it.
        mTvServicePhone.setText(TextUtils.isEmpty(phone) ? "" : "客服电话：" + phone);
    }
}
