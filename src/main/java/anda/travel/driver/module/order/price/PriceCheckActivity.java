/*
 * Lets the driver confirm the fare after a trip. The metered total and its cost items come from
 * the presenter, and three plus-minus counters add highway, bridge and parking fees to the
 * displayed total. Sliding sends the three fees to the presenter. The presenter answers through
 * confirmFareSuccess, confirmFareFail, continueSuccess or showCarpoolOrder, and every answer
 * except a failure opens another order page and finishes this one. The order from the intent is
 * optional and is replaced once the presenter loads the detail.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.MyConfig;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.dialog.PriceEditDialog;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import anda.travel.driver.module.order.price.dagger.PriceCheckModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认计价：计价器算出的车费加上高速、过桥、停车费后提交
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    PlusMinusView mPmHighway;
    PlusMinusView mPmBridge;
    PlusMinusView mPmParking;
    TextView mTvInputPrice;
    HeadView mHeadView;
    ImageView mIvAvatar;
    TextView mTvInfo;
    ImageView mIvPhone;
    TextView mTvPrice;
    RecyclerView mRecyclerView;
    TextView mTvRule;
    TextView mTvError;
    SlideView mSlideView;
    TextView mTvStart;
    TextView mTvEnd;

    @Inject
    PriceCheckPresenter presenter;

    /**
     * Filled with the cost items in showFareItems.
     */
    PriceDetailAdapter adapter;
    String orderUuid;
    OrderVO order;
    /**
     * Metered fare from the fare items call; it stays 0 until showFareItems runs, so the first
     * total shown covers only the extra fees.
     */
    double meteredFare;

    /**
     * The order extra is optional; without it the addresses and passenger info stay empty until
     * showOrderDetail arrives.
     */
    public static void start(Context context, String orderUuid, OrderVO order) {
        Intent starter = new Intent(context, PriceCheckActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        if (order != null) {
            starter.putExtra("PARAMS", order);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        ButterKnife.bind(this);
        // Injection runs after binding and before any presenter call below.
        DaggerPriceCheckComponent.newBuilder()
                .appComponent(getAppComponent())
                .module(new PriceCheckModule(this))
                .build()
                .inject(this);

        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        order = (OrderVO) getIntent().getSerializableExtra("PARAMS");
        // The uuid must reach the presenter before its onCreate.
        presenter.setOrderUuid(orderUuid);
        presenter.onCreate();

        // Back from the header does not leave the page; it asks the presenter to resume the trip,
        // which ends in continueSuccess.
        mHeadView.getLeftView().setOnClickListener(v -> presenter.continueToServer());
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Tapping a counter's centre opens an editor for that fee. Both edits and plus/minus
        // changes recompute the total.
        mPmHighway.setCenterListener(() -> editFee("高速费", mPmHighway));
        mPmBridge.setCenterListener(() -> editFee("过桥费", mPmBridge));
        mPmParking.setCenterListener(() -> editFee("停车费", mPmParking));
        mPmHighway.setChangeListener(value -> showTotalPrice());
        mPmBridge.setChangeListener(value -> showTotalPrice());
        mPmParking.setChangeListener(value -> showTotalPrice());
        // The three fee values are read at the moment of the slide, not when they were last
        // changed.
        mSlideView.setOnSlideListener(() -> presenter.confirmFare(
                mPmHighway.getCurrentValue(), mPmBridge.getCurrentValue(), mPmParking.getCurrentValue()));
        showAddress(order);
        showTotalPrice();
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Fees are whole yuan: the typed amount is rounded.
     */
    private void editFee(String title, PlusMinusView view) {
        // Typed amounts are rounded to whole yuan, half up: 12.5 becomes 13 and 12.4 becomes 12.
        new PriceEditDialog(this, title, view.getCurrentValue(),
                value -> view.setCurrentValue((int) Math.round(value))).show();
    }

    private void showTotalPrice() {
        // For example, a metered 35.6 with 10 highway, 0 bridge and 5 parking shows 50.6 formatted
        // by NumberUtil, followed by 元.
        double total = meteredFare + mPmHighway.getCurrentValue() + mPmBridge.getCurrentValue()
                + mPmParking.getCurrentValue();
        mTvPrice.setText(NumberUtil.formatNumber(total) + "元");
    }

    private void showAddress(OrderVO order) {
        // Null when the intent had no order and the detail has not arrived yet.
        if (order == null) {
            return;
        }
        mTvStart.setText(TypeUtil.safeString(order.originAddress));
        mTvEnd.setText(TypeUtil.safeString(order.destAddress));
        mTvInfo.setText(TypeUtil.safeString(order.getPassengerPhoneEnd()));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // Without an order, an empty number is passed to the dialer.
                PhoneUtil.dial(this, order == null ? "" : TypeUtil.safeString(order.getPassengerPhone()));
                break;
            case R.id.tv_rule:
                MyConfig config = ParseUtils.getInstance().getConfig();
                if (config == null || TextUtils.isEmpty(config.getPriceRules())) {
                    toast("未获取到计价规则");
                    break;
                }
                // The rules URL gets the app id, business uuid, a fixed isDriver=2 and the order
                // uuid as query parameters; busiUuid is empty when there is no order.
                WebActivity.start(this, config.getPriceRules() + "?appid=" + AppConfig.APP_ID + "&busiUuid="
                        + (order == null ? "" : order.getBusiUuid()) + "&isDriver=2&orderUuid=" + orderUuid, "计价规则");
                break;
            case R.id.tv_error:
                // Tapping the error text retries both the fare items and the order detail.
                presenter.loadFareItems();
                presenter.loadOrderDetail();
                break;
            case R.id.input_price:
                // Switches to manual price entry and closes this screen, so only one of the two
                // stays open.
                PriceInputActivity.start(this, orderUuid, order);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showFareItems(OrderCostEntity costEntity) {
        // safeDouble guards against a missing total before it feeds the sum.
        meteredFare = TypeUtil.safeDouble(costEntity.totalFare);
        adapter.setAll(costEntity.costItemBean);
        showTotalPrice();
    }

    /**
     * Once the fare is no longer awaited (confirmed elsewhere, cancelled), the order page takes over.
     */
    @Override
    public void showOrderDetail(OrderVO order) {
        this.order = order;
        showAddress(order);
        // Any known subStatus other than 20500 hands over to the order page; a null subStatus
        // keeps this page open.
        if (order.subStatus != null && order.subStatus != 20500) {
            Navigate.openOrder(this, order.uuid, order);
            finish();
        }
    }

    @Override
    public void confirmFareSuccess(OrderVO order) {
        SoundUtils.getInstance().playSound(R.raw.speech_order_complete);
        // Posts event code 1 with the order uuid and total fare for subscribers elsewhere, then
        // opens the order page.
        EventBus.getDefault().post(new OrderEvent(1, order.uuid, TypeUtil.safeDouble(order.totalFare)));
        Navigate.openOrder(this, order.uuid, order);
        finish();
    }

    @Override
    public void confirmFareFail() {
        // Resets the slider so the driver can slide to confirm again.
        mSlideView.reset();
    }

    @Override
    public void continueSuccess(OrderVO order) {
        // The metered fare seen here travels with the order to the ongoing page as its temp price.
        order.setIgnoreCenterMileage(true);
        order.setTempPrice(meteredFare);
        Navigate.openOrderOngoing(this, order.uuid, order);
        finish();
    }

    /**
     * Fare confirmed for one carpool passenger: the next passenger's order of the group goes on.
     */
    @Override
    public void showCarpoolOrder(OrderVO order) {
        Navigate.openOrderOngoing(this, order.uuid, order);
        finish();
    }
}
