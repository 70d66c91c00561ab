/*
 * Screen that shows one order by hosting a single detail fragment, chosen by a boolean extra:
 * AndaOrderDetailFragment when the extra is true, OrderDetailFragment otherwise. start packs the
 * uuid, the order and that flag into the intent, and onCreate reads them back to build the
 * fragment.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 订单详情页：承载 OrderDetailFragment，或 AndaOrderDetailFragment（按钮宫格样式）
 */
public class OrderDetailActivity extends BaseActivity {

    private static final String ORDER_UUID = "ORDER_UUID";
    private static final String ORDER_VO = "ORDER_VO";
    private static final String ANDA = "ANDA";

    /**
     * order is read back with getSerializableExtra, so it travels as a Serializable extra. Passing
     * anda as false selects OrderDetailFragment.
     */
    public static void start(Context context, String orderUuid, OrderVO order, boolean anda) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_UUID, orderUuid);
        intent.putExtra(ORDER_VO, order);
        intent.putExtra(ANDA, anda);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // On recreation the fragment manager has already restored the fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        String orderUuid = getIntent().getStringExtra(ORDER_UUID);
        OrderVO order = (OrderVO) getIntent().getSerializableExtra(ORDER_VO);
        // the fragment loads the order from the server each time it resumes
        addFragment(R.id.fragment_container, getIntent().getBooleanExtra(ANDA, false)
                ? AndaOrderDetailFragment.newInstance(orderUuid, order, false)
                : OrderDetailFragment.newInstance(orderUuid, order, false));
    }
}
