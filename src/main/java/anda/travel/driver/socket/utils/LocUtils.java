/*
 * Keeps one shared location tracker that receives AMap fixes and records the latest position,
 * bearing, time and region code, and copies province, city and a location record into
 * UserRepository. init() must supply SP and UserRepository before start(), because
 * onLocationChanged() uses both without null checks. setCurrentOrder() and setOrderMap() feed
 * order data that overrides or extends the plain fix. buildUploadMessage() and
 * buildUploadMessages() then read this shared state through getInstance() to turn it into
 * UploadLocationMessage objects. clear() stops the client and resets most state.
 */
package anda.travel.driver.socket.utils;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.socket.message.UploadLocationMessage;
import anda.travel.utils.BackgroundUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Function:高德地图定位
 */
public class LocUtils implements AMapLocationListener {

    /**
     * The single shared instance, created lazily by getInstance().
     */
    private static LocUtils instance;

    /**
     * Set by init() and nulled by clear(); onLocationChanged() and both build methods dereference
     * these fields.
     */
    public SP sp;

    public UserRepository userRepository;

    //高德定位
    public AMapLocationClientOption locationOption;
    /**
     * Created by start() and destroyed and nulled by stop().
     */
    public AMapLocationClient locationClient;

    /**
     * Stays true until the first valid fix has been saved to the repository; clear() sets it back.
     */
    boolean firstFix = true;

    String adcode;
    /**
     * Milliseconds of the last fix, taken from the device clock, or the timestamp of the order
     * passed to setCurrentOrder().
     */
    long locationTime;
    LatLng currentLatLng;
    double angle;
    UploadOrderEntity currentOrder;
    HashMap<String,UploadOrderEntity> orderMap;
    /**
     * Written only when buildUploadMessage() returns a message, and used for its jump check.
     * clear() does not reset these two fields.
     */
    long lastUploadTime;
    LatLng lastUploadLatLng;

    private LocUtils() {

    }

