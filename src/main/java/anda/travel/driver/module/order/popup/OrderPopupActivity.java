/*
 * Hosts the order popup. It reads the order uuid and the serialized OrderVO from the launching
 * intent and adds an OrderPopupFragment built from them. It keeps a reference to that fragment as
 * it attaches, so that the back key goes to the fragment instead of closing the activity.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.vo.OrderVO;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 消息弹层窗口
 */

public class OrderPopupActivity extends BaseActivity {

    OrderPopupFragment popupFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");

        // 加载订单信息
        if (popupFragment == null) {
            addFragment(R.id.fragment_container,
                    OrderPopupFragment.newInstance(orderUuid, orderVO));
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // 获取fragment参考
        if (fragment instanceof OrderPopupFragment) {
            popupFragment = (OrderPopupFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // While the popup fragment is attached, back never finishes the activity; it only makes
        // the fragment's close button visible.
        if (popupFragment != null) {
            // 后退事件
            popupFragment.showCloseButton(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getThemeColor() {
        return R.color.order_popup_color;
    }
}
