/*
 * Walks one city through the offline-map screen: picked on the city page (position 1), it shows on
 * the downloads page (position 0), and looper time is advanced by exact amounts to check progress,
 * pause, resume, completion and deletion. page finds a pager fragment by the tag
 * FragmentPagerAdapter gives it, and row lays the list out at 1080x1920 on every call so its
 * children show the adapter's latest data. status reads the status label of the city's row.
 */
package anda.travel.driver.module.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {

    /**
     * Compared as the exact row text, so it must match the name the screen shows.
     */
    private static final String CITY = "杭州市";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void pickedCityDownloadsWithProgressPausesResumesAndIsDeleted() throws Exception {
        rule.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineActivity.class).putExtra("PARAMS", 1);
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class, intent).setup().get();
        // Lets the city data load before any row is searched.
        rule.idle();
        ViewPager pager = offline.findViewById(R.id.view_pager);

        row(page(offline, 1), CITY).performClick();
        // Picking a city switches the pager to the downloads page.
        assertEquals(0, pager.getCurrentItem());
        RecyclerView downloads = page(offline, 0);
        // After 1200 ms of looper time the row reads 40%, and its bar agrees at 40.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals("40%", status(downloads));
        assertEquals(40, ((ProgressBar) row(downloads, CITY).findViewById(R.id.progress_bar)).getProgress());

        // Clicking a running download pauses it; another second passes without the figure moving.
        row(downloads, CITY).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("已暂停 40%", status(downloads));

        // A second click resumes it, and 2500 ms later the row shows the finished label.
        row(downloads, CITY).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("完成", status(downloads));

        // Clicking a finished download opens a dialog whose delete entry removes it.
        row(downloads, CITY).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // The row leaves the downloads list, and the city page goes back to its download label.
        assertNull(row(downloads, CITY));
        assertEquals("下载", ((TextView) row(page(offline, 1), CITY).findViewById(R.id.tv_status)).getText().toString());
    }

    private static RecyclerView page(OfflineActivity offline, int position) {
        Fragment page = offline.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, String city) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only attached children are searched, so the city must fit within the 1920 px layout; it
        // returns the row's layout_item, the view clicks go to, or null when absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (city.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row.findViewById(R.id.layout_item);
            }
        }
        return null;
    }

    private static String status(RecyclerView downloads) {
        return ((TextView) row(downloads, CITY).findViewById(R.id.tv_status)).getText().toString();
    }
}
