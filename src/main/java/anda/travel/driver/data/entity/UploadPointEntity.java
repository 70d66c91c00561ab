/*
 * Track point stored with LitePal through DataSupport, tied to an order by orderUuid and carrying
 * the mileage recorded with it.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class UploadPointEntity extends DataSupport {
    public String orderUuid;
    public double lat;
    public double lng;
    public double mileage;
    public long time;

    /**
     * Only lat, lng and mileage have getters; orderUuid and time are read from the public fields.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getMileage() {
        return mileage;
    }
}
