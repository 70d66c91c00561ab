/*
 * Point record with an hour and a start and destination coordinate pair held as strings, not
 * numbers; fields are public yet also have setters, and there are no getters.
 */
package anda.travel.driver.data.entity;

public class HeatMapEntity {
    public int hour;
    public String latitude;
    public String longitude;
    public String destLatitude;
    public String destLongitude;

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDestLatitude(String destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(String destLongitude) {
        this.destLongitude = destLongitude;
    }
}
