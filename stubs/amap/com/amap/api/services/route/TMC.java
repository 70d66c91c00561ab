// Stand-in for AMap search's TMC (com.amap.api.services.route): traffic on a stretch of a route.
package com.amap.api.services.route;

public class TMC {

    private int distance;
    private String status;

    /**
     * @return metres
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * @return 畅通, 缓行, 拥堵, 严重拥堵 or 未知
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
