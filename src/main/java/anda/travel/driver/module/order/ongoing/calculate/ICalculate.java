/*
 * Mileage calculator for a trip: points go in through addPoint, and calculate reports the point
 * count and the whole distance in metres.
 */
package anda.travel.driver.module.order.ongoing.calculate;

import anda.travel.driver.data.entity.PointEntity;

import com.amap.api.trace.TraceLocation;

/**
 * Trip mileage from the points driven, in metres.
 */
public interface ICalculate {

    interface Callback {
        /**
         * index is the number of points held when the callback fires.
         */
        void onCalculated(int index, int tripDistance);
    }

    int size();

    double getDistance();

    void addPoint(PointEntity point);

    void addPoint(TraceLocation point);

    /**
     * Measures the points from index start on and answers the whole trip distance.
     */
    void calculate(int start, Callback callback);
}
