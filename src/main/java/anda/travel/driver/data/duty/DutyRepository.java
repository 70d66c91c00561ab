/*
 * Front for on/off-duty and order-listening state: remote calls go through DutyRemoteSource and,
 * on each emitted value, update the duty flag kept by DutyLocalSource, while listener settings,
 * trip-screen flags and carpool flags are read and written locally only. The local flag changes
 * only when the caller subscribes and a value arrives, so an unsubscribed or failed call leaves it
 * as it was.
 */
package anda.travel.driver.data.duty;

import anda.travel.driver.data.duty.local.DutyLocalSource;
import anda.travel.driver.data.duty.remote.DutyRemoteSource;
import anda.travel.driver.data.entity.OrderListenerEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 出车/收车与听单设置
 */
@Singleton
public class DutyRepository {

    /**
     * Only the exact string "1" means on duty; any other status, including null, records off duty.
     */
    private static final String ON_DUTY = "1";

    private final DutyLocalSource mLocalSource;
    private final DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * 查询出车状态并记入本地；quiet 只影响调用方是否显示加载
     *
     * @return "1" 出车中
     */
    public Observable<String> reqDutyStatus(boolean quiet) {
        return mRemoteSource.reqDutyStatus()
                .doOnNext(status -> mLocalSource.setIsOnDuty(ON_DUTY.equals(status)));
    }

    public Observable<String> reqOnDuty(boolean isForce, String face) {
        // Whatever value comes back marks the driver on duty; the reply content is not checked.
        return mRemoteSource.reqOnDuty(isForce, face)
                .doOnNext(s -> mLocalSource.setIsOnDuty(true));
    }

    public Observable<String> reqOffDuty(boolean isPause) {
        // Likewise any reply, whatever isPause is, marks the driver off duty.
        return mRemoteSource.reqOffDuty(isPause)
                .doOnNext(s -> mLocalSource.setIsOnDuty(false));
    }

    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd, int carPoolType) {
        // Saves remotely only; the local OrderListenerEntity copy has to be written separately
        // through saveListenerSetting.
        return mRemoteSource.reqSaveListenerSetting(remindType, appointTimeStart, appointTimeEnd, carPoolType);
    }

    public Observable<String> isShowCarPool() {
        return mRemoteSource.isShowCarPool();
    }

    public OrderListenerEntity getListenerSetting(String driverUuid) {
        return mLocalSource.getListenerSetting(driverUuid);
    }

    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        mLocalSource.saveListenerSetting(driverUuid, entity);
    }

    /**
     * Memory only, so it reads false after a restart until reqDutyStatus or a duty call updates
     * it.
     */
    public boolean getIsOnDuty() {
        return mLocalSource.getIsOnDuty();
    }

    public void setIsOnDuty(boolean isOnDuty) {
        mLocalSource.setIsOnDuty(isOnDuty);
    }

    public boolean getIsOrderOngoing() {
        return mLocalSource.getIsOrderOngoing();
    }

    /**
     * Clears both the trip and fare-check flags at once, unlike the separate Destory calls.
     */
    public void homeResume() {
        mLocalSource.homeResume();
    }

    public void orderOngoingCreate() {
        mLocalSource.orderOngoingCreate();
    }

    public void orderOngoingDestory() {
        mLocalSource.orderOngoingDestory();
    }

    public void priceCheckCreate() {
        mLocalSource.priceCheckCreate();
    }

    public void priceCheckDestory() {
        mLocalSource.priceCheckDestory();
    }

    public boolean isCarpool() {
        return mLocalSource.isCarpool();
    }

    public void setCarpool(boolean carpool) {
        mLocalSource.setCarpool(carpool);
    }

    public boolean isHasOneCarpool() {
        return mLocalSource.isHasOneCarpool();
    }

    public void setHasOneCarpool(boolean hasOneCarpool) {
        mLocalSource.setHasOneCarpool(hasOneCarpool);
    }
}
