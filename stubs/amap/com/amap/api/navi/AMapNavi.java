// Stand-in for AMap navigation's AMapNavi (com.amap.api.navi): no route engine; a GPS navigation passes the device's fixes from Android's LocationManager on as navigation fixes.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A route to a non-empty destination list is always "calculated" (answered on the main thread).
 * startNavi(GPS) then reports the newest known fix and each new device fix through onLocationChange
 * until stopNavi.
 */
public class AMapNavi {

    private static final String TAG = "AMapNavi";
    private static AMapNavi instance;

    private final Context appContext;
    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private boolean navigating;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Raw device fixes are passed on without being matched to a road, unlike AMap, so
            // matchStatus stays 0.
            AMapNaviLocation fix = new AMapNaviLocation();
            fix.setCoord(new NaviLatLng(location.getLatitude(), location.getLongitude()));
            fix.setAccuracy(location.getAccuracy());
            fix.setBearing(location.getBearing());
            fix.setSpeed(location.getSpeed() * 3.6f);
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChange(fix);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private AMapNavi(Context context) {
        appContext = context.getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * One navigator per application (a new application, as in each Robolectric test, gets its own).
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * wayPoints and strategy are ignored and no route is planned, where AMap's engine plans one
     * with them; here any non-empty destination succeeds with route id 1.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean ok = to != null && !to.isEmpty();
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    if (ok) {
                        listener.onCalculateRouteSuccess(new int[]{1});
                    } else {
                        listener.onCalculateRouteFailure(2);
                    }
                }
            }
        });
        return ok;
    }

    public boolean startNavi(int naviType) {
        stopNavi();
        navigating = true;
        // An EMULATOR navigation only reports onStartNavi here and moves nothing, and neither mode
        // ever calls onNaviInfoUpdate or onArriveDestination, unlike AMap, which drives along the
        // route.
        if (naviType == NaviType.GPS && locationManager != null) {
            Location last = null;
            try {
                for (String provider : locationManager.getProviders(true)) {
                    if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
                    locationManager.requestLocationUpdates(provider, 1000, 0f, systemListener, Looper.getMainLooper());
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                }
            } catch (SecurityException e) {
                Log.w(TAG, "no location permission", e);
            }
            if (last != null) systemListener.onLocationChanged(last);
        }
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onStartNavi(naviType);
        }
        return true;
    }

    public void stopNavi() {
        if (!navigating) return;
        navigating = false;
        if (locationManager != null) locationManager.removeUpdates(systemListener);
    }
}
