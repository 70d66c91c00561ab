/*
 * Wraps AMapNavi. navigate plans a driving route to one point and registers this object as
 * listener. The listener callbacks then start guidance and relay its reports as MapEvents. The
 * emulator flag is stored by navigate and read when the route succeeds, choosing simulated or GPS
 * guidance. stop halts guidance but keeps the listener; destroy halts guidance and detaches the
 * listener.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.event.MapEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs the in-app navigation and posts what it reports: 201 ended or no route, 202 what is left,
 * 203 a navigation fix, 206 paused or not.
 */
public class ANavigatePresenter implements AMapNaviListener {

    private final AMapNavi aMapNavi;
    private boolean emulator;

    @Inject
    public ANavigatePresenter(AMapNavi aMapNavi) {
        this.aMapNavi = aMapNavi;
    }

    public void navigate(LatLng to, boolean emulator) {
        this.emulator = emulator;
        aMapNavi.addAMapNaviListener(this);
        List<NaviLatLng> end = new ArrayList<>();
        // The destination is converted to AMap's NaviLatLng type as the only end point, and no
        // waypoints are passed.
        end.add(new NaviLatLng(to.latitude, to.longitude));
        aMapNavi.calculateDriveRoute(end, null, 0);
    }

    public void stop() {
        aMapNavi.stopNavi();
        EventBus.getDefault().post(new MapEvent(206, true));
    }

    public void destroy() {
        aMapNavi.stopNavi();
        aMapNavi.removeAMapNaviListener(this);
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Guidance starts only once a route exists. Its start is then reported as 206 with false.
        aMapNavi.startNavi(emulator ? NaviType.EMULATOR : NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // A failed route and an arrival both post 201, so a listener cannot tell them apart from
        // the code alone.
        EventBus.getDefault().post(new MapEvent(201));
    }

    @Override
    public void onStartNavi(int naviType) {
        EventBus.getDefault().post(new MapEvent(206, false));
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        EventBus.getDefault().post(new MapEvent(203, location));
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        EventBus.getDefault().post(new MapEvent(202, naviInfo));
    }

    @Override
    public void onArriveDestination() {
        EventBus.getDefault().post(new MapEvent(201));
    }
}
