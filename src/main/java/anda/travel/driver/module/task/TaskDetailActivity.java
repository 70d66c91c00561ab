/*
 * Shows one reward task's title, reward, description and progress. start puts the task uuid into
 * the intent. onCreate builds a component that binds this activity as the view, gets a presenter
 * injected and asks it to load that uuid. The presenter then calls back into showTask.
 * progressText is static and package-visible so the task list can build the same status line.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.TaskEntity;
import anda.travel.driver.module.task.dagger.DaggerTaskDetailComponent;
import anda.travel.driver.module.task.dagger.TaskDetailModule;
import anda.travel.utils.NumberUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 任务详情：奖励、说明与完成进度
 */
public class TaskDetailActivity extends BaseActivity implements TaskDetailContract.View {

    @Inject
    TaskDetailPresenter presenter;

    /**
     * The extra key "taskUuid" must match the one read in onCreate; a mismatch would load a null
     * uuid.
     */
    public static void start(Context context, String taskUuid) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("taskUuid", taskUuid);
        context.startActivity(intent);
    }

    /**
     * Example: status 1, finished 3, target 5 gives "进行中 3/5". Any status other than 2 counts as
     * in progress.
     */
    static String progressText(TaskEntity task) {
        return (task.status == 2 ? "已完成 " : "进行中 ") + task.finished + "/" + task.target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Injection has to finish before the next line runs, because presenter is only set here.
        DaggerTaskDetailComponent.newBuilder()
                .setModule(new TaskDetailModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .inject(this);
        // If the activity was opened without start, the extra is absent and null is passed on.
        presenter.loadTask(getIntent().getStringExtra("taskUuid"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the load started in onCreate: the presenter is detached once this screen is
        // destroyed.
        presenter.detach();
    }

    @Override
    public void showTask(TaskEntity task) {
        ((HeadView) findViewById(R.id.head_view)).setTitle(task.title);
        ((TextView) findViewById(R.id.tv_reward)).setText("奖励 " + NumberUtil.formatMoney(task.reward) + " 元");
        ((TextView) findViewById(R.id.tv_content)).setText(task.content);
        ((TextView) findViewById(R.id.tv_status)).setText(progressText(task));
        // The bar uses target as its maximum and finished as its position; for example, finished 3
        // of target 5 fills three fifths.
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(task.target);
        progressBar.setProgress(task.finished);
    }
}
