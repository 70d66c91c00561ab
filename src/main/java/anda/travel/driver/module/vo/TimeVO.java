/*
 * Splits an epoch-millisecond time into year, month, day and hour for the time picker, keeps the
 * raw value in timeStmap and formats it for display.
 */
package anda.travel.driver.module.vo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择结果；month 为 1-12
 */
public class TimeVO {
    public int year;
    public int month;
    public int day;
    public int hour;
    /**
     * Holds the millisecond value that createFrom was given; getStrTime formats from this field
     * alone.
     */
    public long timeStmap;

    /**
     * null 返回 null
     */
    public static TimeVO createFrom(Long time) {
        if (time == null) {
            return null;
        }
        // Uses the default Calendar, so the fields follow the device's time zone.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        TimeVO vo = new TimeVO();
        vo.year = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added; January is stored as 1.
        vo.month = c.get(Calendar.MONTH) + 1;
        vo.day = c.get(Calendar.DAY_OF_MONTH);
        vo.hour = c.get(Calendar.HOUR_OF_DAY);
        vo.timeStmap = time;
        return vo;
    }

    public String getStrTime() {
        // Formats as month, day, hour and minute with no year, in the default time zone. An object
        // not built by createFrom formats timeStmap 0.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(timeStmap));
    }
}
