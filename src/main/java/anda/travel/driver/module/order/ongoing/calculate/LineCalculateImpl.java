/*
 * Sums the straight-line distance between consecutive points as each one arrives, keeping only the
 * last point rather than the whole track. Every point is first stored through AnalyzeRepository,
 * so calculate only reports the running totals.
 */
package anda.travel.driver.module.order.ongoing.calculate;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.entity.PointEntity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

/**
 * Adds up the straight lines between consecutive points as they come.
 */
public class LineCalculateImpl implements ICalculate {

    private final AnalyzeRepository analyzeRepository;
    private final String orderUuid;
    /**
     * The previous point; null until the first one arrives, so that point adds no distance.
     */
    private LatLng last;
    private int size;
    private double distance;

    public LineCalculateImpl(AnalyzeRepository analyzeRepository, String orderUuid) {
        this.analyzeRepository = analyzeRepository;
        this.orderUuid = orderUuid;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public void addPoint(PointEntity point) {
        // Tags the entity with this order's uuid before storing it.
        point.uuid = orderUuid;
        analyzeRepository.insertPoint(point);
        add(new LatLng(point.getLat(), point.getLon()));
    }

    @Override
    public void addPoint(TraceLocation point) {
        analyzeRepository.insertPoint(orderUuid, point);
        add(new LatLng(point.getLatitude(), point.getLongitude()));
    }

    /**
     * Example: three points 100 m apart give distance 200 and size 3; size counts every point,
     * while distance comes from one segment fewer.
     */
    private void add(LatLng latLng) {
        if (last != null) {
            distance += AMapUtils.calculateLineDistance(last, latLng);
        }
        last = latLng;
        size++;
    }

    @Override
    public void calculate(int start, Callback callback) {
        // Reports the totals already summed in add; the fraction of a metre is dropped.
        callback.onCalculated(size, (int) distance);
    }
}
