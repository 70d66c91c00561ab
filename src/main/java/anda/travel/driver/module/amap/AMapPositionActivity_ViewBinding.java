/*
 * Looks up the map view and the header under a root and stores them in AMapPositionActivity;
 * unbind nulls both fields. There are no click bindings, so there are no listeners to detach. The
 * one-argument constructor uses the window's decor view as the root.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class AMapPositionActivity_ViewBinding implements Unbinder {
    private AMapPositionActivity target;

    @UiThread
    public AMapPositionActivity_ViewBinding(AMapPositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMapPositionActivity_ViewBinding(AMapPositionActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AMapPositionActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mHeadView = null;
    }
}