    /**
     * Double-checked locking means the class lock is taken only while the instance is still null.
     */
    public static LocUtils getInstance() {
        if (instance == null) {
            synchronized (LocUtils.class) {
                if (instance == null) {
                    instance = new LocUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before start(), since the first fix immediately uses both references.
     */
    public void init(SP sp, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.sp = sp;
    }

    public void clear() {
        // The running client is stopped first, so no fix arrives once userRepository is gone.
        stop();
        this.userRepository = null;
        this.sp = null;
        this.firstFix = true;
        this.adcode = null;
        this.locationTime = 0;
        this.currentLatLng = null;
        this.angle = 0;
        this.currentOrder = null;
        this.orderMap = null;
    }

    /**
     * A non-null order replaces the time, position and angle with its own values until the next
     * fix overwrites them. A null order only drops the order and keeps the last values.
     */
    public void setCurrentOrder(UploadOrderEntity currentOrder) {
        this.currentOrder = currentOrder;
        if (this.currentOrder!=null){
            this.locationTime = this.currentOrder.timeStamp;
            this.currentLatLng = this.currentOrder.currentPoint;
            this.angle = this.currentOrder.angle;
        }
        
    }

    public UploadOrderEntity getCurrentOrder() {
        return currentOrder;
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public double getAngle() {
        return angle;
    }

    public String getAdcode() {
        return adcode;
    }

    /**
     * 开始定位
     */
    public void start(Context context) {
        //初始化
        this.locationClient = new AMapLocationClient(context);
        this.locationOption = new AMapLocationClientOption();
        this.locationClient.setLocationListener(this);
        // High-accuracy mode with a 10 000 ms interval, so fixes arrive roughly every ten seconds.
        this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.locationOption.setInterval(10 * 1000);
        this.locationClient.setLocationOption(locationOption);
        this.locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stop() {
        // Calling stop() with no client is harmless; the references are nulled either way.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        this.locationClient = null;
        this.locationOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A fix with a latitude or longitude of exactly 0 is dropped whole, so every field keeps
        // the previous fix.
        if (aMapLocation == null || aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == 0) {
            return;
        }

        this.locationTime = System.currentTimeMillis();
        this.currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        //第一次定位 保存定位
        if (firstFix && currentLatLng.latitude != 0 && currentLatLng.longitude != 0) {
            firstFix = false;
            userRepository.saveLatLng(currentLatLng);
        }

        userRepository.saveProvince(aMapLocation.getProvince());

        //去除市字
        String city = aMapLocation.getCity();
        // Drops a trailing 市, so "杭州市" is saved as "杭州".
        if (city != null && city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        userRepository.saveCity(city);

        angle = aMapLocation.getBearing();

        String newAdcode = aMapLocation.getAdCode();
        // An empty adcode falls back to the value last saved under "ADCODE", or "0" if none was
        // saved. A non-empty adcode is stored there for later fixes.
        if (TextUtils.isEmpty(newAdcode)) {
            this.adcode = sp.getString("ADCODE", "0");
        } else {
            this.adcode = newAdcode;
            sp.putString("ADCODE", adcode);
        }

        LocationEntity entity = new LocationEntity();
        entity.lat = aMapLocation.getLatitude();
        entity.lng = aMapLocation.getLongitude();
        entity.adcode = adcode;
        // A second currentTimeMillis() call, so this can be a few milliseconds later than
        // locationTime.
        entity.timeStmap = System.currentTimeMillis();
        entity.angle = aMapLocation.getBearing();
        entity.speed = aMapLocation.getSpeed();
        // The POI name is preferred as the address, and the plain address is used only when it is
        // empty.
        entity.address = TextUtils.isEmpty(aMapLocation.getPoiName()) ? aMapLocation.getAddress() : aMapLocation.getPoiName();
        entity.accuracy = aMapLocation.getAccuracy();
        userRepository.setCurrentLocation(entity);

        Logger.d("－－－－－ 高德定位 －－－－－\n触发时间：" + locationTime
                + "\n位置：" + currentLatLng.toString()
                + "\n角度：" + angle
                + "\n行政区域编码：" + adcode
                + "\n省：" + aMapLocation.getProvince()
                + "\n市：" + aMapLocation.getCity()
                + "\n行政编码：" + aMapLocation.getAdCode()
                + "\nPoiName：" + aMapLocation.getPoiName()
                + "\nAddress：" + aMapLocation.getAddress());
    }

    /**
     * 获取定位消息
     */
    public UploadLocationMessage buildUploadMessage(Context context, DutyRepository dutyRepository, DispatchRepository dispatchRepository) {

        // Reads through getInstance(), which is this same object, so the values match the fields.
        LatLng currentLatLng = LocUtils.getInstance().getCurrentLatLng();
        String plate = InfoUtils.getInstance().getPlate();
        // Returns null when there is no plate or no position; only strictly positive latitude and
        // longitude pass.
        if (plate == null || currentLatLng == null || currentLatLng.latitude <= 0 || currentLatLng.longitude <= 0) {
            return null;
        }

        long time = LocUtils.getInstance().getLocationTime();
        UploadOrderEntity entity = LocUtils.getInstance().getCurrentOrder();

        double angle = LocUtils.getInstance().getAngle();

        String adCode = LocUtils.getInstance().getAdcode();

        String imei = InfoUtils.getInstance().getImei();
        String mobile = InfoUtils.getInstance().getMobile();

        int platform = InfoUtils.getInstance().getPlatform();
        int isUpload = InfoUtils.getInstance().getIsUpload();

        String timeStamp = time + "";

        LatLng uploadLatLng = lastUploadLatLng;
        double distance = 0;

        UploadLocationMessage message;

        if (entity!=null){
            // An active order's point replaces the last fix as the position to upload.
            currentLatLng = entity.currentPoint;
        }
        // Example: 60 s after the last upload, a point 1500 m away gives 1.5 km, which is over 1,
        // so null is returned and the reference point stays the same. After 180 000 ms or more,
        // the distance is forced to 0 and any jump is accepted.
        if (time-lastUploadTime>=180*1000){
            distance = 0;
        }else {
            distance = AMapUtils.calculateLineDistance(currentLatLng,uploadLatLng) / 1000.0f;
        }
        if (distance > 1) {
            return null;
        }
        // Only a position that passed the jump check is saved.
        userRepository.saveLatLng(currentLatLng);

        Double lat = currentLatLng.latitude;
        Double lng = currentLatLng.longitude;
        Double ang = angle;
        Double speed = 0.0;
        String code = TextUtils.isEmpty(adCode) ? "0" : adCode;
        int moduleCode = 2;
        int status = BackgroundUtil.getStatus(context);
        // The remind type comes from the listener setting of the current user.
        int remindType = dutyRepository.getListenerSetting(userRepository.getUserUuid()).getRemindType();
        message = new UploadLocationMessage(timeStamp, plate, imei, mobile, distance, lat,
                lng, ang, speed, code, platform, isUpload, status, moduleCode,remindType);
        message.setIsListen(dutyRepository.getIsOnDuty());
        // The fix time is used as the upload time unless an order below overwrites it with its own
        // uploadTime.
        message.setUploadTime(time);
        // The bookkeeping records the order or fix position before any dispatch position replaces
        // lat and lng below.
        lastUploadTime = time;
        lastUploadLatLng = currentLatLng;

        if (entity!=null){
            message.setOrderUuid(entity.orderUuid);
            message.setPassengerUuid(entity.passengerUuid);
            message.setMileage(entity.mileage);
            message.setUploadTime(entity.uploadTime);
            message.setOrderStatus(entity.orderStatus);
            message.setSpeed(entity.speed);
            message.setIsNavigation(entity.isNavigation);
        }else {
            // With no order, an active dispatch supplies its id and total distance. If it has a
            // current position, that position replaces the coordinates and navigation is marked as
            // 1.
            if (dispatchRepository.getDispatch()!=null){
                message.setDispatchUuid(dispatchRepository.getDispatch().getUuid());
                message.setMileage(dispatchRepository.queryTotalDistance());
                LatLng dispatchLatLng = dispatchRepository.getDispatchCurrentLatLng();
                if (dispatchLatLng!=null){
                    message.setLat(dispatchLatLng.latitude);
                    message.setLng(dispatchLatLng.longitude);
                    message.setIsNavigation(1);
                }
            }
        }
        // The client id is the plate, the same value the guard above required.
        message.setClientUuid(plate);

        return message;
    }

    /**
     * 获取定位消息
     */
    public ArrayList<UploadLocationMessage> buildUploadMessages(Context context, DutyRepository dutyRepository) {

        LatLng currentLatLng = LocUtils.getInstance().getCurrentLatLng();
        String plate = InfoUtils.getInstance().getPlate();
        // Same guard as above, so callers must handle null here and an empty list when no order
        // map is set.
        if (plate == null || currentLatLng == null || currentLatLng.latitude <= 0 || currentLatLng.longitude <= 0) {
            return null;
        }


        ArrayList<UploadLocationMessage> messages = new ArrayList<>();

        HashMap<String,UploadOrderEntity> orderEntityHashMap = LocUtils.getInstance().getOrderMap();

        if (orderEntityHashMap!=null){

            double angle = LocUtils.getInstance().getAngle();

            String adCode = LocUtils.getInstance().getAdcode();

            String imei = InfoUtils.getInstance().getImei();
            String mobile = InfoUtils.getInstance().getMobile();

            int platform = InfoUtils.getInstance().getPlatform();
            int isUpload = InfoUtils.getInstance().getIsUpload();

            long time = LocUtils.getInstance().getLocationTime();
            String timeStamp = time + "";

            // The reference point is the position last saved in the repository, not
            // lastUploadLatLng. There is no 180 s window and no 1 km rejection here; the distance
            // is only reported.
            LatLng uploadLatLng = userRepository.getLatLng();

            double distance = 0;

            UploadLocationMessage message;

            Double ang = angle;
            String code = TextUtils.isEmpty(adCode) ? "0" : adCode;
            Double speed = 0.0;
            int moduleCode = 2;
            int status = BackgroundUtil.getStatus(context);
            int remindType = dutyRepository.getListenerSetting(userRepository.getUserUuid()).getRemindType();

            Collection<UploadOrderEntity> entities = orderEntityHashMap.values();

            for (UploadOrderEntity entity : entities){

                LatLng orderLatLng;
                if (entity==null){
                    // A null map value is sent at the current fix position.
                    orderLatLng = currentLatLng;
                }else {
                    orderLatLng = entity.currentPoint;
                }

                if (uploadLatLng==null){
                    distance = 0;
                }else {
                    distance = AMapUtils.calculateLineDistance(orderLatLng,uploadLatLng) / 1000.0f;
                }

                Logger.e("----->>>>>" + distance);

                // uploadLatLng was read before the loop, so these saves do not change later
                // entries' distances. After the loop the repository holds the point of whichever
                // entry the HashMap iterates last.
                userRepository.saveLatLng(orderLatLng);

                Double lat = orderLatLng.latitude;
                Double lng = orderLatLng.longitude;
                message = new UploadLocationMessage(timeStamp, plate, imei, mobile, distance, lat,
                        lng, ang, speed, code, platform, isUpload, status, moduleCode,remindType);
                message.setIsListen(dutyRepository.getIsOnDuty());
                // As above, an order's uploadTime replaces this fix time.
                message.setUploadTime(time);

                // An entry without an order is sent as the plain fix above.
                if (entity != null) {
                    message.setOrderUuid(entity.orderUuid);
                    message.setPassengerUuid(entity.passengerUuid);
                    message.setMileage(entity.mileage);
                    message.setUploadTime(entity.uploadTime);
                    message.setOrderStatus(entity.orderStatus);
                    message.setSpeed(entity.speed);
                    message.setIsNavigation(entity.isNavigation);
                }
                message.setClientUuid(plate);
                messages.add(message);

            }
        }

        return messages;
    }



    /**
     * Stores the caller's map itself, so later changes to it show up in buildUploadMessages().
     */
    public void setOrderMap(HashMap<String,UploadOrderEntity> orderMap){
        this.orderMap = orderMap;
    }

    public HashMap<String,UploadOrderEntity> getOrderMap(){
        return orderMap;
    }



}
