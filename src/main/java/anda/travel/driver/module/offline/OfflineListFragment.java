/*
 * City page of the offline map screen. It injects its presenter on attach, builds a RecyclerView
 * of cities showing name, size and download state, and starts a download when a row is tapped.
 * Typing in the search box reloads the list for the trimmed keyword, and the results come back
 * through showCities. When a download starts, it posts an OfflineEvent on the default EventBus.
 * The presenter is attached on resume and detached when the view is destroyed.
 */
package anda.travel.driver.module.offline;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.driver.module.offline.dagger.DaggerOfflineListComponent;
import anda.travel.driver.module.offline.dagger.OfflineListModule;
import anda.travel.utils.SizeUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线地图第二页：城市列表
 */
public class OfflineListFragment extends BaseFragment implements OfflineListContract.View {

    @Inject
    OfflineListPresenter presenter;

    SuperAdapter<OfflineMapCity> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach means presenter is already set when onCreateView wires the click
        // and search handlers that call it.
        DaggerOfflineListComponent.newBuilder()
                .appComponent(getAppComponent())
                .offlineListModule(new OfflineListModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_offline_list, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SuperAdapter<OfflineMapCity>(getContext(), new ArrayList<>(), R.layout.item_offline_city) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OfflineMapCity item) {
                holder.setText(R.id.tv_name, item.getCity());
                holder.setText(R.id.tv_size, SizeUtils.formatSize(item.getSize()));
                holder.setText(R.id.tv_status, stateText(item));
            }
        };
        // Clicks on layout_item within a row pass that row's OfflineMapCity to downloadCity.
        adapter.setOnItemViewClickListener(R.id.layout_item, (position, view, item) -> presenter.downloadCity(item));
        recyclerView.setAdapter(adapter);

        EditText etSearch = mView.findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke triggers a load. Surrounding spaces are
                // dropped, so " 北京 " becomes "北京", and clearing the box passes an empty keyword.
                presenter.loadCities(s.toString().trim());
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach runs on every resume, but detach runs only in onDestroyView, so attach can be
        // called several times for one view.
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void showCities(List<OfflineMapCity> cities) {
        adapter.setAll(cities);
    }

    @Override
    public void showDownloadStarted(String city) {
        // Whatever receives OfflineEvent on the default EventBus handles the follow-up; this
        // fragment itself changes nothing on screen here.
        EventBus.getDefault().post(new OfflineEvent(1, 0));
    }

    /**
     * Maps the city's state code and completion percentage to the row's status label. For example,
     * state 0 with completeCode 45 gives "下载中 45%". States 3 and 5 share the paused label with the
     * percentage, and any code not listed, such as 6, falls to the plain "下载" label.
     */
    private static String stateText(OfflineMapCity city) {
        switch (city.getState()) {
            case 0:
                return "下载中 " + city.getcompleteCode() + "%";
            case 1:
                return "解压中";
            case 2:
                return "等待中";
            case 3:
            case 5:
                return "已暂停 " + city.getcompleteCode() + "%";
            case 4:
                return "已下载";
            case 7:
                return "有更新";
            default:
                return "下载";
        }
    }
}
