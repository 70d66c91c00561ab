/*
 * System configuration values received from the server, all kept as strings. Numeric settings such
 * as naviRetryThreshold and naviRetryFailThreshod must be parsed by callers, and each getter
 * simply returns its field, null when it is not set.
 */
package anda.travel.driver.data.entity;

public class SysConfigEntity {
    /**
     * Also a string, so any arithmetic on this amount needs parsing first.
     */
    public String cashFee;
    public String drvCode;
    public String drvTaxiServerPhone;
    public String imSwitch;
    public String naviStrategy;
    public String naviRetryThreshold;
    public String naviRetryFailThreshod;
    public String orderReportExplain;

    public String getCashFee() {
        return cashFee;
    }

    public String getDrvCode() {
        return drvCode;
    }

    public String getDrvTaxiServerPhone() {
        return drvTaxiServerPhone;
    }

    public String getImSwitch() {
        return imSwitch;
    }

    public String getNaviStrategy() {
        return naviStrategy;
    }

    public String getNaviRetryThreshold() {
        return naviRetryThreshold;
    }

    public String getNaviRetryFailThreshod() {
        return naviRetryFailThreshod;
    }

    public String getOrderReportExplain() {
        return orderReportExplain;
    }
}
