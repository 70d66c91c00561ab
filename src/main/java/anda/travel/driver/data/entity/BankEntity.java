/*
 * Bank record exposing only the bank name.
 */
package anda.travel.driver.data.entity;

public class BankEntity {
    public String bankName;

    public String getBankName() {
        return bankName;
    }
}
