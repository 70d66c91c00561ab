/*
 * Shows the offline download list and its bulk buttons, and sends taps to
 * OfflineDownloadPresenter. onAttach injects the presenter, onCreateView registers it for events,
 * onResume attaches it so it reloads the list, and onDestroyView detaches it. The presenter
 * answers through showCityList, which fills the adapter and sets the selected state of the
 * download-all, update-all and pause-all labels. onClick only acts on a label that is selected.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.CityList;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.driver.module.offline.dagger.DaggerOfflineDownloadComponent;
import anda.travel.driver.module.offline.dagger.OfflineDownloadModule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OfflineDownloadFragment extends BaseFragment
        implements OfflineDownloadContract.View {
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.layout_downloadall)
    LinearLayout mLayoutDownloadall;
    @BindView(R.id.tv_downloadall)
    TextView mTvDownloadall;
    @BindView(R.id.layout_updateall)
    LinearLayout mLayoutUpdateall;
    @BindView(R.id.tv_updateall)
    TextView mTvUpdateall;
    @BindView(R.id.layout_pauseall)
    LinearLayout mLayoutPauseall;
    @BindView(R.id.tv_pauseall)
    TextView mTvPauseall;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OfflineDownloadPresenter presenter;

    OfflineDownloadAdapter adapter;

    /**
     * The city last tapped, kept so the delete dialog's callback knows which city to remove.
     */
    OfflineMapCity city;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_offline_download, container, false);
        ButterKnife.bind(this, mView);

        adapter = new OfflineDownloadAdapter(mView.getContext());
        // Only taps on R.id.layout_item within a row reach onItemClick.
        adapter.setOnItemViewClickListener(R.id.layout_item, (position, view, item) -> {
            onItemClick(position, view, item);
        });
        adapter.setEmptyView(mLayoutEmpty);
        mRecyclerView.setAdapter(adapter);

        // Registration happens here, while unregistering happens in the presenter's detach, called
        // from onDestroyView, so each created view pairs with one register.
        presenter.register();

        return mView;
    }

    /**
     * 点击事件
     *
     * @param position 位置
     * @param view     View
     * @param item     数据
     */
    private void onItemClick(int position, View view, OfflineMapCity item) {
        if (isDestroyed()) {
            return;
        }

        city = item;

        // State 1 does nothing, 7 updates, 4 asks for delete confirmation, and 0 and 2 go through
        // resumeCity. Any other state starts a download only for rows in the downloading section,
        // so a finished row in such a state ignores the tap.
        switch (item.getState()) {
            case 1:
                break;
            case 7:
                presenter.updateCity(item.getCity());
                break;
            case 4:
                new OfflineDeleteDialog(getContext(), v -> onDeleteClick(v)).show();
                break;

            case 0:
            case 2:
                presenter.resumeCity(item.getCity());
                break;

            default:
                if (position < adapter.getDownloadingCount()) {
                    presenter.downloadCity(item.getCity());
                }
                break;
        }
    }

    /**
     * 点击删除按钮
     *
     * @param view 删除按钮
     */
    private void onDeleteClick(View view) {
        // The dialog calls back for any of its views; only tv_delete removes, and only when a city
        // was tapped before.
        if (view.getId() == R.id.tv_delete && city != null) {
            presenter.deleteCity(city.getCity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on every resume reloads the list each time the screen comes back.
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach, which comes before onCreateView, so presenter is set by the
        // time onCreateView calls register.
        DaggerOfflineDownloadComponent.newBuilder()
                .appComponent(Application.getAppComponent())
                .module(new OfflineDownloadModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.layout_downloadall, R.id.layout_updateall, R.id.layout_pauseall,
            R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_downloadall:
                //有待开始和暂停的下载
                if (mTvDownloadall.isSelected()) {
                    presenter.downloadAll();
                }
                break;
            case R.id.layout_updateall:
                //有待更新的地图
                if (mTvUpdateall.isSelected()) {
                    presenter.updateAll();
                }
                break;
            case R.id.layout_pauseall:
                //有正在下载的地图
                if (mTvPauseall.isSelected()) {
                    presenter.pauseAll();
                }
                break;
            case R.id.tv_switch:
                // OfflineActivity handles code 1 by selecting the page index carried in the event
                // data, here 1.
                EventBus.getDefault().post(new OfflineEvent(1, 1));
                break;
        }
    }

    @Override
    public void setUpdateAllSelected(boolean selected) {
        mTvUpdateall.setSelected(selected);
    }

    @Override
    public void setDownloadAllSelected(boolean selected) {
        mTvDownloadall.setSelected(selected);
    }

    @Override
    public void setPauseAllSelected(boolean selected) {
        mTvPauseall.setSelected(selected);
    }

    @Override
    public void showCityList(CityList list) {
        adapter.updateCities(list.list, list.downloadingCount);

        // Update-all is enabled only for a non-empty updataList. Download-all follows hasPausing
        // and pause-all follows hasLoading, which the presenter derives from the downloading
        // cities' states.
        setUpdateAllSelected(list.updataList != null && list.updataList.size() > 0);

        setDownloadAllSelected(list.hasPausing);
        setPauseAllSelected(list.hasLoading);
    }
}
