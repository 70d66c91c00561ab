/*
 * A saved address row stored through LitePal, with a name, a detail line and coordinates. It is
 * also Serializable, so it can be passed between screens.
 */
package anda.travel.driver.module.vo;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 历史地址（LitePal 表）
 */
public class AddressVO extends DataSupport implements Serializable {
    private String address;
    private String addressDetail;
    /**
     * lat and lng are only written through their setters; there are no getters for them alone, and
     * they are read back only through getLatLng.
     */
    private double lat;
    private double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * 未设置坐标时返回 null
     */
    public LatLng getLatLng() {
        // Only the exact pair 0,0 counts as unset. For example, lat 0 with lng 30 still returns a
        // point.
        if (lat == 0 && lng == 0) {
            return null;
        }
        return new LatLng(lat, lng);
    }
}
