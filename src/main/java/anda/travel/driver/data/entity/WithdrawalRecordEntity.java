/*
 * One withdrawal record; amount, status, time and fee are boxed, so each is null when absent.
 */
package anda.travel.driver.data.entity;

public class WithdrawalRecordEntity {
    public String cashUuid;
    public Double money;
    public Integer status;
    public Long createTime;
    public Double fee;
    public String bankName;
    public String cardNo;
}
