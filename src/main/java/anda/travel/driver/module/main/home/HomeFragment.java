/*
 * Drives the driver's home screen, showing today's counts, the current order, any pending
 * dispatch, a map, an activity grid and a notice line. Dagger builds the HomePresenter in
 * onCreate, and the context is bound to it before onCreateView asks it for a version check. After
 * that the presenter pushes data back through the show* callbacks. The fragment forwards its
 * lifecycle to both the MapView and the presenter, so data reloads and EventBus listening start on
 * every resume. Taps on the activity grid pass only a module code back to the presenter.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.main.duty.adapter.ActModuleAdapter;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.orderlist.OrderListActivity;
import anda.travel.driver.module.usercenter.UserCenterActivity;
import anda.travel.driver.module.main.home.dagger.DaggerHomeComponent;
import anda.travel.driver.module.main.home.dagger.HomeModule;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.utils.DateUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

/**
 * 首页：今日数据、当前订单、调度、地图、活动、消息
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    /**
     * Package-private so HomeFragment_MembersInjector can assign it during inject() in onCreate;
     * it is null before that call.
     */
    HomePresenter presenter;

    /**
     * The view fields are set by ButterKnife.bind in onCreateView and are null again once unbind
     * runs in onDestroyView.
     */
    TextView mTvNotice;
    LinearLayout mHeadView;
    LinearLayout mLayoutNotice;
    LinearLayout mLayoutHomeTop;
    TextView mTvLeft;
    TextView mTvLeftTag;
    TextView mTvRight;
    TextView mTvRightTag;
    TextView mTvTime;
    TextView mTvStart;
    TextView mTvEnd;
    LinearLayout mLayoutOrder;
    LinearLayout mLayoutMore;
    TextView mTvDispatch;
    LinearLayout mLayoutDispatch;
    MapView mMapView;
    RecyclerView mRecyclerView;
    LinearLayout mLayoutHandle;
    LinearLayout mLayNewChatMsg;

    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;
    private ActModuleAdapter actAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HomeModule hands this fragment to the presenter as its HomeContract.View. This must run
        // before bindContext, because presenter is still null until inject() returns.
        DaggerHomeComponent.builder()
                .homeModule(new HomeModule(this))
                .appComponent(getAppComponent())
                .build().inject(this);
        // The presenter needs this context to read package info, start activities and create the
        // location client.
        presenter.bindContext(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // MapView must receive the saved state here. onResume, onPause and onDestroyView below
        // pass on the matching callbacks.
        mMapView.onCreate(savedInstanceState);
        actAdapter = new ActModuleAdapter(getContext(), R.layout.item_act_module);
        // Only the module code leaves the grid. The presenter resolves it against the activity
        // list it fetched last.
        actAdapter.setOnItemClickListener((position, v, item) -> presenter.onModuleClick(item.getModuleCode()));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(actAdapter);
        // Runs once per view creation, not on each resume, so the upgrade dialog does not reappear
        // when returning to the screen.
        presenter.checkVersion();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Registers the presenter on EventBus and reloads the home page, messages and activities
        // every time the screen returns.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops order and message pushes from being handled while the screen is paused.
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        // After this the bound view fields are null, while the presenter stays alive until
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release() unregisters from EventBus if still registered, then detaches the presenter.
        presenter.release();
    }

    /**
     * Ids not listed fall through to default and do nothing. The home_handle id toggles
     * mLayoutMore between VISIBLE and GONE.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_handle:
                mLayoutMore.setVisibility(mLayoutMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.lay_newchatmsg:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.iv_user_center:
                UserCenterActivity.Companion.start(getContext());
                break;
            case R.id.iv_order_list:
                OrderListActivity.Companion.start(getContext());
                break;
            case R.id.iv_locate:
                presenter.requestLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpgrade(UpgradeEntity entity) {
        // The confirm button dismisses the dialog and opens entity.url with ACTION_VIEW only when
        // the url is non-empty. The cancel button has no listener of its own.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(getString(R.string.home_upgrade_title, entity.versionNo))
                .setContentText(entity.content)
                .setCancelText(getString(R.string.home_upgrade_later))
                .setConfirmText(getString(R.string.home_upgrade_now))
                .showCancelButton(true)
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(entity.url)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.url)));
                    }
                })
                .show();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showDispatch(DispatchVO dispatchVO) {
        // A null dispatch means none is pending, so the dispatch panel is hidden.
        if (dispatchVO == null) {
            mLayoutDispatch.setVisibility(View.GONE);
            return;
        }
        mTvDispatch.setText(getString(R.string.home_dispatch, dispatchVO.originAddress, dispatchVO.destAddress));
        mLayoutDispatch.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHomePage(HomePageVO homePageVO) {
        // A null orderCount is shown as "0".
        mTvLeft.setText(String.valueOf(homePageVO.orderCount == null ? 0 : homePageVO.orderCount));
        mTvLeftTag.setText(R.string.home_count_complete);
        mTvRight.setText(homePageVO.getStrOrderIncome());
        mTvRightTag.setText(R.string.home_income);
        String online = homePageVO.getStrOnlineTime();
        // An empty online time falls back to "0小时" before it is formatted into home_online_time
        // and written to the header.
        showTitle(getString(R.string.home_online_time, TextUtils.isEmpty(online) ? "0小时" : online));
    }

    @Override
    public void showOrder(OrderVO orderVO) {
        // With no current order the panel is hidden and none of the text fields are touched.
        if (orderVO == null) {
            mLayoutOrder.setVisibility(View.GONE);
            return;
        }
        mTvTime.setText(DateUtil.formatDateTime(orderVO.departTime));
        mTvStart.setText(orderVO.originAddress);
        mTvEnd.setText(orderVO.destAddress);
        mLayoutOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocation(LatLng location) {
        // Every call adds a new marker and removes none, then animates to the position at zoom
        // level 16.
        mMapView.getMap().addMarker(new MarkerOptions().position(location));
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
    }

    @Override
    public void showBadge(String key, Integer count) {
        // The key is ignored. The badge is hidden when count is null or 0, so for example 3 shows
        // "3" and 0 hides it.
        TextView badge = mLayNewChatMsg.findViewById(R.id.tv_message_badge);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count == null || count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNotice(String msg) {
        mTvNotice.setText(msg);
        // A null or empty message hides the notice bar.
        mLayoutNotice.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showStatus(String msg) {
        toast(msg);
    }

    @Override
    public void showAddress(String addr) {
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
    }

    @Override
    public void showMessage(AndaMessageEntity entity) {
        // A null entity clears and hides the notice through showNotice(null).
        showNotice(entity == null ? null : entity.content);
    }

    @Override
    public void showInfo(String order, String price) {
        // Writes the same two counters that showHomePage fills, replacing their text.
        mTvLeft.setText(order);
        mTvRight.setText(price);
    }

    @Override
    public void showMessages(List<AndaMessageEntity> entities) {
        // Only the first entry becomes the notice, and an empty list hides it. The list itself
        // must not be null.
        showMessage(entities.isEmpty() ? null : entities.get(0));
    }

    @Override
    public void showActivities(List<HtmlActEntity> entities) {
        // Replaces the grid contents with the new list.
        actAdapter.setAll(entities);
    }

    @Override
    public void showProgress() {
        showLoadingView(true);
    }

    @Override
    public void setOnlineState(boolean online) {
    }

    @Override
    public void showTitle(String title) {
        // The online-time text view is looked up inside mHeadView on each call.
        TextView online = mHeadView.findViewById(R.id.tv_online_time);
        online.setText(title);
    }
}
