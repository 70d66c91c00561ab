/*
 * Lets the driver enter the fare for an order and submit it together with highway, bridge and
 * parking fees, and shows a running total as these inputs change. onCreate binds the views and
 * injects the presenter. It then reads the order UUID and an optional OrderVO from the intent and
 * fills in the address and passenger. Each time onResume attaches the presenter, it reloads the
 * cost items and the order detail. The results come back through the View callbacks, which either
 * refresh the total and the detail list or leave for another order screen. The three fees, the
 * typed price and the loaded totalFare all feed updateTotalPrice.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.MyConfig;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.dialog.FareEditDialog;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.price.dagger.DaggerPriceInputComponent;
import anda.travel.driver.module.order.price.dagger.PriceInputModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.GlideCircleTransform;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.SpannableWrap;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单费用输入页面
 */
public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    private static final int MIN_FARE_STEP = 1;

    private static final int MAX_FARE_STEP = 4;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.iv_phone)
    ImageView mIvPhone;

    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.pm_highway)
    PlusMinusView mPmHighway;

    @BindView(R.id.pm_bridge)
    PlusMinusView mPmBridge;

    @BindView(R.id.pm_parking)
    PlusMinusView mPmParking;

    @BindView(R.id.et_price)
    EditText mEtPrice;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_rule)
    TextView mTvRule;

    @BindView(R.id.tv_start)
    TextView mTvStart;

    @BindView(R.id.tv_end)
    TextView mTvEnd;

    @BindView(R.id.slide_view)
    SlideView mSlideView;

    @Inject
    PriceInputPresenter presenter;

    /**
     * 费用明细
     */
    PriceDetailAdapter priceDetailAdapter;

    /**
     * 乘客信息
     */
    PassengerVO passenger;

    /**
     * 订单信息
     */
    OrderVO order;

    /**
     * 页面是否销毁
     */
    boolean destroyed;

    /**
     * 订单ID
     */
    String orderUuid;

    /**
     * the business uuid
     */
    String busiUuid;

    /**
     * Total taken from the loaded cost entity. It stays null until showCostEntity runs, and
     * updateTotalPrice counts null as 0.
     */
    private Double totalFare;

    /**
     * Whole-number fees kept in step with the PlusMinusViews through their change listeners. They
     * are sent along with the submitted price.
     */
    private int highwayFee;
    private int bridgeFee;
    private int parkingFee;

    /**
     * Puts the order UUID under ORDER_UUID and, when one is given, the order under PARAMS.
     * onCreate reads both keys back, so the keys here and there must match.
     */
    public static void start(Context context, String orderUuid,
        OrderVO order) {
        Intent starter = new Intent(context, PriceInputActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        if (order != null) {
            starter.putExtra("PARAMS", order);
        }

        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_price_input);
        ButterKnife.bind(this);

        // Injection must come after ButterKnife.bind and before the presenter calls below, because
        // presenter stays null until inject runs.
        DaggerPriceInputComponent.builder()
            .appComponent(getAppComponent())
            .priceInputModule(new PriceInputModule(this))
            .build()
            .inject(this);

        // setup the head view
        mHeadView.getLeftView().setOnClickListener(this::onContinueClick);

        // The right header text opens the full order screen. The tap does nothing when no order
        // was passed in.
        mHeadView.getRightTextView().setOnClickListener(this::onDetailClick);

        // Lists the cost items delivered by showCostEntity. Nested scrolling is turned off for
        // this list.
        priceDetailAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(priceDetailAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Sliding to the end submits the typed price with the three current fees. The presenter
        // resets the slider when validation or the request fails.
        mSlideView.setOnSlideListener(this::submitPrice);

        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clips the input to one decimal place before the total is recomputed. setText runs
            // this watcher again, but the second pass finds nothing to clip, so the loop stops.
            // Moving the cursor to the end lets typing continue after the replacement.
            @Override public void afterTextChanged(Editable editable) {
                String price = editable.toString();
                String priceNew = truncateDecimal(price);
                if (!price.equals(priceNew)) {
                    mEtPrice.setText(priceNew);
                    mEtPrice.setSelection(priceNew.length());
                }

                updateTotalPrice();
            }
        });

        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // The UUID must reach the presenter before onResume attaches it, because every request the
        // presenter makes is keyed on this value.
        presenter.setOrderUuid(orderUuid);
        // Registered here and unregistered in onDestroy, so push events are handled for the whole
        // life of the page, including while it is stopped.
        presenter.registerEventBus();

        // Without PARAMS, order, passenger and busiUuid stay null, and the address and passenger
        // views are left blank.
        Serializable extra = getIntent().getSerializableExtra("PARAMS");
        if (extra != null) {

            order = (OrderVO) extra;
            passenger = order.passenger;
            busiUuid = order.getBusiUuid();
        }

        showAddress(order);

        showPassenger(passenger);

        initPlusMinusViews();
    }

    /**
     * 继续服务
     */
    private void onContinueClick(View v) {
        // Asks the server to resume the trip. On success, onContinued moves to the ongoing-order
        // screen.
        presenter.continueToServer();
    }

    private void onDetailClick(View v) {
        if (order == null) return;

        Navigate.openOrder(this, order.uuid, order);
    }

    private void submitPrice() {

        // The trimmed text is sent as typed. The presenter, not this page, checks that it is a
        // positive number.
        presenter.submitPrice(
            mEtPrice.getEditableText().toString().trim(),
            highwayFee, bridgeFee, parkingFee);
    }

    @Override protected void onResume() {
        super.onResume();

        // Each resume reloads the fare items and the order detail through attach. It then resets
        // the slider so that an earlier slide does not stay completed.
        presenter.attach();

        resetSlideView();
    }

    @Override protected void onStop() {
        super.onStop();

        // Detach clears the presenter's visible flag, so status pushes that arrive while the page
        // is stopped do not reload the order.
        presenter.detach();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        destroyed = true;

        presenter.unregisterEventBus();
    }

    /**
     * Keeps at most one digit after the first dot. "12.345" becomes "12.3", while "12.3", "12."
     * and "12" come back unchanged. Only the first dot is checked, so anything after the kept
     * digit is cut as well.
     */
    private String truncateDecimal(String number) {

        if (number.contains(".")) {
            int indexDot = number.indexOf(".");
            int endIndex;
            if (number.length() - indexDot - 1 > 1) {
                endIndex = indexDot + 1 + 1;
                return number.substring(0, endIndex);
            }
        }

        return number;
    }

    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Back is swallowed, so the driver leaves only through the page's own actions.
     */
    @Override public void onBackPressed() {
        // do nothing
    }

    @OnClick({R.id.iv_phone, R.id.tv_rule})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_phone:
                // When there is no passenger, an empty number is dialled.
                PhoneUtil.dial(this, (passenger == null ? "" : TypeUtil.safeString(passenger.mobile)));
                break;

            case R.id.tv_rule:

                // The rules page URL carries the app id, the business UUID, a fixed isDriver value
                // of 2 and, when one is set, the order UUID. A missing rules URL only shows a
                // toast.
                MyConfig config = ParseUtils.getInstance().getConfig();
                if (config == null || TextUtils.isEmpty(config.getPriceRules())) {
                    toast("未获取到计价规则");
                    break;
                }

                WebActivity.start(this,
                    config.getPriceRules() + "?appid=" + AppConfig.APP_ID + "&busiUuid=" + busiUuid + "&isDriver=" + 2
                        + (TextUtils.isEmpty(orderUuid) ? "" : ("&orderUuid=" + orderUuid)),
                    "计价规则");
                break;

            default:
                break;
        }
    }

    @Override public void showPassenger(PassengerVO passenger) {

        if (passenger == null) {
            return;
        }

        // The avatar is loaded only when a face URL exists. It is drawn as a circle, with a
        // placeholder shown while loading.
        if (!TextUtils.isEmpty(passenger.face)) {
            Glide.with(this).load(passenger.face).placeholder(R.drawable.my_siji_zhanwei)
                .transform(new GlideCircleTransform(this)).into(mIvAvatar);
        }

        String phoneEnd = passenger.getPassengerPhoneEnd();
        // Shows the phone ending from the passenger, or nothing when there is none.
        mTvInfo.setText(TextUtils.isEmpty(phoneEnd) ? "" : phoneEnd);
    }

    /**
     * 费用项目加载完成
     */
    @Override public void showCostEntity(OrderCostEntity costEntity) {

        // Stored so that later edits to a fee or the price keep adding to this loaded total.
        totalFare = TypeUtil.safeDouble(costEntity.totalFare);
        updateTotalPrice();

        priceDetailAdapter.setAll(costEntity.costItemBean);
    }

    @Override public void onOrderCompleted(OrderVO order, double price) {

        // 订单完成播放语音
        SoundUtils.getInstance().playSound(R.raw.speech_order_complete);

        // 通知一下订单状态发生改变（刷新列表）
        OrderEvent event = new OrderEvent(1, order.uuid, price);
        // The event carries code 1, the order UUID and the submitted price.
        EventBus.getDefault().post(event);

        // Opens the screen for the completed order and closes this page, so back does not return
        // to price input.
        Navigate.openOrder(this, order.uuid, order);

        finish();
    }

    @Override public void resetSlideView() {

        mSlideView.reset();
    }

    @Override public void showAddress(OrderVO order) {

        if (order == null) {
            return;
        }

        mTvStart.setText(TypeUtil.safeString(order.originAddress));
        mTvEnd.setText(TypeUtil.safeString(order.destAddress));
    }

    @Override public void onOrderStatusChanged(OrderVO order) {

        if (order == null) {
            return;
        }

        // 子状态不再是 20500 时离开本页面
        if (order.subStatus != null && order.subStatus != 20500) {
            // A null sub-status keeps the page open. Only a known value other than 20500 leaves
            // the page.
            Navigate.openOrder(this, order.uuid, order);
            finish();
        }
    }

    @Override public void onContinued(OrderVO order) {

        if (order == null) {
            return;
        }

        // The loaded total is carried into the ongoing screen as the temp price, and the order is
        // marked to ignore center mileage.
        order.setIgnoreCenterMileage(true);
        order.setTempPrice(totalFare);

        Navigate.openOrderOngoing(this, order.uuid, order);
        finish();
    }

    /**
     * Tapping the center of a fee opens an edit dialog, and its result is written back with
     * setCurrentValue. The stored fee and the total are updated only by the change listeners.
     */
    public void initPlusMinusViews() {

        mPmHighway.setCenterListener(this::showHighwayFareDialog);
        mPmBridge.setCenterListener(this::showBridgeFareDialog);
        mPmParking.setCenterListener(this::showParkingFareDialog);

        mPmHighway.setChangeListener(this::onHighwayFareChanged);
        mPmBridge.setChangeListener(this::onBridgeFareChanged);
        mPmParking.setChangeListener(this::onParkingFareChanged);
    }

    private void showHighwayFareDialog() {

        // The dialog opens on the currently stored fee.
        new FareEditDialog(this, "高速费", highwayFee, this::setHighwayFare).show();
    }

    private void setHighwayFare(int fare) {

        mPmHighway.setCurrentValue(fare);
    }

    private void showBridgeFareDialog() {

        new FareEditDialog(this, "过桥费", bridgeFee, this::setBridgeFare).show();
    }

    private void setBridgeFare(int fare) {

        mPmBridge.setCurrentValue(fare);
    }

    private void showParkingFareDialog() {

        new FareEditDialog(this, "停车费", parkingFee, this::setParkingFare).show();
    }

    private void setParkingFare(int fare) {

        mPmParking.setCurrentValue(fare);
    }

    private void onHighwayFareChanged(int fare) {

        highwayFee = fare;
        updateTotalPrice();
    }

    private void onBridgeFareChanged(int fare) {

        bridgeFee = fare;
        updateTotalPrice();
    }

    private void onParkingFareChanged(int fare) {
        parkingFee = fare;
        updateTotalPrice();
    }

    /**
     * Sums the three fees, the typed price and totalFare. For example, fees of 5, 3 and 0, a typed
     * 20.5 and a totalFare of 30 give 58.5, shown large with a smaller 元 after it.
     */
    private void updateTotalPrice() {

        double price = highwayFee + bridgeFee + parkingFee
            + getInputPrice()
            + (totalFare == null ? 0 : totalFare);

        SpannableWrap.setText(formatPrice(price))
            .textSize(40, true)
            .textColor(ContextCompat.getColor(this, R.color.text_515770))
            .append("元")
            .textSize(15, true)
            .textColor(ContextCompat.getColor(this, R.color.color_text_grey))
            .into(mTvPrice);
    }

    private String formatPrice(double price) {
        return NumberUtil.format(price);
    }

    /**
     * Empty or unparseable input counts as 0, so a lone "." adds nothing instead of throwing.
     */
    private double getInputPrice() {

        String priceString;
        double price;
        try {
            priceString = mEtPrice.getEditableText().toString().trim();
            if (TextUtils.isEmpty(priceString)) return 0;
            price = Double.valueOf(priceString);

        } catch (Exception e) {
            return 0;
        }

        return price;
    }

}
