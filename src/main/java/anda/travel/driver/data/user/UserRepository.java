/*
 * Single entry point through which screens read and change the driver's account: server calls go
 * through UserRemoteSource, while login state, settings and location go through UserLocalSource.
 * Calls that change who is logged in chain a local write onto the remote Observable with doOnNext
 * or doOnTerminate, so the local copy is updated as the result passes to subscribers. Threading is
 * left to the caller. mSP is handed out unchanged through getSP.
 */
package anda.travel.driver.data.user;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.EvaluationEntity;
import anda.travel.driver.data.entity.FeedbackEntity;
import anda.travel.driver.data.entity.HomeEntity;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.HtmlVersionEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.data.entity.ListenerCheckEntity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.OrderRespEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.entity.TaskEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.data.entity.UserCenterMenuEntity;
import anda.travel.driver.data.entity.WarningEntity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.data.entity.WithdrawalRecordEntity;
import anda.travel.driver.data.user.local.UserLocalSource;
import anda.travel.driver.data.user.remote.UserRemoteSource;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.utils.SP;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 司机数据仓库：登录态与设置在本地，其余请求服务端
 */
@Singleton
public class UserRepository {

    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    private final SP mSP;
    /**
     * Only reqHomePage calls this directly; every other driver endpoint is reached through
     * mRemoteSource.
     */
    private final DriverApi mDriverApi;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp, DriverApi driverApi) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
        mDriverApi = driverApi;
    }

    public SP getSP() {
        return mSP;
    }

    /* ---------- 登录 ---------- */

    public boolean isLogin() {
        // True only when a non-empty token is stored and a driver record can be loaded.
        return mLocalSource.isLogin();
    }

    public Observable<DriverEntity> login(String mobile, String password) {
        // doOnNext stores the driver, and its token when non-empty, before the subscriber's onNext
        // runs, so isLogin is already true inside that callback. A failed request stores nothing.
        return mRemoteSource.login(mobile, password).doOnNext(mLocalSource::saveDriver);
    }

    public Observable<String> sendCode(String phone) {
        return mRemoteSource.sendCode(phone);
    }

    public Observable<String> verifyCode(String phone, String code) {
        return mRemoteSource.verifyCode(phone, code);
    }

    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> params) {
        // Same local save as login: the driver returned by this endpoint becomes the logged-in
        // driver.
        return mRemoteSource.checkAndLogin(params).doOnNext(mLocalSource::saveDriver);
    }

    public Observable<String> verifyIdentity(String mobile, String idcard) {
        return mRemoteSource.verifyIdentity(mobile, idcard);
    }

    /**
     * 忘记密码：凭短信验证码和身份证号设置新密码
     */
    public Observable<String> resetPassword(String mobile, String code, String idcard, String password) {
        return mRemoteSource.resetPassword(mobile, code, idcard, password);
    }

    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return mRemoteSource.resetPw(newPwd, oldPwd);
    }

    public Observable<String> checkPwd(String oldPwd) {
        return mRemoteSource.checkPwd(oldPwd);
    }

    /**
     * 通知服务端退出；请求无论成败都清除本地登录态
     */
    public Observable<String> reqLogout() {
        // doOnTerminate runs on onCompleted or onError; if the subscriber unsubscribes before the
        // request ends, the local logout does not run.
        return mRemoteSource.reqLogout().doOnTerminate(mLocalSource::logout);
    }

    public void logout() {
        // Clears only local state; the server is not told.
        mLocalSource.logout();
    }

    /* ---------- 司机信息 ---------- */

    public Observable<DriverEntity> getUserInfo() {
        // Always goes to the server with no cache check, and each success overwrites the stored
        // driver.
        return getUserInfoFromRemote();
    }

    /**
     * 服务端返回的司机信息不带 token，沿用本地保存的 token
     */
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return mRemoteSource.getUserInfo().doOnNext(driver -> {
            DriverEntity local = mLocalSource.getDriver();
            // Only a null token is replaced: a remote driver carrying an empty string keeps it,
            // and saveDriver then leaves the stored token key as it was because it skips empty
            // tokens.
            if (driver.token == null && local != null) {
                driver.token = local.token;
            }
            // Saving after the token copy keeps the persisted driver object in step with the token
            // stored for requests.
            mLocalSource.saveDriver(driver);
        });
    }

    public DriverEntity getUserInfoFromLocal() {
        return mLocalSource.getDriver();
    }

    public String getUserUuid() {
        DriverEntity driver = mLocalSource.getDriver();
        // Null when no driver is cached in memory or in SP, for example after logout.
        return driver == null ? null : driver.uuid;
    }

    public String getLocalDriverUuid() {
        return getUserUuid();
    }

    public boolean getIsDependDriver() {
        DriverEntity driver = mLocalSource.getDriver();
        // isDepend is boxed: null counts as false, and only exactly 1 returns true, so 0 or 2
        // return false.
        return driver != null && driver.isDepend != null && driver.isDepend == 1;
    }

    public DriverEntity getTempDriverEntity() {
        // The temp driver lives only in a field of the local source and is never written to SP.
        return mLocalSource.getTempDriverEntity();
    }

    public void setTempDriverEntity(DriverEntity entity) {
        mLocalSource.setTempDriverEntity(entity);
    }

    public Observable<UserCenterMenuEntity> drvCenterMenu() {
        return mRemoteSource.drvCenterMenu();
    }

    public Observable<EvaluationEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    public Observable<AssessmentEntity> reqAssessment(String startDate, String endDate) {
        return mRemoteSource.reqAssessment(startDate, endDate);
    }

    public Observable<BillEntity> reqBills(int page, int mode, String startDate, String endDate, String type) {
        return mRemoteSource.reqBills(page, mode, startDate, endDate, type);
    }

    /**
     * Forwards to withdrawalRecord on the remote source with the page number unchanged.
     */
    public Observable<List<WithdrawalRecordEntity>> widthdrawalRecord(int page) {
        return mRemoteSource.withdrawalRecord(page);
    }

    public Observable<WithdrawalRecordEntity> withdrawalDetail(String cashUuid) {
        return mRemoteSource.withdrawalDetail(cashUuid);
    }

    public Observable<CashSettingEntity> getCashSetting() {
        return mRemoteSource.getCashSetting();
    }

    public Observable<List<BankEntity>> reqBankList() {
        return mRemoteSource.reqBankList();
    }

    public Observable<List<WithdrawRuleEntity>> reqWithdrawRules() {
        return mRemoteSource.reqWithdrawRules();
    }

    public Observable<String> withdrawal(double amount, String bankName, String cardNo) {
        return mRemoteSource.withdrawal(amount, bankName, cardNo);
    }

    public Observable<List<FeedbackEntity>> getFeedbacks(int page) {
        return mRemoteSource.getFeedbacks(page);
    }

    public Observable<String> addFeedback(String content) {
        return mRemoteSource.addFeedback(content);
    }

    public Observable<List<AndaMessageEntity>> reqMessages(int page) {
        return mRemoteSource.reqMessages(page);
    }

    public Observable<String> readMessage(String uuid) {
        return mRemoteSource.readMessage(uuid);
    }

    public Observable<List<NoticeEntity>> reqNoticeList(int page) {
        return mRemoteSource.reqNoticeList(page);
    }

    public Observable<List<TaskEntity>> reqTaskList() {
        return mRemoteSource.reqTaskList();
    }

    public Observable<TaskEntity> reqTaskDetail(String taskUuid) {
        return mRemoteSource.reqTaskDetail(taskUuid);
    }

    /**
     * 听单自检：服务端所见的出车、长连接、出车时段、车辆与听单模式
     */
    public Observable<ListenerCheckEntity> listenerCheck() {
        return mRemoteSource.listenerCheck();
    }

    public Observable<InviteCountEntity> getInviteCount(String activityUuid) {
        return mRemoteSource.getInviteCount(activityUuid);
    }

    public Observable<WarningEntity> getWarning() {
        return mRemoteSource.getWarning();
    }

    public Observable<String> warnCallback(String status, String warnUuid) {
        return mRemoteSource.warnCallback(status, warnUuid);
    }

    public Observable<HomeEntity> reqHomePage() {
        // Bypasses mRemoteSource and calls the API directly; nothing is stored locally.
        return mDriverApi.reqHomePage();
    }

    /* ---------- 应用配置 ---------- */

    public Observable<UpgradeEntity> getUpgradeInfo(String type) {
        return mRemoteSource.getUpgradeInfo(type);
    }

    public Observable<SysConfigEntity> sysConfig() {
        // The config reaches the SysConfigUtils singleton before subscribers receive it, so code
        // reading SysConfigUtils inside onNext already sees the new values.
        return mRemoteSource.sysConfig().doOnNext(SysConfigUtils.getInstance()::setConfig);
    }

    public Observable<List<HtmlActEntity>> reqActHtmlList() {
        return mRemoteSource.reqActHtmlList();
    }

    public Observable<HtmlVersionEntity> reqActHtmlVersion(String versionNo, String uuid) {
        return mRemoteSource.reqActHtmlVersion(versionNo, uuid);
    }

    public HtmlVersionEntity getHtmlModule() {
        // Returns whatever was last passed to setHtmlModule; reqActHtmlVersion does not fill it.
        return mLocalSource.getHtmlModule();
    }

    public void setHtmlModule(HtmlVersionEntity entity) {
        mLocalSource.setHtmlModule(entity);
    }

    /* ---------- 派单模式 ---------- */

    public Observable<String> setDispatchOrderMode(int type) {
        return mRemoteSource.setDispatchOrderMode(type);
    }

    @SuppressWarnings("unchecked")
    public Observable<OrderRespEntity> recording(HashMap<?, ?> deviceParams) {
        // The cast is unchecked, so the map passes on as is; the caller must put only String keys
        // and values in it.
        return mRemoteSource.recording((Map<String, String>) deviceParams);
    }

    public Integer getOrderRespTime() {
        // Null when no response time has been saved yet.
        return mLocalSource.getOrderRespTime();
    }

    public void setOrderRespTime(int seconds) {
        mLocalSource.setOrderRespTime(seconds);
    }

    public int getNavVoiceMode() {
        return mLocalSource.getNavVoiceMode();
    }

    public void setNavVoiceMode(int mode) {
        mLocalSource.setNavVoiceMode(mode);
    }

    /* ---------- 位置 ---------- */

    public LatLng getLatLng() {
        // Null until a position has been saved; it is rebuilt from a stored comma-joined string.
        return mLocalSource.getLatLng();
    }

    public void saveLatLng(LatLng latLng) {
        mLocalSource.saveLatLng(latLng);
    }

    public String getProvince() {
        return mLocalSource.getProvince();
    }

    public void saveProvince(String province) {
        mLocalSource.saveProvince(province);
    }

    public String getCity() {
        return mLocalSource.getCity();
    }

    public void saveCity(String city) {
        mLocalSource.saveCity(city);
    }

    public LocationEntity getCurrentLocation() {
        // In memory only, like the temp driver; it is not written to SP.
        return mLocalSource.getCurrentLocation();
    }

    public void setCurrentLocation(LocationEntity location) {
        mLocalSource.setCurrentLocation(location);
    }

    public List<AddressVO> getHistoryAddr() {
        // Read straight from the LitePal table; this class never adds entries to it.
        return mLocalSource.getHistoryAddr();
    }

    /* ---------- 设置 ---------- */

    public boolean isVolumeOff() {
        return mLocalSource.isVolumeOff();
    }

    public void setVolumeOff(boolean volumeOff) {
        mLocalSource.setVolumeOff(volumeOff);
    }

    public boolean isPushOff() {
        return mLocalSource.isPushOff();
    }

    public void setPushOff(boolean pushOff) {
        mLocalSource.setPushOff(pushOff);
    }

    public boolean isReportAll() {
        return mLocalSource.isReportAll();
    }

    public void setReportAll(boolean reportAll) {
        mLocalSource.setReportAll(reportAll);
    }

    public boolean isOnSetting() {
        // A memory-only flag, unlike the neighbouring settings, which are kept in SP.
        return mLocalSource.isOnSetting();
    }

    public void setIsOnSetting(boolean isOnSetting) {
        mLocalSource.setIsOnSetting(isOnSetting);
    }

    public boolean getScreenStatue() {
        return mLocalSource.getScreenStatue();
    }

    public void setScreenStatue(boolean status) {
        mLocalSource.setScreenStatue(status);
    }

    public int getMileType() {
        return mLocalSource.getMileType();
    }

    public boolean getDebugEmulator() {
        return mLocalSource.getDebugEmulator();
    }
}
