/*
 * Holds a passenger's profile and account data as public, mutable fields; the boxed numeric types
 * let each value stay null when absent.
 */
package anda.travel.driver.data.entity;

public class PassengerEntity {

    public String uuid;
    public String name;
    public String nickname;
    public Integer sex;
    public String mobile;
    public String avatar;
    public String token;
    public Integer isFirst;
    public Double balance;
    public Integer point;
    public String abortRemark;
    public Integer status;
    public Integer orderCount;
}
