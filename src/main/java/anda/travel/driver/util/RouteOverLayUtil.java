/*
 * Draws a driving route on an AMap map as polylines: either one line in a fixed route color, or a
 * set of lines colored by the route's traffic (TMC) sections. drawRoute flattens every step of the
 * DrivePath into a point list and one combined TMC list, then hands them to drawTrafficRoute or
 * drawPlainRoute. Every line goes through addPolyline, so removeFromMap can later delete it.
 * getBounds reads routePoints, so it covers the route geometry only after drawRoute has run.
 */
package anda.travel.driver.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示驾车路线（含路况）的工具类
 */

public class RouteOverLayUtil {
    /**
     * Supplies the step polylines and TMCs; when null, drawRoute draws nothing.
     */
    private DrivePath drivePath;
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Used only by getBounds; waypoints are never drawn.
     */
    private List<LatLonPoint> wayPoints;
    protected LatLng startPoint;
    protected LatLng endPoint;
    private AMap aMap;
    protected boolean visible = true;
    private PolylineOptions polylineOptions;
    private boolean trafficEnabled = true;
    /**
     * Width of every solid line; a width of 0 makes drawRoute return without drawing.
     */
    private float lineWidth = 17.0F;
    /**
     * TMC sections of all steps, concatenated in step order and rebuilt on each drawRoute.
     */
    private List<TMC> trafficList;
    /**
     * Step geometry only, without startPoint and endPoint; rebuilt on each drawRoute and read by
     * drawTrafficRoute and getBounds.
     */
    private List<LatLng> routePoints;
    private List<Marker> extraMarkers = new ArrayList<>();

