/*
 * Platform notice list. onCreate injects the presenter, builds a RecyclerView with an inline
 * adapter showing title, time and content, and asks the presenter to load notices, which arrive in
 * showNotices. Tapping a row opens a dialog with that notice's full title and content.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.module.notice.list.dagger.DaggerNoticeListComponent;
import anda.travel.driver.module.notice.list.dagger.NoticeListModule;
import anda.travel.utils.DateUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 平台公告列表，点击查看全文
 */
public class NoticeListActivity extends BaseActivity implements NoticeListContract.View {

    @Inject
    NoticeListPresenter presenter;

    SuperAdapter<NoticeEntity> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Injection must finish before loadNotices at the end of onCreate, because presenter is
        // null until then.
        DaggerNoticeListComponent.newBuilder()
                .setModule(new NoticeListModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .inject(this);

        ((HeadView) findViewById(R.id.head_view)).setTitle("平台公告");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only when the presenter's result arrives.
        adapter = new SuperAdapter<NoticeEntity>(this, new ArrayList<>(), R.layout.item_message) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeEntity item) {
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_time, DateUtil.formatDateTime(item.createTime));
                holder.setText(R.id.tv_content, item.content);
            }
        };
        adapter.setEmptyView(findViewById(R.id.tv_empty));
        // The click passes the bound NoticeEntity itself, so the dialog shows the full text
        // without another request.
        adapter.setOnItemClickListener((position, view, item) -> showNoticeDetail(item));
        recyclerView.setAdapter(adapter);
        presenter.loadNotices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showNotices(List<NoticeEntity> list) {
        // Each load result goes straight to the adapter; because the presenter always asks for
        // page 1, a repeated load shows that same first page.
        adapter.setAll(list);
    }

    private void showNoticeDetail(NoticeEntity notice) {
        // The positive button has a null listener, so tapping it only closes the dialog; nothing
        // is saved or marked.
        new AlertDialog.Builder(this)
                .setTitle(notice.title)
                .setMessage(notice.content)
                .setPositiveButton("知道了", null)
                .show();
    }
}
