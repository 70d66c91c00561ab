/*
 * Lists reward tasks and opens the detail screen when one is tapped. onCreate injects a presenter
 * bound to this activity and sets up a RecyclerView with a SuperAdapter that starts empty. Loading
 * happens in onResumeHook, and the presenter's showTasks replaces the adapter's contents. Each row
 * reuses TaskDetailActivity.progressText, so list and detail show the same status wording.
 */
package anda.travel.driver.module.task;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.TaskEntity;
import anda.travel.driver.module.task.dagger.DaggerTaskListComponent;
import anda.travel.driver.module.task.dagger.TaskListModule;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 奖励任务列表，点击进入任务详情
 */
public class TaskListActivity extends BaseActivity implements TaskListContract.View {

    @Inject
    TaskListPresenter presenter;

    /**
     * Created in onCreate. showTasks must not run before that point, or it would hit a null
     * adapter.
     */
    SuperAdapter<TaskEntity> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binds this activity as TaskListContract.View so the injected presenter sends its results
        // back here.
        DaggerTaskListComponent.newBuilder()
                .setModule(new TaskListModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .inject(this);

        ((HeadView) findViewById(R.id.head_view)).setTitle("奖励任务");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the message item layout: tv_title holds the task title, tv_time holds the
        // progress line (for example "已完成 5/5") and tv_content holds the description.
        adapter = new SuperAdapter<TaskEntity>(this, new ArrayList<>(), R.layout.item_message) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TaskEntity item) {
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_time, TaskDetailActivity.progressText(item));
                holder.setText(R.id.tv_content, item.content);
            }
        };
        // tv_empty is shown by the adapter while it holds no tasks, including before the first
        // load finishes.
        adapter.setEmptyView(findViewById(R.id.tv_empty));
        // Only the task's uuid is passed on; the detail screen fetches the full task again itself.
        adapter.setOnItemClickListener((position, view, item) -> TaskDetailActivity.start(this, item.uuid));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResumeHook() {
        // Loading here instead of in onCreate means the list is fetched again each time this hook
        // runs, so returning from a detail screen can show updated progress.
        presenter.loadTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showTasks(List<TaskEntity> list) {
        // setAll replaces the whole list rather than appending, so repeated loads do not duplicate
        // rows.
        adapter.setAll(list);
    }
}
