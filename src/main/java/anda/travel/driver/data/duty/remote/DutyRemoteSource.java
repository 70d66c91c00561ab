/*
 * Thin remote layer for duty and order-listening calls: each method passes its arguments unchanged
 * to DriverApi and returns that Observable, leaving local state to DutyRepository.
 */
package anda.travel.driver.data.duty.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.Observable;

public class DutyRemoteSource {

    private final DriverApi mDriverApi;
    private final UserRepository mUserRepository;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, UserRepository userRepository) {
        mDriverApi = driverApi;
        mUserRepository = userRepository;
    }

    /**
     * @return "1" 出车中
     */
    public Observable<String> reqDutyStatus() {
        return mDriverApi.reqDutyStatus();
    }

    /**
     * @param isForce 强制出车
     * @param face    人脸照片（JPEG 的 Base64），可为 null
     */
    public Observable<String> reqOnDuty(boolean isForce, String face) {
        return mDriverApi.reqOnDuty(isForce, face);
    }

    /**
     * isPause is forwarded as given; this layer neither interprets it nor retries.
     */
    public Observable<String> reqOffDuty(boolean isPause) {
        return mDriverApi.reqOffDuty(isPause);
    }

    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd, int carPoolType) {
        // The two appointment time strings and carPoolType are sent untouched, with no format or
        // range check here.
        return mDriverApi.reqSaveListenerSetting(remindType, appointTimeStart, appointTimeEnd, carPoolType);
    }

    /**
     * @return "1" 可接拼车单
     */
    public Observable<String> isShowCarPool() {
        return mDriverApi.isShowCarPool();
    }
}
