/*
 * Lets the driver replace an order address by choosing the order's current address, a history
 * entry or a keyword search result. onCreate injects the presenter, takes the default province,
 * city and history from it, and reads the current address from the intent. It then builds a list
 * whose header row shows that address. A non-blank keyword starts a search in the chosen city,
 * with results arriving through showSearchResults, while empty input restores the history. Any
 * choice posts a MapEvent on the default EventBus and closes the screen.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.module.order.address.dagger.ChangeAddrModule;
import anda.travel.driver.module.order.address.dagger.DaggerChangeAddrComponent;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChangeAddrActivity extends BaseActivity implements ChangeAddrContract.View {

    /**
     * Request code passed to the city picker and matched in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_CODE_CITY = 66;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ViewHolder holder;
    private ChangeAddrAdapter adapter;

    @Inject
    ChangeAddrPresenter presenter;

    /**
     * True while the trimmed input is empty. The text watcher sets it, and showSearchResults reads
     * it to drop late search results while it is true.
     */
    private boolean emptyInput = true;
    private String province;
    private String city;
    private AddressVO address;
    private List<AddressVO> addressHistory;

    /**
     * The extra is added only when the address is non-null; without it the field stays null and
     * the header row stays hidden.
     */
    public static void start(Context context, AddressVO address) {
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        if (address != null) intent.putExtra("PARAMS", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_addr);
        ButterKnife.bind(this);

        // Injection must come before the presenter calls below. The intent address must also be
        // loaded before initViews, because showAddress reads it.
        DaggerChangeAddrComponent.newBuilder()
                .appComponent(getAppComponent())
                .changeAddrModule(new ChangeAddrModule(this))
                .build().inject(this);

        // 城市地址
        province = presenter.getProvince();
        city = presenter.getCity();
        addressHistory = presenter.getHistoryAddr();

        // 接受当前订单地址
        loadAddressFromIntent();

        // 初始化视图
        initViews();
    }

    private void loadAddressFromIntent() {
        Serializable intentParam = getIntent().getSerializableExtra("PARAMS");
        if (intentParam != null) {
            address = (AddressVO) intentParam;
        }
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangeAddrAdapter(this, R.layout.item_change_addr);
        // The header is inflated with the recycler as parent but not attached, so the adapter can
        // add it as its first row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_change_addr_header, mRecyclerView, false);
        holder = new ViewHolder(headerView);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);

        holder.mLayoutItem.setOnClickListener(this::confirmSelection);

        adapter.setOnClickListener(R.id.layout_item, this::onAdapterItemClick);

        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, input of only spaces counts as empty and brings
                // back the history list instead of starting a search.
                String keyword = s.toString().trim();
                emptyInput = TextUtils.isEmpty(keyword);
                if (emptyInput) {
                    showHistory();
                } else {
                    presenter.search(city, keyword);
                }
            }
        });

        mTvCity.setOnClickListener(this::openCityPicker);

        showAddress();
        showHistory();
        showCity();
    }

    /**
     * Clicking the header row re-sends the order's current address unchanged; with no address
     * there is nothing to post.
     */
    private void confirmSelection(View view) {
        if (address == null) return;
        EventBus.getDefault().post(new MapEvent(204, address));
        finish();
    }

    private void onAdapterItemClick(int position, View view, AddressVO addressVO) {
        onAddressSelected(addressVO);
    }

    private void openCityPicker(View view) {
        CitiesActivity.startForResult(this, province, city, REQUEST_CODE_CITY);
    }

    @Override
    public void showAddress() {
        // Without an order address, both the header row and its tag are hidden. Otherwise each
        // text goes through TypeUtil.getValue before it is displayed.
        if (address == null) {
            hideViews(holder.mLayoutItem, holder.mTvTag);
        } else {
            showViews(holder.mLayoutItem, holder.mTvTag);
            holder.mTvAddr.setText(TypeUtil.getValue(address.getAddress()));
            holder.mTvDetail.setText(TypeUtil.getValue(address.getAddressDetail()));
        }
    }

    @Override
    public void showHistory() {
        adapter.setAll(addressHistory);
    }

    @Override
    public void showCity() {
        mTvCity.setText(TypeUtil.getValue(city));
    }

    @Override
    public void showSearchResults(List<AddressVO> list) {
        if (emptyInput) return; // ignore results that arrive after the input was cleared
        adapter.setAll(list);
    }

    /**
     * An address without coordinates is rejected with a toast, and the screen stays open.
     * Otherwise an address not yet saved is saved first, then posted with the same event code 204
     * that the header click uses.
     */
    @Override
    public void onAddressSelected(AddressVO address) {
        if (address == null || address.getLatLng() == null) {
            toast("未获取到地址坐标");
        } else {
            if (!address.isSaved()) {
                address.save();
            }
            EventBus.getDefault().post(new MapEvent(204, address));
            finish();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_CITY is handled. The new province and city
        // replace the current ones, and if the box still holds a keyword, the search is repeated
        // in the new city so the list matches it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
            // 切换城市，重新搜索
            province = data.getStringExtra("PROVINCE");
            city = data.getStringExtra("CITY");
            showCity();
            String keyword = mEdInput.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                presenter.search(city, keyword);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    static class ViewHolder {
        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.tv_tag)
        TextView    mTvTag;
        @BindView(R.id.tv_addr)
        TextView    mTvAddr;
        @BindView(R.id.tv_detail)
        TextView    mTvDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
