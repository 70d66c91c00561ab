/*
 * A date-range bar that shows either a Monday-to-Sunday week or a whole calendar month as "start
 * to end" text, with left and right buttons that step one period back or forward. initView builds
 * the bar and sets the range to the period containing today. onClick sends each button to the week
 * or month step method that timeType selects, and each step rewrites startDate, endDate and the
 * label together. periodOffset counts how many periods the range sits from today's period. It is
 * capped at 0 going forward and, for months only, at -3 going back. After every click that passes
 * the fast-click check, the registered DateListener receives the current range.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeTable extends RelativeLayout implements View.OnClickListener {

    /**
     * 1 selects weekly stepping; any other value selects monthly stepping.
     */
    private int timeType;
    /**
     * Both ends are kept as yyyy-MM-dd strings, and the step methods parse them back to compute
     * the next range, so they must always hold that format.
     */
    private String startDate;
    private String endDate;
    private TextView dateText;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    /**
     * periodOffset : 相对当前周期的偏移量,不能超过0;按月显示时最多往前3个月
     */
    private int periodOffset;
    private DateListener dateListener;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeTable, defStyleAttr, 0);
        // Without a timeType attribute the widget starts in weekly mode.
        timeType = typedArray.getInteger(R.styleable.TimeTable_timeType, 1);
        typedArray.recycle();
        initView();
    }

    /**
     * 初始化各控件
     */
    public void initView() {
        periodOffset = 0;
        // Inflated without a parent, so the root's own layout attributes from the XML are not
        // applied, and addView then attaches it with default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);
        leftLayout = view.findViewById(R.id.rl_left);
        rightLayout = view.findViewById(R.id.rl_right);
        dateText = view.findViewById(R.id.tv_date);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        // setTimeType calls this again: the new date bar replaces the old one.
        removeAllViews();
        addView(view);
        // The range always starts from today's period, and periodOffset was reset above, so the
        // offset counts steps away from this period.
        if (timeType == 1) {
            // weekStartOf gives the Monday, and adding 6 days gives the Sunday that closes the
            // same week.
            startDate = weekStartOf(new Date());
            endDate = shiftDateString(startDate, 6);
            dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
        } else {
            // In month mode the range runs from day 1 to the last day of the current month.
            startDate = monthStartOf(new Date(), 0);
            endDate = monthEndOf(new Date(), 0);
            dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
        }
    }

    /**
     * Steps back to the Monday of the week that holds date. Monday matches no case and keeps
     * offset 0. A Thursday gets -3, for example, and a Sunday counts as the last day of its week,
     * so it goes back 6 days instead of forward 1.
     */
    private String weekStartOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int offset = 0;
        switch (dayWeek) {
            case Calendar.SUNDAY:
                offset = -6;
                break;
            case Calendar.TUESDAY:
                offset = -1;
                break;
            case Calendar.WEDNESDAY:
                offset = -2;
                break;
            case Calendar.THURSDAY:
                offset = -3;
                break;
            case Calendar.FRIDAY:
                offset = -4;
                break;
            case Calendar.SATURDAY:
                offset = -5;
                break;
        }
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return formatDate(calendar.getTime());
    }

    /**
     * Moves date by specificMonth months, then pins the day to 1 and the time to midnight. add
     * runs first, so the day is set within the target month. From a day 31 with specificMonth -1
     * into a 30-day month, add clamps to day 30 and the set then moves it to day 1.
     */
    private String monthStartOf(Date date, int specificMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, specificMonth);
        calendar.set(calendar.get(Calendar.YEAR),
                     calendar.get(Calendar.MONTH),
                     calendar.getActualMinimum(Calendar.DAY_OF_MONTH),
                     0,
                     0,
                     0);
        return formatDate(calendar.getTime());
    }

    /**
     * Works like monthStartOf but pins the last day at 23:59:59. getActualMaximum is read after
     * add, so it reflects the target month: 28 or 29 for February, depending on the year.
     */
    private String monthEndOf(Date date, int specificMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, specificMonth);
        calendar.set(calendar.get(Calendar.YEAR),
                     calendar.get(Calendar.MONTH),
                     calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                     23,
                     59,
                     59);
        return formatDate(calendar.getTime());
    }

    /**
     * 获取yyyy-MM-dd格式开始日期
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 获取yyyy-MM-dd格式结束日期
     */
    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onClick(View view) {
        // The context must be a BaseActivity or this cast throws. A click the activity reports as
        // too fast is dropped, and the listener is not notified.
        boolean isFastClick = ((BaseActivity)getContext()).isFastClick();
        if (isFastClick) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_left:
                if (timeType == 1) {
                    previousWeek();
                } else {//按月显示
                    previousMonth();
                }
                break;
            case R.id.rl_right:
                if (timeType == 1) {
                    nextWeek();
                } else {
                    nextMonth();
                }
                break;
            default:
                break;
        }
        // This runs even when a step hit its bound and changed nothing, so the listener then
        // receives the same range again.
        if (dateListener != null) {
            dateListener.onDateChanged(startDate, endDate);
        }
    }

    /**
     * Builds a new formatter on each call, using the default time zone, so no formatter instance
     * is shared between calls.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * On a ParseException the stack trace is printed and null is returned.
     */
    private Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            parse = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * 点击左按钮显示上个月数据
     */
    private void previousMonth() {
        // The offset is moved first and checked afterwards. From -3, a left click makes it -4,
        // which is put back to -3 with a toast, and the shown range stays untouched.
        periodOffset--;
        if (periodOffset < -3) {
            periodOffset = -3;
            ToastUtil.getInstance()
                    .show(R.string.no_more_old_data);
            return;
        }
        // startDate holds the first day of the shown month, so shifting it one month back lands
        // both ends in the previous month.
        Date startDateTemp = parseDate(startDate);
        startDate = monthStartOf(startDateTemp, -1);
        endDate = monthEndOf(startDateTemp, -1);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * 点击右按钮显示下个月数据
     */
    private void nextMonth() {
        // From 0, a right click makes the offset 1, which is reset to 0 with a toast. Only months
        // already stepped back from can be returned to.
        periodOffset++;
        if (periodOffset > 0) {
            periodOffset = 0;
            ToastUtil.getInstance()
                    .show(R.string.no_more_new_data);
            return;
        }
        Date startDateTemp = parseDate(startDate);
        startDate = monthStartOf(startDateTemp, 1);
        endDate = monthEndOf(startDateTemp, 1);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * Parses a yyyy-MM-dd string, adds offset days (Calendar rolls over month and year ends), and
     * formats the result back.
     */
    private String shiftDateString(String date, int offset) {
        Date dateTmp = parseDate(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTmp);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return formatDate(calendar.getTime());
    }

    /**
     * Applies the same day shift but returns epoch milliseconds. The parsed date is local
     * midnight, so the result is too.
     */
    private long shiftDateToMillis(String date, int offset) {
        Date dateTmp = parseDate(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTmp);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd.
     */
    private String formatMillis(long time) {
        return formatDate(new Date(time));
    }

    /**
     * 点击右按钮显示下一周数据
     */
    private void nextWeek() {
        // Capped at 0 like nextMonth, so no week after the current one is ever shown.
        periodOffset++;
        if (periodOffset > 0) {
            periodOffset = 0;
            ToastUtil.getInstance()
                    .show(R.string.no_more_new_data);
            return;
        }
        // Order matters: startDate is taken from the old endDate (the Sunday plus one day is the
        // next Monday) before endDate is overwritten from the new start.
        startDate = shiftDateString(endDate, 1);
        endDate = shiftDateString(startDate, 6);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * 点击左按钮显示上一周数据
     */
    private void previousWeek() {
        // Unlike months, weeks have no lower bound here: each left click steps one more week back.
        periodOffset--;
        // endDate becomes the Sunday before the old Monday, then startDate becomes the Monday six
        // days before that. Swapping the two lines would compute from the wrong anchor.
        endDate = shiftDateString(startDate, -1);
        startDate = shiftDateString(endDate, -6);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * 设置显示按周,按月
     */
    public void setTimeType(int timeType) {
        // initView also resets periodOffset and the range to today's period in the new mode.
        this.timeType = timeType;
        initView();
    }

    /**
     * Receives startDate and endDate as yyyy-MM-dd strings after each handled click.
     */
    public interface DateListener {
        void onDateChanged(String startDate, String endDate);
    }

    public void setDateListener(DateListener listener) {
        this.dateListener = listener;
    }
}
