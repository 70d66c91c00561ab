/*
 * Cancels an order. On open it fetches a cancellation description for the sub-status passed in and
 * shows it; on submit it sends the typed reason to the order repository. A successful cancel
 * toasts the server message, broadcasts an OrderEvent for the order and closes the screen. All
 * requests share one CompositeSubscription that is cleared in onDestroy.
 */
package anda.travel.driver.module.order.cancel;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 取消订单：显示取消须知，填写原因后取消
 */
public class OrderCancelActivity extends BaseActivity {

    OrderRepository orderRepository;
    /**
     * Holds both requests, so onDestroy can drop them and late results never reach a destroyed
     * activity.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    String orderUuid;
    EditText mEtReason;

    public static void start(Context context, String orderUuid, Integer subStatus) {
        Intent starter = new Intent(context, OrderCancelActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        // An Integer goes in as a Serializable extra, so a null sub-status is stored as null
        // rather than failing.
        starter.putExtra("PARAMS", subStatus);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        // The repository comes straight from the app component; this screen has no Dagger module
        // of its own.
        orderRepository = getAppComponent().getOrderRepository();
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        mEtReason = findViewById(R.id.et_reason);
        findViewById(R.id.tv_submit).setOnClickListener(v -> cancelOrder());

        TextView tvDesc = findViewById(R.id.tv_desc);
        // String.valueOf turns the extra into the query value: sub-status 3 becomes "3", and a
        // null sub-status becomes the text "null".
        subscriptions.add(orderRepository.cancelDescription(String.valueOf(getIntent().getSerializableExtra("PARAMS")))
                .compose(RxUtil.applySchedulers())
                .subscribe(des -> tvDesc.setText(des.content), this::showError));
    }

    private void cancelOrder() {
        String reason = mEtReason.getText().toString().trim();
        // The reason is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(reason)) {
            toast("请填写取消原因");
            return;
        }
        // The loading view shows on subscribe and hides after success or error alike.
        subscriptions.add(orderRepository.reqCancelOrder(orderUuid, 0, reason)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::onCancelled, this::showError));
    }

    private void onCancelled(String msg) {
        toast(msg);
        // OrderEvent code 1 with this order's uuid lets other screens react to the cancellation
        // before this one closes.
        EventBus.getDefault().post(new OrderEvent(1, orderUuid));
        finish();
    }

    private void showError(Throwable e) {
        // Server errors show their own message; any other failure shows the network_error string.
        toast(e instanceof RequestError ? ((RequestError) e).getMsg() : getString(R.string.network_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes pending requests but leaves the composite usable.
        subscriptions.clear();
    }
}
