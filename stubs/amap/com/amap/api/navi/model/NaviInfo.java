// Stand-in for AMap navigation's NaviInfo (com.amap.api.navi.model): what remains of the route.
package com.amap.api.navi.model;

public class NaviInfo {

    private int pathRetainDistance;
    private int pathRetainTime;

    /**
     * @return metres
     */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    /**
     * @return seconds
     */
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }
}
