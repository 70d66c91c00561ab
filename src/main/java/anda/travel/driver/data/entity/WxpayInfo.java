/*
 * Payment parameters returned by payByWechat: app and partner ids, prepay id, package, nonce,
 * timestamp and signature, all kept as strings and returned unchanged by the getters.
 */
package anda.travel.driver.data.entity;

public class WxpayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Holds the package value; it is read through getPkg.
     */
    public String pkg;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPkg() {
        return pkg;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
