/*
 * Serializable passenger record. The JSON key avatar is stored in face, and getPassengerPhoneEnd
 * exposes the tail of mobile.
 */
package anda.travel.driver.module.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PassengerVO implements Serializable {
  /**
   * 乘客token
   */
  public String token;
  /**
   * 乘客手机号
   */
  public String mobile;
  /**
   * 乘客姓名
   */
  public String name;
  /**
   * 乘客状态
   */
  public Integer status;
  /**
   * 余额
   */
  public Double balance;

  /**
   * 乘客昵称
   */
  public String nickname;
  /**
   * 乘客积分数
   */
  public Integer point;
  /**
   * 中止订单原因
   */
  public String abortRemark;
  /**
   * 乘客订单总数
   */
  public Integer orderCount;
  /**
   * 乘客编号
   */
  public String uuid;
  /**
   * 乘客头像
   */
  @JSONField(name = "avatar")
  public String face;
  /**
   * 是否是第一次乘车
   */
  public Integer isFirst;
  /**
   * 乘客性别
   */
  public Integer sex;

  /**
   * Longer than four characters returns the last four, so "12345678" gives "5678". A null mobile,
   * or one of four characters or fewer, comes back unchanged.
   */
  public String getPassengerPhoneEnd() {
    return mobile != null && mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
  }
}
