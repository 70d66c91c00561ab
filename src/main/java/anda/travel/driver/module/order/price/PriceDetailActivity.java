/*
 * Shows the price breakdown of an order as a total price line and a list of cost items, with a
 * close button and a link to the pricing rules web page. Callers open it with start, passing a
 * full OrderCostEntity, or with startWithPrice, passing only a total. onCreate injects the
 * presenter, reads the intent extras, shows whatever cost it already has and then asks the
 * presenter to load the fare items. The rules link builds its URL from the app config, the
 * business uuid and, when present, the order uuid.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.MyConfig;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import anda.travel.driver.module.order.price.dagger.PriceDetailModule;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;

import javax.inject.Inject;

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    PriceDetailAdapter adapter;
    String orderUuid;
    String businessUuid;

    @Inject
    PriceDetailPresenter presenter;

    public static void start(Context context, String orderUuid, OrderCostEntity entity, String businessUuid) {
        Intent starter = new Intent(context, PriceDetailActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("PARAMS", entity);
        starter.putExtra("BUSINESS_UUID", businessUuid);
        context.startActivity(starter);
    }

    /**
     * Puts no PARAMS extra, so onCreate falls back to a new OrderCostEntity holding only the PRICE
     * total.
     */
    public static void startWithPrice(Context context, String orderUuid, boolean isEnd, double price, String businessUuid) {
        Intent starter = new Intent(context, PriceDetailActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("CONFIG", isEnd);
        starter.putExtra("PRICE", price);
        starter.putExtra("BUSINESS_UUID", businessUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        // Injection must come before the presenter calls below, and ButterKnife.bind must come
        // before the recycler view is configured, because those fields are null until then.
        DaggerPriceDetailComponent.newBuilder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build()
                .inject(this);
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        businessUuid = getIntent().getStringExtra("BUSINESS_UUID");
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // For example, opened through startWithPrice with price 36.5, PARAMS is absent and the
        // screen shows a total of 36.5 with only that field filled until loadFareItems delivers
        // data. Opened through start, the passed entity is shown as is. A missing PRICE extra
        // defaults to 0.
        Serializable params = getIntent().getSerializableExtra("PARAMS");
        OrderCostEntity costEntity = new OrderCostEntity();
        if (params != null) {
            costEntity = (OrderCostEntity) params;
        } else {
            costEntity.totalFare = getIntent().getDoubleExtra("PRICE", 0);
        }
        showCost(costEntity);
        presenter.loadFareItems();
    }

    /**
     * presenter.onStart runs on every resume, not only the first one, and is paired with
     * presenter.onStop below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Appends "元" to the number formatted by NumberUtil.
     */
    private String formatPrice(double price) {
        return NumberUtil.formatNumber(price) + "元";
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Without a config or a non-empty rules URL, a toast is shown and no page opens.
            case R.id.tv_rule:
                MyConfig config = ParseUtils.getInstance().getConfig();
                if (config == null || TextUtils.isEmpty(config.getPriceRules())) {
                    toast("未获取到计价规则");
                    return;
                }
                // Example: rules URL R, business uuid b1 and order uuid o1 give
                // R?appid=<APP_ID>&busiUuid=b1&isDriver=2&orderUuid=o1; with an empty order uuid
                // the last parameter is dropped.
                String rule = config.getPriceRules() + "?appid=" + AppConfig.APP_ID + "&busiUuid=" + businessUuid +
                        "&isDriver=2" + (TextUtils.isEmpty(orderUuid) ? "" : ("&orderUuid=" + orderUuid));
                WebActivity.actionStart(this, rule, "计价规则");
                break;
            default:
                break;
        }
    }


    @Override
    public void showCost(OrderCostEntity costEntity) {
        // A null entity leaves the current total and list unchanged.
        if (costEntity == null) {
            return;
        }
        mTvPrice.setText(formatPrice(TypeUtil.getValue(costEntity.totalFare)));
        adapter.setAll(costEntity.costItemBean);
    }

    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public int getThemeColor() {
        return R.color.main_bg;
    }
}
