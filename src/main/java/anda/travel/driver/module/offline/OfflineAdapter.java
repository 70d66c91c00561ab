/*
 * Pager adapter with exactly two pages. Position 0 builds the download fragment, and any other
 * position builds the city list fragment.
 */
package anda.travel.driver.module.offline;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 第 0 页下载管理，第 1 页城市列表
 */
public class OfflineAdapter extends FragmentPagerAdapter {

    public OfflineAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when that page has no fragment yet, so a fresh
        // instance here is not rebuilt on every swipe.
        return position == 0 ? new OfflineDownloadFragment() : new OfflineListFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
