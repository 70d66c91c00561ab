// Stand-in for AMap search's DrivePath (com.amap.api.services.route): one driving route.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {

    private float distance;
    private List<DriveStep> steps = new ArrayList<>();

    /**
     * @return metres
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }
}
