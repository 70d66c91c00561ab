/*
 * A dialog listing whole hours from the next hour after now, or after the start time when that is
 * later, up to 23:00 on the second day after today. builder() must be called after setStartTime
 * and setSelectTime. It builds the hour list, checks the entry matching the selected time and
 * shows a single-choice list; a tap reports that hour's TimeVO to the listener.
 */
package anda.travel.driver.widget.select;

import anda.travel.driver.module.vo.TimeVO;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预约时间选择：今天起3天内的整点
 */
public class TimeDialog extends Dialog {

    public interface OnTimeSelectListener {
        void onSelect(TimeDialog dialog, TimeVO time);
    }

    private static final int DAYS = 3;

    /**
     * Must be non-null, because item clicks call it without a check. The dialog does not dismiss
     * itself when an hour is picked.
     */
    private final OnTimeSelectListener mListener;
    private TimeVO mStartTime;
    private TimeVO mSelectTime;

    public TimeDialog(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Only hours after this time are offered.
     */
    public TimeDialog setStartTime(TimeVO startTime) {
        mStartTime = startTime;
        return this;
    }

    public TimeDialog setSelectTime(TimeVO selectTime) {
        mSelectTime = selectTime;
        return this;
    }

    public TimeDialog builder() {
        Calendar c = Calendar.getInstance();
        // A start time earlier than now is ignored, so past hours are never offered.
        if (mStartTime != null && mStartTime.timeStmap > c.getTimeInMillis()) {
            c.setTimeInMillis(mStartTime.timeStmap);
        }
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Truncating to the hour and adding one gives the next whole hour strictly after the base
        // time: both 14:20 and 14:00 start at 15:00.
        c.add(Calendar.HOUR_OF_DAY, 1);
        Calendar last = Calendar.getInstance();
        // The last day is today plus two, three days in all. Only its hour is set to 23, but every
        // slot falls on a whole hour, so the 23:00 slot on that day is still included.
        last.add(Calendar.DAY_OF_MONTH, DAYS - 1);
        last.set(Calendar.HOUR_OF_DAY, 23);

        final List<TimeVO> times = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int checked = -1;
        // Example: opened at 10:20 with no start time, the list runs from 11:00 today to 23:00 two
        // days later, one entry per hour. If the start time lies beyond the last slot, the list is
        // empty.
        for (; !c.after(last); c.add(Calendar.HOUR_OF_DAY, 1)) {
            TimeVO time = TimeVO.createFrom(c.getTimeInMillis());
            // Preselection needs an exact millisecond match with a slot; a selected time not on a
            // listed hour leaves nothing checked.
            if (mSelectTime != null && mSelectTime.timeStmap == time.timeStmap) {
                checked = times.size();
            }
            times.add(time);
            labels.add(time.getStrTime());
        }
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> mListener.onSelect(this, times.get(position)));
        setContentView(list);
        return this;
    }
}
