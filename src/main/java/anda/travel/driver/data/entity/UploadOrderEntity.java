/*
 * Bundles one position sample for an order, with its heading, speed, mileage and order
 * identifiers, and a toString that renders every field as text.
 */
package anda.travel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

public class UploadOrderEntity {
    public long timeStamp;
    public float angle;
    public LatLng currentPoint;
    public String orderUuid;
    public String passengerUuid;
    /**
     * mileage and uploadTime are boxed and can stay null, unlike the primitive fields, which
     * default to zero.
     */
    public Double mileage;
    public Long uploadTime;
    public int orderStatus;
    public double speed;
    public int isNavigation;

    @Override
    public String toString() {
        // currentPoint is printed through LatLng's own toString, and only the two uuid fields are
        // wrapped in quotes.
        return "UploadOrderEntity{" +
                "timeStamp=" + timeStamp +
                ", currentPoint=" + currentPoint +
                ", angle=" + angle +
                ", orderUuid='" + orderUuid + '\'' +
                ", passengerUuid='" + passengerUuid + '\'' +
                ", mileage=" + mileage +
                ", uploadTime=" + uploadTime +
                ", orderStatus=" + orderStatus +
                ", speed=" + speed +
                ", isNavigation=" + isNavigation +
                '}';
    }
}
