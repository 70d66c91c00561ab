/*
 * Checks that picking appointment listening with an hour window in OrderSettingActivity, then
 * pressing complete, is saved both on the server and in the local duty repository. The test taps
 * the mode slider and uses pick to choose start and end hours from the time dialog. It then
 * compares the hours the rows showed with what the server and local store hold, and expects the
 * screen to close.
 */
package anda.travel.driver.module.order.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.module.vo.TimeVO;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerProbe;

@RunWith(RobolectricTestRunner.class)
public class OrderSettingTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void appointmentListeningWithItsWindowIsWhatTheServerThenHolds() throws Exception {
        rule.login();
        OrderSettingActivity activity = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        rule.idle();

        // slider: 0 realtime, 1 appointment, 2 all
        ((ViewGroup) activity.findViewById(R.id.ss_config)).getChildAt(1).performClick();
        // Start takes the third listed hour and end the fourth, so the window spans two
        // neighbouring entries of the dialog list.
        String start = pick(activity, R.id.sv_start, 2);
        String end = pick(activity, R.id.sv_end, 3);
        activity.findViewById(R.id.tv_complete).performClick();
        rule.idle();

        // The setting is read for drv-0001, the driver this test expects to be signed in.
        JSONObject held = ServerProbe.listenerSetting(rule.server(), "drv-0001");
        // Choosing slider child 1 must leave remindType 2 on the server. The window ends come back
        // as numeric strings that Long.valueOf and TimeVO turn back into the hour text the rows
        // showed.
        assertEquals(2, held.getIntValue("remindType"));
        assertEquals(start, TimeVO.createFrom(Long.valueOf(held.getString("appointTimeStart"))).getStrTime());
        assertEquals(end, TimeVO.createFrom(Long.valueOf(held.getString("appointTimeEnd"))).getStrTime());
        // The local copy must match the server on type and start time, so completing saves in both
        // places.
        OrderListenerEntity local = Application.getAppComponent().getDutyRepository().getListenerSetting("drv-0001");
        assertEquals(2, local.remindType);
        assertEquals(held.getString("appointTimeStart"), local.appointTimeStart);
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the select row and picks the hour at this place in the time dialog; answers what the row then shows.
     */
    private String pick(OrderSettingActivity activity, int row, int position) throws Exception {
        ViewGroup select = activity.findViewById(row);
        select.getChildAt(0).performClick();
        // The row click opens the time dialog as the latest dialog, and its hour list is the first
        // child of the content frame.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView hours = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // A null view is passed and the position doubles as the item id.
        hours.performItemClick(null, position, position);
        rule.idle();
        // After idling, the row's first child must show the chosen hour.
        assertEquals(hours.getAdapter().getItem(position), ((TextView) select.getChildAt(0)).getText().toString());
        return (String) hours.getAdapter().getItem(position);
    }
}
