/*
 * Flat data object with public fields only; the Integer and Double fields can be null where a
 * primitive would default to 0, so check them before unboxing.
 */
package anda.travel.driver.data.entity;

/**
 * 司机信息（登录及个人信息接口返回）
 */
public class DriverEntity {
    public String uuid;
    public String token;
    public String mobile;
    public String name;
    public String actualName;
    public String avatar;
    public String face;
    public String adcode;
    public String brandName;
    public String carColor;
    public String plateNum;
    public String vehicleNo;
    public String shortName;
    public String labelName;
    public String score;
    public Integer countComplete;
    public Double balance;
    public Integer isDepend;
    public String txSupport;
    public String txIdentifier;
    public String txUserSig;
    public Integer isFirst;
}
