/*
 * Holds a driver's balance for the wallet screen and formats it as money.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.utils.NumberUtil;

public class MyWalletVO {
    public Double balance;

    /**
     * A null entity leaves balance null rather than zero.
     */
    public static MyWalletVO createFrom(DriverEntity entity) {
        MyWalletVO vo = new MyWalletVO();
        if (entity != null) {
            vo.balance = entity.balance;
        }
        return vo;
    }

    public String getStrBalance() {
        // Passes balance to NumberUtil.formatMoney exactly as stored, including when it is null.
        return NumberUtil.formatMoney(balance);
    }
}
