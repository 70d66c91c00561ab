/*
 * Payment screen for a finished trip, showing the amount passed by start. The presenter is
 * injected in onCreate and given the order uuid. On resume it asks the server for the order, and
 * the buttons forward cash confirmation, WeChat payment of the commission, and a payment reminder
 * to the passenger. When the presenter reports the order as paid, the screen announces it on the
 * EventBus, opens the order and finishes.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import anda.travel.driver.module.order.pay.dagger.OrderPayModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.utils.NumberUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 收款页面
 */
public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    @Inject
    OrderPayPresenter presenter;

    /**
     * Defaults isFee to false, so the title shows the fare-collection wording.
     */
    public static void start(Context context, String orderUuid, double amount) {
        start(context, orderUuid, amount, false);
    }

    /**
     * isFee: the amount is the platform's commission rather than the passenger's fare.
     */
    public static void start(Context context, String orderUuid, double amount, boolean isFee) {
        Intent starter = new Intent(context, OrderPayActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("PRICE", amount);
        starter.putExtra("IS_FEE", isFee);
        // No FLAG_ACTIVITY_NEW_TASK is added here, so callers pass an Activity context.
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Injection must come before anything here touches presenter, which stays null until this
        // runs.
        DaggerOrderPayComponent.builder()
                .orderPayModule(new OrderPayModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // The uuid has to be set before onResume, because attach requests the order by this uuid.
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        ((HeadView) findViewById(R.id.head_view)).setTitle(getIntent().getBooleanExtra("IS_FEE", false) ? "支付抽成" : "收款");
        ((TextView) findViewById(R.id.tv_price)).setText(
                NumberUtil.formatNumber(getIntent().getDoubleExtra("PRICE", 0)) + "元");
        findViewById(R.id.tv_cash).setOnClickListener(v -> presenter.confirmCash());
        findViewById(R.id.tv_wechat).setOnClickListener(v -> presenter.payByWechat());
        findViewById(R.id.tv_hurry).setOnClickListener(v -> presenter.hurryPay());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks the server for the order again, so a payment made while the screen was
        // hidden is picked up.
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void onOrderPaid(OrderVO order) {
        toast("订单已完成");
        // Other screens learn of the completed order from this event, which carries the uuid and
        // totalFare.
        EventBus.getDefault().post(new OrderEvent(1, order.uuid, order.totalFare));
        Navigate.openOrder(this, order.uuid, order);
        finish();
    }
}