    public RouteOverLayUtil(AMap amap, DrivePath drivePath, LatLng startPoint, LatLng endPoint, List<LatLonPoint> wayPoints) {
        this.aMap = amap;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.wayPoints = wayPoints;
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /**
     * Each call adds new lines without removing earlier ones, so a redraw needs removeFromMap
     * first. Any exception thrown while drawing is caught here and only printed.
     */
    public void drawRoute() {
        // Runs before the null checks, so every call starts from an empty options object in the
        // route color and current width.
        resetPolylineOptions();
        try {
            if (aMap == null) {
                return;
            }
            if (lineWidth == 0 || drivePath == null)
                return;
            routePoints = new ArrayList<>();
            trafficList = new ArrayList<>();

            //用于关联TMC和经纬度点
            List<DriveStep> driveSteps = drivePath.getSteps();
            // startPoint and endPoint go only into polylineOptions, which the plain route draws;
            // routePoints keeps just the step geometry.
            polylineOptions.add(startPoint);
            for (int i = 0; i < driveSteps.size(); i++) {
                List<LatLonPoint> latlonPoints = driveSteps.get(i).getPolyline();
                List<TMC> tmc = driveSteps.get(i).getTMCs();
                //把各个步骤的路况信息放到总的 trafficList里
                this.trafficList.addAll(tmc);
                for (int j = 0; j < latlonPoints.size(); j++) {
                    //把经纬度点变为LatLng
                    LatLng latLng =toLatLng(latlonPoints.get(j));
                    //添加到PolyLineOptions里
                    polylineOptions.add(latLng);
                    //添加到RoutePoints里
                    routePoints.add(latLng);
                }
            }
            polylineOptions.add(endPoint);
            //如果交通模式打开 且 traffic不为空
            if (trafficEnabled && this.trafficList.size() > 0) {
                drawTrafficRoute(trafficList);
            } else {
                // Fallback when traffic is off or no TMC data exists: one solid line from
                // startPoint through every route point to endPoint.
                drawPlainRoute();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void resetPolylineOptions() {
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.color(this.getRouteColor()).width(lineWidth);

    }

    private void drawPlainRoute() {
        addPolyline(polylineOptions);
    }

    /**
     * Walks routePoints while summing the straight-line distance since the current TMC section
     * began. When the sum passes that section's length, the section is closed, drawn in its status
     * color, and the next one starts where it ended. Sections are matched to points only by
     * length, so the TMC list must follow the route in order.
     */
    private void drawTrafficRoute(List<TMC> tmcSection) {
        if (aMap == null) {
            return;
        }
        if (null == routePoints || routePoints.size() <= 0) {
            return;
        }
        if (tmcSection == null || tmcSection.size() <= 0) {
            return;
        }
        //路线的第一个点
        LatLng lastPoint = routePoints.get(0);
        double traffic_length = 0;
        List<LatLng> everyLatLng = new ArrayList<>();
        // Dotted connectors close the gaps between the requested start and end and the route's
        // first and last points.
        addPolyline(new PolylineOptions().add(startPoint, lastPoint).setDottedLine(true));

        addPolyline(new PolylineOptions().add(routePoints.get(routePoints.size() - 1), endPoint).setDottedLine(true));
        //每两个相邻点之间的距离
        double distance = 0.0;
        //把 trafficStatuses 的所有item到取出，绘制到高德地图
        for (
                int i = 0, j = 0; j < routePoints.size() && i < tmcSection.size(); j++) {
            TMC stat = tmcSection.get(i);
            LatLng latLng = routePoints.get(j);
            // The first pass measures the first point against itself (0 m), so it simply opens the
            // first section.
            distance = AMapUtils.calculateLineDistance(lastPoint, latLng);
            traffic_length += distance;
            // The extra metre lets a section end at a point that overshoots its length by up to 1
            // m instead of splitting off a tiny piece. Example: section 100 m, points 60 m apart:
            // at the third point the sum is 120, so the split lies 60 - (120 - 100) = 40 m past
            // the second point, exactly 100 m in.
            if (traffic_length > stat.getDistance() + 1) {
                // 路况段在两点之间结束，插值出分界点，下一轮从该点继续处理当前点
                LatLng endLatLng = interpolate(lastPoint, latLng, distance - (traffic_length - stat.getDistance()));
                everyLatLng.add(endLatLng);
                lastPoint = endLatLng;
                // Makes the next pass measure from the split point to the same route point again,
                // so its remaining 20 m count toward the next section.
                j--;
            } else {
                everyLatLng.add(latLng);
                lastPoint = latLng;
            }
            // A section also closes at the last route point even if its length is not reached; TMC
            // sections left over are then not drawn.
            if (traffic_length >= stat.getDistance() || j == routePoints.size() - 1) {
                if (i == tmcSection.size() - 1) {
                    // For the final TMC section the remaining route points are appended, so the
                    // colored line reaches the route's end.
                    for (int k = (j + 1); k < routePoints.size(); k++) {
                        everyLatLng.add(routePoints.get(k));
                    }
                }
                i++;
                // Statuses clear, slow, congested and severely congested get green, yellow, red
                // and a custom color; any other status gets a fallback color.
                if(stat.getStatus().equals("畅通")){
                    addPolyline(new PolylineOptions().addAll(everyLatLng).width(lineWidth).color(Color.GREEN));
                }else if(stat.getStatus().equals("缓行")){
                    addPolyline(new PolylineOptions().addAll(everyLatLng).width(lineWidth).color(Color.YELLOW));
                }else if(stat.getStatus().equals("拥堵")){
                    addPolyline(new PolylineOptions().addAll(everyLatLng).width(lineWidth).color(Color.RED));
                }else if(stat.getStatus().equals("严重拥堵")){
                    addPolyline(new PolylineOptions().addAll(everyLatLng).width(lineWidth).color(Color.parseColor("#990033")));
                }else{
                    addPolyline(new PolylineOptions().addAll(everyLatLng).width(lineWidth).color(Color.parseColor("#537edc")));
                }
                // The next section starts at the point where this one ended, so adjacent colored
                // lines join without a gap.
                everyLatLng.clear();
                everyLatLng.add(lastPoint);
                traffic_length = 0;
            }
            if (j == routePoints.size() - 1) {
                addPolyline(new PolylineOptions().add(latLng, endPoint).setDottedLine(true));
            }
        }
    }


    /*将LatLonPoint转为Latlng类型*/
    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }


    /**
     * start and end are always included and must be non-null; waypoints and routePoints are added
     * only when present.
     */
    public LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (wayPoints != null && wayPoints.size() > 0) {
            for (int i = 0; i < wayPoints.size(); i++) {
                b.include(new LatLng(wayPoints.get(i).getLatitude(), wayPoints.get(i).getLongitude()));
            }
        }
        if (routePoints != null && routePoints.size() > 0) {
            for (int j = 0; j < routePoints.size(); j++) {
                b.include(new LatLng(routePoints.get(j).latitude, routePoints.get(j).longitude));
            }
        }
        return b.build();
    }

    /*添加路线（多段颜色不同的线路）*/
    private void addPolyline(PolylineOptions options) {
        // Records each added line so removeFromMap can delete it; aMap must be non-null, which
        // drawRoute checks before drawing.
        if (options == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    private int getRouteColor() {
        return Color.parseColor("#3E88F5");
    }
    /*在起点到终点的连线上，取距起点 len 米处的点*/
    private LatLng interpolate(LatLng start, LatLng end, double len) {
        // Linear in latitude and longitude degrees, scaled by len over the straight-line distance;
        // for len 40 on a 60 m segment the fraction is 2/3.
        double fraction = len / AMapUtils.calculateLineDistance(start, end);
        double lon = start.longitude + fraction * (end.longitude - start.longitude);
        double lat = start.latitude + fraction * (end.latitude - start.latitude);
        return new LatLng(lat, lon);
    }

    /**
     * Affects extraMarkers only; route lines keep their visibility.
     */
    public void setExtraMarkersVisible(boolean visible) {
        try {
            if (extraMarkers != null && extraMarkers.size() > 0) {
                for (int i = 0; i < extraMarkers.size(); i++) {
                    extraMarkers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setVisible(boolean visible) {
        try {
            // The flag is stored and applied to markers; polylines are not hidden.
            this.visible = visible;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /*删除Polylines和Markers*/
    public void removeFromMap() {
        // Removes markers and lines from the map; only extraMarkers is emptied afterwards, while
        // markers and polylines keep their entries.
        try {
            for (Marker marker : markers) {
                marker.remove();
            }
            for (Polyline line : polylines) {
                line.remove();
            }
            if (extraMarkers != null && extraMarkers.size() > 0) {
                for (int i = 0; i < extraMarkers.size(); i++) {
                    extraMarkers.get(i).remove();
                }
                extraMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
