/*
 * One location fix: coordinates, adcode, address, angle, speed, accuracy and timeStmap; toString
 * prints every field, quoting the two strings.
 */
package anda.travel.driver.data.entity;

public class LocationEntity {
    public double lat;
    public double lng;
    public String adcode;
    public String address;
    public float angle;
    public float speed;
    public float accuracy;
    public long timeStmap;

    @Override
    public String toString() {
        return "LocationEntity{lat=" + lat + ", lng=" + lng + ", adcode='" + adcode + "', address='" + address
                + "', angle=" + angle + ", speed=" + speed + ", accuracy=" + accuracy + ", timeStmap=" + timeStmap + "}";
    }
}
