/*
 * Keeps the driver's duty-related state: listener settings persist in SP under a per-driver key,
 * while the duty, trip-screen, fare-check and carpool flags live in fields, start false and vanish
 * with the process.
 */
package anda.travel.driver.data.duty.local;

import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.utils.SP;

import javax.inject.Inject;

/**
 * 出车本地状态：听单设置按司机保存在 SP，其余为内存状态
 */
public class DutyLocalSource {

    /**
     * Key prefix joined with the driver uuid, e.g. "abc" gives "LISTENER_SETTING_abc", so drivers
     * on one device keep separate settings.
     */
    private static final String KEY_LISTENER_SETTING = "LISTENER_SETTING_";

    private final SP mSP;
    private boolean mIsOnDuty;
    private boolean mOrderOngoing;
    private boolean mPriceCheck;
    private boolean mCarpool;
    private boolean mHasOneCarpool;

    @Inject
    public DutyLocalSource(SP sp) {
        mSP = sp;
    }

    /**
     * 未保存过时返回一条空设置
     */
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        OrderListenerEntity entity = mSP.getObject(KEY_LISTENER_SETTING + driverUuid, OrderListenerEntity.class);
        // Callers never get null, so they can read fields without a check; the fresh object is not
        // saved.
        return entity == null ? new OrderListenerEntity() : entity;
    }

    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        mSP.putObject(KEY_LISTENER_SETTING + driverUuid, entity);
    }

    public boolean getIsOnDuty() {
        return mIsOnDuty;
    }

    public void setIsOnDuty(boolean isOnDuty) {
        mIsOnDuty = isOnDuty;
    }

    /**
     * 行程页或确认车费页打开期间为 true
     */
    public boolean getIsOrderOngoing() {
        // Example: leaving the trip screen clears only mOrderOngoing, so with the fare screen
        // still open this stays true until priceCheckDestory or homeResume.
        return mOrderOngoing || mPriceCheck;
    }

    public void homeResume() {
        mOrderOngoing = false;
        mPriceCheck = false;
    }

    public void orderOngoingCreate() {
        mOrderOngoing = true;
    }

    public void orderOngoingDestory() {
        mOrderOngoing = false;
    }

    public void priceCheckCreate() {
        mPriceCheck = true;
    }

    public void priceCheckDestory() {
        mPriceCheck = false;
    }

    public boolean isCarpool() {
        return mCarpool;
    }

    public void setCarpool(boolean carpool) {
        mCarpool = carpool;
    }

    public boolean isHasOneCarpool() {
        return mHasOneCarpool;
    }

    public void setHasOneCarpool(boolean hasOneCarpool) {
        mHasOneCarpool = hasOneCarpool;
    }
}
