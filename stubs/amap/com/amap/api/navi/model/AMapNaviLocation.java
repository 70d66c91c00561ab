// Stand-in for AMap navigation's AMapNaviLocation (com.amap.api.navi.model): a position reported during navigation.
package com.amap.api.navi.model;

public class AMapNaviLocation {

    private NaviLatLng coord;
    private float accuracy;
    private float bearing;
    private float speed;
    private int matchStatus;

    public NaviLatLng getCoord() {
        return coord;
    }

    public void setCoord(NaviLatLng coord) {
        this.coord = coord;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    /**
     * @return km/h
     */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    @Override
    public String toString() {
        return "coord=" + coord + " accuracy=" + accuracy + " bearing=" + bearing + " speed=" + speed
                + " matchStatus=" + matchStatus;
    }
}
