/*
 * Location sample persisted through LitePal: extending DataSupport lets save() and the DataSupport
 * query methods store and load these public fields. Coordinates, bearing, speed, accuracy, time
 * and match status are primitives, so unset values read as zero rather than null.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class PointEntity extends DataSupport {
    public String uuid;
    public double lat;
    public double lon;
    public float bearing;
    public float speed;
    public float accuracy;
    public long loctime;
    public int matchStatus;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * accuracy and matchStatus have setters but no getters, so reads go straight to the public
     * fields.
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getLoctime() {
        return loctime;
    }

    public void setLoctime(long loctime) {
        this.loctime = loctime;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
