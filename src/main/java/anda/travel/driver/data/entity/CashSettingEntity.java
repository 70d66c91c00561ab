/*
 * Balance, remark and withdraw flag; getStrBalance returns the balance formatted through
 * NumberUtil.formatMoney rather than the raw Double.
 */
package anda.travel.driver.data.entity;

import anda.travel.utils.NumberUtil;

public class CashSettingEntity {
    public Double balance;
    public String remark;
    public boolean withdrawClickable;

    public String getStrBalance() {
        return NumberUtil.formatMoney(balance);
    }

    public String getRemark() {
        return remark;
    }

    public boolean isWithdrawClickable() {
        return withdrawClickable;
    }
}
