// Stand-in for AMap search's DriveRouteResult (com.amap.api.services.route): the routes found for a drive.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {

    private List<DrivePath> paths = new ArrayList<>();

    public List<DrivePath> getPaths() {
        return paths;
    }

    public void setPaths(List<DrivePath> paths) {
        this.paths = paths;
    }
}
