/*
 * Hosts the order settings screen. It inflates a layout that has a fragment container, places an
 * OrderSettingFragment there, and reports the order popup color as its theme color.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 订单设置
 * <p>
 */
public class OrderSettingActivity extends BaseActivity {

    OrderSettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_setting);

        // fragment is assigned only in onAttachFragment. When a restored fragment has already been
        // attached during super.onCreate, this check keeps a second copy from being added.
        if (fragment == null) {
            addFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Only an OrderSettingFragment is recorded. Any other attached fragment leaves the field
        // unchanged.
        if (fragment instanceof OrderSettingFragment) {
            this.fragment = (OrderSettingFragment) fragment;
        }
    }

    @Override
    public int getThemeColor() {
        return R.color.order_popup_color;
    }
}
