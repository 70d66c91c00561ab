/*
 * Shows a full-screen AMap MapView and steers it from MapEvent messages on EventBus. It can centre
 * on the driver, draw an order's origin and destination, set padding and toggle traffic. The
 * fragment registers with EventBus when its view is created, unregisters when the view is
 * destroyed, and forwards the lifecycle calls the MapView needs. orderMarkers and orderLine hold
 * what the last drawing added, so the next drawing can remove it.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.MapEvent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图
 */
public class AMapFragment extends BaseFragment {

    @Inject
    UserRepository userRepository;

    MapView mMapView;

    private final List<Marker> orderMarkers = new ArrayList<>();
    private Polyline orderLine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because centreOnDriver reads userRepository
        // there.
        Application.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new MapView(getContext());
        // The saved state goes to the MapView's own onCreate, which must run before the map is
        // used.
        mMapView.onCreate(savedInstanceState);
        mView = mMapView;
        centreOnDriver();
        // Registration comes after the map is set up, so events never reach an uncreated map.
        // Unregistering in onDestroyView keeps registration paired with the view.
        EventBus.getDefault().register(this);
        return mView;
    }

    /**
     * 1: centre on the driver's latest fix; 3: the trip from origin to destination; 6: the origin
     * only; 5: room taken by the panels (top, bottom); 4: traffic shown or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // data and extra are cast to the type each code expects, so a wrong or null payload for
        // codes 5 or 4 throws at the cast or unboxing. Other codes are ignored.
        switch (event.code) {
            case 1:
                centreOnDriver();
                break;
            case 3:
                showOrder((LatLng) event.data, (LatLng) event.extra);
                break;
            case 6:
                showOrder((LatLng) event.data, null);
                break;
            case 5:
                mMapView.setPadding(0, (Integer) event.data, 0, (Integer) event.extra);
                break;
            case 4:
                mMapView.getMap().setTrafficEnabled((Boolean) event.data);
                break;
        }
    }

    private void centreOnDriver() {
        LatLng here = userRepository.getLatLng();
        // With no stored position the camera stays put. Otherwise it animates to zoom level 15
        // around the driver.
        if (here != null) {
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(here, 15));
        }
    }

    private void showOrder(LatLng origin, LatLng dest) {
        // Earlier markers and the line are removed first, so repeated events replace the drawing
        // instead of stacking it. A null origin leaves the map cleared.
        for (Marker marker : orderMarkers) {
            marker.remove();
        }
        orderMarkers.clear();
        if (orderLine != null) {
            orderLine.remove();
            orderLine = null;
        }
        if (origin == null) return;
        AMap map = mMapView.getMap();
        orderMarkers.add(map.addMarker(new MarkerOptions().position(origin).title("起点")));
        // With a destination, two markers and a straight line are drawn. Without one, as for code
        // 6, only the origin marker is drawn. Either way the camera centres on the origin.
        if (dest != null) {
            orderMarkers.add(map.addMarker(new MarkerOptions().position(dest).title("终点")));
            orderLine = map.addPolyline(new PolylineOptions().add(origin, dest));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(origin, 15));
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
