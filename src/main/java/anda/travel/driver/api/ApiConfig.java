/*
 * Holds the server host in a static field and builds each service's base URL by appending a path
 * segment to it. setHost must run before any getter, or they yield strings beginning with "null".
 */
package anda.travel.driver.api;

/**
 * 服务器地址配置：各服务的接口地址都由 host 派生
 */
public class ApiConfig {

    private static final String IM_USERNAME = "driver";

    private static String host;

    public static void setHost(String host) {
        // A host lacking the trailing slash gets one, so every getter joins host and segment with
        // exactly one slash.
        ApiConfig.host = host.endsWith("/") ? host : host + "/";
    }

    public static String getHost() {
        return host;
    }

    public static String getImUsername() {
        return IM_USERNAME;
    }

    public static String getDriverUrl() {
        return host + "driver/";
    }

    public static String getOrderUrl() {
        return host + "order/";
    }

    public static String getCarpoolOrderUrl() {
        return host + "carpool/";
    }

    public static String getCarpoolOrderNewUrl() {
        return host + "carpoolNew/";
    }

    public static String getOfflineUrl() {
        return host + "offline/";
    }

    public static String getRootUrl() {
        return host + "root/";
    }
}
