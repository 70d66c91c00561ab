/*
 * Shows a position on an AMap map and, in picking mode, returns the user's current location to the
 * caller. The boolean "show" extra picks the mode. When it is true, the screen plots the latitude,
 * longitude and address taken from the intent and hides the header's right text. When it is false,
 * it plots the location read from the injected UserRepository and leaves the right text visible as
 * the way to send that location back through returnLocation. The activity passes its own lifecycle
 * calls on to the MapView.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import javax.inject.Inject;

public class AMapPositionActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;
    /**
     * Set only in picking mode. It stays null in show mode, or when the repository has no
     * location, and returnLocation depends on that.
     */
    LocationEntity location;
    /**
     * 地图
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * 头部视图
     */
    @BindView(R.id.head_view)
    HeadView mHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_position);
        // Injection has to come before userRepository is read below, and ButterKnife binding
        // before mHeadView is touched on the next line.
        Application.getAppComponent().inject(this);
        ButterKnife.bind(this);
        mHeadView.getRightTextView().setOnClickListener(this::onRightTextClick);
        // The MapView needs onCreate before getMap is used in addMarker.
        mMapView.onCreate(savedInstanceState);
        boolean show = getIntent().getBooleanExtra("show", false);
        if (show) {
            mHeadView.getRightTextView().setVisibility(View.GONE);
            // Missing extras default to 0, so an intent without coordinates puts the marker at
            // latitude 0, longitude 0.
            double latitude = getIntent().getDoubleExtra("latitude", 0d);
            double longitude = getIntent().getDoubleExtra("longitude", 0d);
            String address = getIntent().getStringExtra("address");
            LatLng latLng = new LatLng(latitude, longitude);
            addMarker(latLng, address);
        } else {
            mHeadView.getRightTextView().setVisibility(View.VISIBLE);
            location = userRepository.getCurrentLocation();
            if (location != null) {
                LatLng latLng = new LatLng(location.lat, location.lng);
                addMarker(latLng, location.address);
            }
        }
    }

    private void onRightTextClick(View v) {
        returnLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 地图
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 地图
        mMapView.onDestroy();
    }

    /**
     * The null check is the only guard. The marker uses the start icon, and the camera animates to
     * the point at zoom level 15.
     */
    private void addMarker(LatLng latLng, String address) {
        if (null == latLng) {
            return;
        }
        mMapView.getMap().addMarker(new MarkerOptions()
                .position(latLng)
                .title(TypeUtil.safeString(address))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_icon_start)))
        );
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /**
     * Without a location, this shows a message and leaves the screen open with no result set.
     * Otherwise it finishes with RESULT_OK and the same "latitude", "longitude" and "address" keys
     * that show mode reads, so a returned result can be passed back in to display it.
     */
    private void returnLocation() {
        if (location == null) {
            showMessage("未获取到您当前的位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("latitude", location.lat);
        intent.putExtra("longitude", location.lng);
        intent.putExtra("address", TypeUtil.safeString(location.address));
        setResult(RESULT_OK, intent);
        finish();
    }
}
