// Stand-in for AMap search's DriveStep (com.amap.api.services.route): one step of a driving route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {

    private List<LatLonPoint> polyline = new ArrayList<>();
    private List<TMC> tmcs = new ArrayList<>();

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }

    public void setTMCs(List<TMC> tmcs) {
        this.tmcs = tmcs;
    }
}
