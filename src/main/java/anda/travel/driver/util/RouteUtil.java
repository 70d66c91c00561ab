/*
 * Wraps AMap's callback-based driving route search in an rx Observable. Each subscription creates
 * its own RouteSearch and starts an asynchronous query, and the callback becomes one result or one
 * error.
 */
package anda.travel.driver.util;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import java.util.List;

import rx.Observable;

/**
 * Driving routes from AMap's route search as Observables.
 */
public class RouteUtil {

    public Observable<DriveRouteResult> searchDriveRoute(Context context, LatLonPoint from, LatLonPoint to,
                                                         List<LatLonPoint> passBy) {
        return Observable.create(subscriber -> {
            RouteSearch routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener((result, rCode) -> {
                // Success needs the success code, a result and at least one path, so an empty
                // route is an error too.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && !result.getPaths().isEmpty()) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    // The error message carries rCode for the log.
                    subscriber.onError(new IllegalStateException("drive route search failed: " + rCode));
                }
            });
            // passBy lists the points the route must pass between from and to.
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(
                    new RouteSearch.FromAndTo(from, to), 0, passBy, null, ""));
        });
    }
}
