/*
 * Holds order-listening settings; the appointment window is stored as strings and is parsed to
 * Long again on every getter call.
 */
package anda.travel.driver.data.entity;

import android.text.TextUtils;

public class OrderListenerEntity {
    public int remindType;
    public String appointTimeStart;
    public String appointTimeEnd;
    public Integer carPoolType;

    /**
     * Null or empty gives null; otherwise Long.valueOf parses the string, so "1500" yields 1500
     * and a non-numeric value throws NumberFormatException.
     */
    public Long getStartTime() {
        return TextUtils.isEmpty(appointTimeStart) ? null : Long.valueOf(appointTimeStart);
    }

    /**
     * Follows the same parsing rule as getStartTime.
     */
    public Long getEndTime() {
        return TextUtils.isEmpty(appointTimeEnd) ? null : Long.valueOf(appointTimeEnd);
    }

    public int getRemindType() {
        return remindType;
    }

    public Integer getCarPoolType() {
        return carPoolType;
    }
}
