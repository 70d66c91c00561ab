/*
 * Converts a HomeEntity into a home page view object by writing it to JSON with fastjson and
 * parsing it back. Keys are matched by the JSONField names, so income, onWorkTime and
 * countComplete fill the renamed fields. The class also gives display helpers for the order list,
 * income and online time.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.HomeEntity;
import anda.travel.utils.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomePageVO {
  private final static int HOUR = 60 * 60;
  private final static int MINUTE = 60;

  /**
   * 订单收入
   */
  @JSONField(name = "income")
  public Double orderIncome;
  /**
   * 在线时长
   */
  @JSONField(name = "onWorkTime")
  public Long onlineTime;
  /**
   * 完单数量
   */
  @JSONField(name = "countComplete")
  public Integer orderCount;
  /**
   * 订单列表信息
   */
  public OrderVO orderDetailBean;

  public DispatchVO driverDispatchLog;

  public Long systemTime;

  public static HomePageVO createFrom(HomeEntity entity) {
    // A null entity yields an object whose fields are all null, never a null result.
    if (entity == null) {
      return new HomePageVO();
    }
    String jsonString = JSON.toJSONString(entity);
    return JSON.parseObject(jsonString, HomePageVO.class);
  }

  /**
   * The list holds one order at most, or none when orderDetailBean is null.
   */
  public List<OrderVO> getList() {
    ArrayList<OrderVO> list = new ArrayList<>();
    if (orderDetailBean != null) {
      list.add(orderDetailBean);
    }
    return list;
  }

  /**
   * @return 收入金额
   */
  public String getStrOrderIncome() {
    return NumberUtil.formatMoney(orderIncome);
  }

  public String getStrOnlineTime() {
    // onlineTime is read as milliseconds: 5,400,000 gives 1.5 and "1.5小时", and 7,200,000 gives
    // "2小时" because "#.#" drops a trailing zero. A null value or one under 1000 returns an empty
    // string.
    if ((onlineTime != null) && (onlineTime >= 1000)) {
      double hour = onlineTime * 1.0 / (1000 * HOUR);
      DecimalFormat hourFormat = new DecimalFormat("#.#");//格式化小数
      return hourFormat.format(hour) + "小时";
    }
    return "";
  }
}
