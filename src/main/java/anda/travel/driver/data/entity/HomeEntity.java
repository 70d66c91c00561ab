/*
 * Home-screen summary; driverDispatchLog stays a raw fastjson JSONObject rather than a typed
 * class.
 */
package anda.travel.driver.data.entity;

import com.alibaba.fastjson.JSONObject;

public class HomeEntity {
    public Double income;
    public Long onWorkTime;
    public Integer countComplete;
    public OrderEntity orderDetailBean;
    public JSONObject driverDispatchLog;
    public Long systemTime;
}
