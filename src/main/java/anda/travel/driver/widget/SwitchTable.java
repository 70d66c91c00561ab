/*
 * A header view with a title line and a row holding a previous arrow, the period text and a next
 * arrow. All navigation works on the shared current calendar: setMode resets it to now and shows
 * the current period. Each arrow click in onClick moves it by one week or month, updates the
 * period text and reports the result to the DateListener. Week periods are shown and reported as
 * their Monday in yyyy-MM-dd; month periods are shown as yyyy-MM and reported as their first and
 * last day.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A period picker with a title line: arrows step one week (mode 1, reported as that week's Monday)
 * or one month (mode 0, reported as its first and last day).
 */
public class SwitchTable extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the step results: onDateSelected in week mode with the Monday's date,
     * onDateRangeSelected in month mode with the month's first and last day. Both also get the
     * period text view.
     */
    public interface DateListener {
        void onDateSelected(TextView tv_date, String date);

        void onDateRangeSelected(TextView tv_date, String startDate, String endDate);
    }

    private final TextView titleView;
    private final TextView dateView;
    /**
     * Calendar that the arrows move. It holds a moment inside the shown period and is reset to now
     * only by setMode.
     */
    private final Calendar current = Calendar.getInstance();
    private int mode = 1;
    private DateListener listener;

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = text(R.id.switch_title, "");
        addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.addView(text(R.id.switch_prev, "<"));
        dateView = text(R.id.switch_date, getMonth());
        row.addView(dateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(text(R.id.switch_next, ">"));
        addView(row);
        current.setFirstDayOfWeek(Calendar.MONDAY);
    }

    private TextView text(int id, String text) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(24, 16, 24, 16);
        // Only the two arrows get this view as click listener, which is why onClick can tell them
        // apart by id alone.
        if (id == R.id.switch_prev || id == R.id.switch_next) {
            tv.setOnClickListener(this);
        }
        return tv;
    }

    /**
     * The current month as yyyy-MM.
     */
    public String getMonth() {
        return format("yyyy-MM", Calendar.getInstance());
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 0 steps by month, 1 by week. The period shown restarts at the current one.
     */
    public void setMode(int mode) {
        this.mode = mode;
        current.setTimeInMillis(System.currentTimeMillis());
        dateView.setText(mode == 0 ? getMonth() : format("yyyy-MM-dd", monday()));
    }

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any clicked id other than the next arrow counts as previous.
        int step = v.getId() == R.id.switch_next ? 1 : -1;
        if (mode == 0) {
            current.add(Calendar.MONTH, step);
            Calendar first = (Calendar) current.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            Calendar last = (Calendar) first.clone();
            // getActualMaximum gives the month's real length, so a 30-day month reports days 1 and
            // 30 and a leap February reports 1 and 29.
            last.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
            String start = format("yyyy-MM-dd", first);
            String end = format("yyyy-MM-dd", last);
            dateView.setText(format("yyyy-MM", first));
            if (listener != null) listener.onDateRangeSelected(dateView, start, end);
        } else {
            current.add(Calendar.WEEK_OF_YEAR, step);
            String date = format("yyyy-MM-dd", monday());
            dateView.setText(date);
            if (listener != null) listener.onDateSelected(dateView, date);
        }
    }

    /**
     * Returns a copy of current moved to the Monday of its Monday-first week, leaving current
     * untouched. A Sunday therefore maps to the Monday six days earlier, not the following day.
     */
    private Calendar monday() {
        Calendar c = (Calendar) current.clone();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return c;
    }

    private static String format(String pattern, Calendar c) {
        // A new formatter is built per call with a fixed Chinese locale, so the output does not
        // follow the device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }
}
