/*
 * Supplies the driver and device fields for location frames. SocketService.onCreate must call init
 * first; until then plate, mobile and the device id are all null. Plate and mobile are read from
 * the locally stored driver on every call, so they follow a new login without another init.
 */
package anda.travel.driver.socket.utils;

import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * 位置上传报文里的司机与设备信息（来自已登录司机的本地资料）
 */
public class InfoUtils {

    private static final int PLATFORM_ANDROID = 1;

    private static InfoUtils instance;

    private UserRepository userRepository;
    /**
     * Holds Settings.Secure.ANDROID_ID, read once in init.
     */
    private String imei;

    private InfoUtils() {
    }

    public static InfoUtils getInstance() {
        if (instance == null) {
            synchronized (InfoUtils.class) {
                if (instance == null) {
                    instance = new InfoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * HardwareIds only silences the lint warning about reading ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    public void init(Context context, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private DriverEntity driver() {
        // Null before init, or when no driver is stored locally.
        return userRepository == null ? null : userRepository.getUserInfoFromLocal();
    }

    /**
     * 未登录或没有车牌时为 null（此时不上传位置）
     */
    public String getPlate() {
        DriverEntity driver = driver();
        return driver == null ? null : driver.plateNum;
    }

    public String getImei() {
        return imei;
    }

    public String getMobile() {
        DriverEntity driver = driver();
        return driver == null ? null : driver.mobile;
    }

    public int getPlatform() {
        // Always 1 in this app.
        return PLATFORM_ANDROID;
    }

    public int getIsUpload() {
        return 1;
    }
}
