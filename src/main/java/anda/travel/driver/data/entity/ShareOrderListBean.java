/*
 * One order within a shared trip, with its sub status, trip distance, start and end coordinates
 * and passenger; every getter returns its field unchanged.
 */
package anda.travel.driver.data.entity;

public class ShareOrderListBean {
    public String uuid;
    public int subStatus;
    /**
     * Boxed, unlike the coordinates: tripDistance can be null, while the primitive coordinates
     * default to 0.0 when absent.
     */
    public Double tripDistance;
    public double originLat;
    public double originLng;
    public double destLat;
    public double destLng;
    /**
     * Null when not set.
     */
    public PassengerEntity passenger;

    public String getUuid() {
        return uuid;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public Double getTripDistance() {
        return tripDistance;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public PassengerEntity getPassenger() {
        return passenger;
    }
}
