/*
 * Location frame built each cycle and sent by SocketService, either one per carpool order or a
 * single frame. The constructor fills the driver, device and position part. Order fields such as
 * orderUuid, mileage and uploadTime come through setters. After a successful send, SocketService
 * stores lat, lng, mileage and uploadTime as a point when orderUuid is non-empty and mileage is
 * non-null. fastjson writes the frame through its getters, so a getter's name sets its JSON key,
 * and renaming one changes the wire format.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * One position report of the driver (built by LocUtils). distance is km since the last report;
 * mileage is the km of the order's trip so far.
 */
public class UploadLocationMessage extends Message {

    private String timeStamp;
    private String plate;
    private String imei;
    private String mobile;
    /**
     * Primitive, so it is never null and stays 0 when unset.
     */
    private double distance;
    /**
     * Boxed, like lng and angle, so a frame can go out without a position. A saved point takes
     * these values as they are.
     */
    private Double lat;
    private Double lng;
    private Double angle;
    /**
     * Primitive; the constructor turns a null speed into 0.
     */
    private double speed;
    private String adcode;
    private int platform;
    private int isUpload;
    private int appStatus;
    private int moduleCode;
    private int remindType;
    /**
     * Not set by the constructor, so it stays false unless setIsListen is called.
     */
    private boolean isListen;
    /**
     * Null until a setter fills it. It is the time stored with the saved point.
     */
    private Long uploadTime;
    /**
     * Empty or null marks a frame without an order, and SocketService then stores no point for it.
     */
    private String orderUuid;
    private String passengerUuid;
    /**
     * Null means no mileage, which also stops the point from being saved, even when orderUuid is
     * set.
     */
    private Double mileage;
    /**
     * Like isNavigation, this stays 0 when its setter is never called.
     */
    private int orderStatus;
    private int isNavigation;
    private String dispatchUuid;
    private String clientUuid;

    public UploadLocationMessage() {
        super(MessageType.UPLOAD_LOCATION);
    }

    /**
     * Speed comes in boxed and becomes 0 when null, because the field is primitive. lat, lng and
     * angle are kept as given, nulls included.
     */
    public UploadLocationMessage(String timeStamp, String plate, String imei, String mobile, double distance,
                                 Double lat, Double lng, Double angle, Double speed, String adcode, int platform,
                                 int isUpload, int appStatus, int moduleCode, int remindType) {
        this();
        this.timeStamp = timeStamp;
        this.plate = plate;
        this.imei = imei;
        this.mobile = mobile;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed == null ? 0 : speed;
        this.adcode = adcode;
        this.platform = platform;
        this.isUpload = isUpload;
        this.appStatus = appStatus;
        this.moduleCode = moduleCode;
        this.remindType = remindType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(int moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public boolean getIsListen() {
        return isListen;
    }

    public void setIsListen(boolean isListen) {
        this.isListen = isListen;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsNavigation() {
        return isNavigation;
    }

    public void setIsNavigation(int isNavigation) {
        this.isNavigation = isNavigation;
    }

    public String getDispatchUuid() {
        return dispatchUuid;
    }

    public void setDispatchUuid(String dispatchUuid) {
        this.dispatchUuid = dispatchUuid;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
