// Stand-in for AMap's AMapLocationClient (com.amap.api.location): fixes come from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens on every enabled provider except the passive one and passes each fix, on the main
 * thread, to the listener. The newest last-known fix is passed at start. A test sets a fix as a device would, e.g. Robolectric's
 * {@code shadowOf(locationManager).simulateLocation(location)}.
 */
public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";

    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started || locationManager == null) return;
        started = true;
        Location last = null;
        try {
            for (String provider : providers()) {
                // Only the option's interval is used; its mode is never read, while AMap chooses
                // its positioning sources from the mode.
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f,
                        systemListener, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            // A missing permission is only logged and the listener hears nothing, unlike AMap,
            // which passes a location carrying an error code.
            Log.w(TAG, "no location permission", e);
        }
        if (last != null) {
            deliver(last);
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        locationManager.removeUpdates(systemListener);
    }

    /** Stops the fixes and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            providers.add(provider);
        }
        return providers;
    }

    private void deliver(Location location) {
        if (started && listener != null && location != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
