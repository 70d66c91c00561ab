/*
 * Keeps the driver's session and preferences on the device. The logged-in driver, its token, the
 * last position, province, city and the toggles go into SP under the KEY_ constants, while the
 * temp driver, current location and on-setting flag live only in fields of this instance. mDriver
 * caches the stored driver, and saveDriver, getDriver and logout keep that cache and SP in step.
 * isLogin checks the same token key that saveDriver writes under RetrofitUtil.KEY_TOKEN.
 */
package anda.travel.driver.data.user.local;

import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.HtmlVersionEntity;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.network.RetrofitUtil;
import anda.travel.utils.SP;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

/**
 * 司机本地数据：登录信息、设置项保存在 SP，历史地址保存在 LitePal
 */
public class UserLocalSource {

    private static final String KEY_DRIVER = "DRIVER_INFO";
    private static final String KEY_LAT_LNG = "LAT_LNG";
    private static final String KEY_PROVINCE = "PROVINCE";
    private static final String KEY_CITY = "CITY";
    private static final String KEY_HTML_MODULE = "HTML_MODULE";
    private static final String KEY_VOLUME_OFF = "VOLUME_OFF";
    private static final String KEY_PUSH_OFF = "PUSH_OFF";
    private static final String KEY_REPORT_ALL = "REPORT_ALL";
    private static final String KEY_SCREEN_STATUE = "SCREEN_STATUE";
    private static final String KEY_MILE_TYPE = "MILE_TYPE";
    private static final String KEY_DEBUG_EMULATOR = "DEBUG_EMULATOR";
    private static final String KEY_ORDER_RESP_TIME = "ORDER_RESP_TIME";
    private static final String KEY_NAV_VOICE_MODE = "NAV_VOICE_MODE";

    private final SP mSP;
    /**
     * Filled lazily from SP by getDriver, set by saveDriver and cleared by logout.
     */
    private DriverEntity mDriver;
    /**
     * Not persisted: this field and the two below exist only in this instance and start as null or
     * false.
     */
    private DriverEntity mTempDriver;
    private LocationEntity mCurrentLocation;
    private boolean mIsOnSetting;

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    public SP getSP() {
        return mSP;
    }

    /**
     * 保存登录司机；token 供 RetrofitUtil 随请求发送
     */
    public void saveDriver(DriverEntity driver) {
        mDriver = driver;
        mSP.putObject(KEY_DRIVER, driver);
        // An empty or missing token leaves the previously stored token in place, so re-saving a
        // driver without a token does not log the user out.
        if (driver != null && !TextUtils.isEmpty(driver.token)) {
            mSP.putString(RetrofitUtil.KEY_TOKEN, driver.token);
        }
    }

    public DriverEntity getDriver() {
        // When the cache is empty, the driver is read from SP; a null result is not cached, so the
        // next call reads SP again.
        if (mDriver == null) {
            mDriver = mSP.getObject(KEY_DRIVER, DriverEntity.class);
        }
        return mDriver;
    }

    public boolean isLogin() {
        // Both parts must hold: a token without a driver, or a driver without a token, counts as
        // logged out.
        return !TextUtils.isEmpty(mSP.getString(RetrofitUtil.KEY_TOKEN)) && getDriver() != null;
    }

    public void logout() {
        // Clearing the cache as well as SP stops getDriver from returning the old driver.
        mDriver = null;
        mSP.put(KEY_DRIVER, null);
        mSP.put(RetrofitUtil.KEY_TOKEN, null);
    }

    public DriverEntity getTempDriverEntity() {
        return mTempDriver;
    }

    public void setTempDriverEntity(DriverEntity entity) {
        mTempDriver = entity;
    }

    public LatLng getLatLng() {
        String value = mSP.getString(KEY_LAT_LNG);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        // Example: the stored "30.5,114.3" splits into 30.5 and 114.3, the format saveLatLng
        // writes.
        return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    public void saveLatLng(LatLng latLng) {
        // A null position stores null, which getLatLng reads back as null.
        mSP.putString(KEY_LAT_LNG, latLng == null ? null : latLng.latitude + "," + latLng.longitude);
    }

    public String getProvince() {
        return mSP.getString(KEY_PROVINCE);
    }

    public void saveProvince(String province) {
        mSP.putString(KEY_PROVINCE, province);
    }

    public String getCity() {
        return mSP.getString(KEY_CITY);
    }

    public void saveCity(String city) {
        mSP.putString(KEY_CITY, city);
    }

    public LocationEntity getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(LocationEntity location) {
        mCurrentLocation = location;
    }

    public List<AddressVO> getHistoryAddr() {
        return DataSupport.findAll(AddressVO.class);
    }

    public HtmlVersionEntity getHtmlModule() {
        return mSP.getObject(KEY_HTML_MODULE, HtmlVersionEntity.class);
    }

    public void setHtmlModule(HtmlVersionEntity entity) {
        mSP.putObject(KEY_HTML_MODULE, entity);
    }

    public boolean isVolumeOff() {
        return mSP.getBoolean(KEY_VOLUME_OFF);
    }

    public void setVolumeOff(boolean volumeOff) {
        mSP.put(KEY_VOLUME_OFF, volumeOff);
    }

    public boolean isPushOff() {
        return mSP.getBoolean(KEY_PUSH_OFF);
    }

    public void setPushOff(boolean pushOff) {
        mSP.put(KEY_PUSH_OFF, pushOff);
    }

    public boolean isReportAll() {
        return mSP.getBoolean(KEY_REPORT_ALL);
    }

    public void setReportAll(boolean reportAll) {
        mSP.put(KEY_REPORT_ALL, reportAll);
    }

    public boolean isOnSetting() {
        return mIsOnSetting;
    }

    public void setIsOnSetting(boolean isOnSetting) {
        mIsOnSetting = isOnSetting;
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(KEY_SCREEN_STATUE);
    }

    public void setScreenStatue(boolean status) {
        mSP.put(KEY_SCREEN_STATUE, status);
    }

    public int getMileType() {
        return mSP.getInt(KEY_MILE_TYPE);
    }

    public boolean getDebugEmulator() {
        return mSP.getBoolean(KEY_DEBUG_EMULATOR);
    }

    public Integer getOrderRespTime() {
        String value = mSP.getString(KEY_ORDER_RESP_TIME);
        // Stored as a string so an unset value can be told apart: an empty value gives null, while
        // "15" gives 15.
        return TextUtils.isEmpty(value) ? null : Integer.valueOf(value);
    }

    public void setOrderRespTime(int seconds) {
        mSP.putString(KEY_ORDER_RESP_TIME, String.valueOf(seconds));
    }

    public int getNavVoiceMode() {
        return mSP.getInt(KEY_NAV_VOICE_MODE);
    }

    public void setNavVoiceMode(int mode) {
        mSP.put(KEY_NAV_VOICE_MODE, mode);
    }
}
