/*
 * Keeps the recorded track in memory and sums the straight-line distance between consecutive
 * points. Each point is also stored through AnalyzeRepository under the order uuid. calculate
 * measures only the segments after the last call's end, using the field measured, and adds them to
 * a running total, so repeated calls never count the same segment twice.
 */
package anda.travel.driver.module.order.ongoing.calculate;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.entity.PointEntity;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the track and measures it in segments: each calculate adds the part after the last
 * measured point to the total.
 */
public class CalculateImpl implements ICalculate {

    private final AnalyzeRepository analyzeRepository;
    private final String orderUuid;
    private final List<TraceLocation> points = new ArrayList<>();
    /**
     * Index of the first point whose segment from its predecessor is not yet counted.
     */
    private int measured;
    private double distance;

    public CalculateImpl(Context context, AnalyzeRepository analyzeRepository, String orderUuid) {
        this.analyzeRepository = analyzeRepository;
        this.orderUuid = orderUuid;
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public double getDistance() {
        return distance;
    }

    /**
     * Turns the entity into a TraceLocation and passes it on, so both overloads store and keep
     * points the same way.
     */
    @Override
    public void addPoint(PointEntity point) {
        TraceLocation location = new TraceLocation();
        location.setLatitude(point.getLat());
        location.setLongitude(point.getLon());
        location.setBearing(point.getBearing());
        location.setSpeed(point.getSpeed());
        location.setTime(point.getLoctime());
        addPoint(location);
    }

    @Override
    public void addPoint(TraceLocation point) {
        analyzeRepository.insertPoint(orderUuid, point);
        points.add(point);
    }

    @Override
    public void calculate(int start, Callback callback) {
        // The loop starts at the greatest of start, measured and 1, since segment i joins point i
        // - 1 to point i. Example: with 5 points and measured 0, segments 1 to 4 are added and
        // measured becomes 5; with 7 points next time, only segments 5 and 6 are added.
        for (int i = Math.max(Math.max(start, measured), 1); i < points.size(); i++) {
            distance += AMapUtils.calculateLineDistance(latLng(points.get(i - 1)), latLng(points.get(i)));
        }
        // Set to at least 1 so that an empty track still starts the next pass at the first real
        // segment; a start beyond measured skips the segments in between for good.
        measured = Math.max(points.size(), 1);
        // The cast drops the fraction, so 1234.9 m is reported as 1234.
        callback.onCalculated(points.size(), (int) distance);
    }

    private static LatLng latLng(TraceLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
