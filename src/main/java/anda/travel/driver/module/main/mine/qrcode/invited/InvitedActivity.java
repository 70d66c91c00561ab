/*
 * Shows a refreshable list of invited passengers for a driver's share code: either everyone
 * invited or only those who completed a first ride, depending on the title passed in the intent.
 * onCreate injects the presenter, binds the views, reads the "title" and "code" extras, attaches
 * the adapter and requests the first load. Pull-to-refresh repeats that same request. The
 * presenter answers through showInvitedInfos or showFirstRideInfos, and both replace the adapter's
 * whole list.
 */
package anda.travel.driver.module.main.mine.qrcode.invited;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.module.main.mine.qrcode.invited.dagger.DaggerInvitedComponent;
import anda.travel.driver.module.main.mine.qrcode.invited.dagger.InvitedModule;
import anda.travel.view.HeadView;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * 成功邀请\成功首单邀请
 */
public class InvitedActivity extends BaseActivity implements InvitedContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private InvitedAdapter adapter;

    @Inject
    InvitedPresenter presenter;
    private String title;
    private DrvCodeEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited);
        // Injection must happen in onCreate because the last line of onCreate calls the presenter;
        // without it, the presenter field stays null.
        DaggerInvitedComponent.builder()
                .setComponent(getAppComponent())
                .setModule(new InvitedModule(this))
                .build()
                .inject(this);

        ButterKnife.bind(this);
        // The presenter reads the url from the entity, so the "code" extra must hold a
        // DrvCodeEntity; the title also selects which list is shown.
        title = getIntent().getStringExtra("title");
        entity = (DrvCodeEntity) getIntent().getSerializableExtra("code");
        headView.setTitle(title);
        adapter = new InvitedAdapter(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.color_accent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        presenter.loadInvitedData(entity, title);
    }

    public boolean isOfflineAllowed() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showInvitedInfos(List<InviteCountEntity.InvitedInfo> infos) {
        adapter.replaceAll(infos);
    }

    @Override
    public void showFirstRideInfos(List<InviteCountEntity.InvitedInfo> infos) {
        adapter.replaceAll(infos);
    }

    @Override
    public void onRefresh() {
        presenter.loadInvitedData(entity, title);
        // The spinner is cleared right after the request is sent, so it does not wait for the
        // result to arrive.
        swipeRefreshLayout.setRefreshing(false);
    }


}
