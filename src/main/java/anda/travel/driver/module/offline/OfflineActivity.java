/*
 * Hosts the offline map screen: a ViewPager of OfflineAdapter pages with two tab labels above it.
 * The starting page comes from the PARAMS extra set by start. After that the page changes by
 * swipe, by a tab click, or by an OfflineEvent with code 1 posted on the EventBus, and updateTabs
 * keeps the label selection in step with whichever page is showing.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.KeyboardUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    OfflineAdapter adapter;

    int currentPosition;

    /**
     * currentPager becomes the PARAMS extra; onCreate reads it with a default of 0, so a missing
     * extra opens the left page.
     */
    public static void start(Context context, int currentPager) {
        Intent intent = new Intent(context, OfflineActivity.class);
        intent.putExtra("PARAMS", currentPager);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);

        // The adapter must be set before selectPage, or setCurrentItem would have no pages to move
        // to.
        adapter = new OfflineAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);

        int currentItem = getIntent().getIntExtra("PARAMS", 0);
        selectPage(currentItem);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates the tabs directly instead of relying on onPageSelected, so the labels are right even
     * when the requested page is already current.
     */
    private void selectPage(int position) {
        currentPosition = position;
        mViewPager.setCurrentItem(position);
        updateTabs(position);
    }

    private void updateTabs(int position) {
        // Only index 1 selects the right label; every other index, including an out-of-range one,
        // selects the left label and hides the soft keyboard.
        if (position == 1) {
            mTvLeft.setSelected(false);
            mTvRight.setSelected(true);
        } else {
            mTvLeft.setSelected(true);
            mTvRight.setSelected(false);
            KeyboardUtils.hideSoftInput(mViewPager);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tab clicks only move the pager; the label highlight follows through onPageSelected.
            case R.id.tv_left:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        // Other codes are ignored. For code 1, data must hold an Integer, or the cast throws.
        // OfflineDownloadFragment posts OfflineEvent(1, 1) to jump to index 1.
        if (event.code == 1) {
            int currentItem = (int) event.data;
            selectPage(currentItem);
        }
    }
}
