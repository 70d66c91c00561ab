/*
 * Starts the screen for one order, then picks the first panel from the order passed in the intent.
 * The map fragment always goes into the map container. The fragment container gets
 * OrderBeginFragment when subStatus is 20100, and OrderOngoingFragment otherwise, including when
 * subStatus is null. On recreation, both fragments are left for the framework to restore.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.order.begin.OrderBeginFragment;
import anda.travel.driver.module.vo.OrderVO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts the order being worked over the map: the begin screen while a reserved order waits to
 * set off (20100), the ongoing screen after that.
 */
public class OrderOngoingActivity extends BaseActivity {

    /**
     * Both extras are read back in onCreate by the same keys; the order must be
     * Serializable-compatible, since it is read with getSerializableExtra.
     */
    public static void start(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", order);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that isn't an
        // Activity, such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        // After recreation the framework has already restored the fragments, so adding them again
        // would stack duplicates into both containers.
        if (savedInstanceState != null) return;
        addFragment(R.id.map_container, new AMapFragment());
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        OrderVO order = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        // The null check comes first because unboxing a null subStatus in the comparison would
        // throw.
        if (order.subStatus != null && order.subStatus == 20100) {
            addFragment(R.id.fragment_container, OrderBeginFragment.newInstance(orderUuid, order));
        } else {
            addFragment(R.id.fragment_container, OrderOngoingFragment.newInstance(orderUuid, order));
        }
    }
}
