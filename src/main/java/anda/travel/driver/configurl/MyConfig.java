/*
 * Plain holder for the server-sent price-rules address and WeChat credentials, persisted whole by
 * ParseUtils through SP.
 */
package anda.travel.driver.configurl;

/**
 * 服务端下发的地址与第三方配置
 */
public class MyConfig {
    public String priceRules;
    public String wxAppid;
    public String wxAppsecret;

    public String getPriceRules() {
        return priceRules;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public String getWxAppsecret() {
        return wxAppsecret;
    }
}
