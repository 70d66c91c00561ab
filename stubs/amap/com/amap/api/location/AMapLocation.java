// Stand-in for AMap's AMapLocation (com.amap.api.location): a fix from Android's LocationManager; the place names stay empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String province = "";
    private String city = "";
    private String adCode = "";
    private String poiName = "";
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }
}
