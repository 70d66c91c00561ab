// Stand-in for AMap navigation's AMapNaviListener (com.amap.api.navi): the callbacks the app handles.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

/**
 * Declares only six callbacks, whereas AMap's AMapNaviListener declares many more.
 */
public interface AMapNaviListener {

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorInfo);

    void onStartNavi(int naviType);

    void onLocationChange(AMapNaviLocation location);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onArriveDestination();
}
