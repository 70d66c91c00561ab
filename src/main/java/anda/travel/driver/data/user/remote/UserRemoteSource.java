/*
 * Network layer for the driver account: each method returns the Observable from DriverApi or
 * RootApi unchanged, adding no caching, retries, threading or local writes. UserRepository, which
 * wraps these calls, saves results such as the driver after login.
 */
package anda.travel.driver.data.user.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.RootApi;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.EvaluationEntity;
import anda.travel.driver.data.entity.FeedbackEntity;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.HtmlVersionEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.data.entity.ListenerCheckEntity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.entity.OrderRespEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.entity.TaskEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.data.entity.UserCenterMenuEntity;
import anda.travel.driver.data.entity.WarningEntity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.data.entity.WithdrawalRecordEntity;

import android.content.Context;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 司机远程数据：司机接口走 DriverApi，应用级接口（配置、升级、H5模板）走 RootApi
 */
public class UserRemoteSource {

    /**
     * Used for calls about the logged-in driver: login, passwords, bills, withdrawals, messages,
     * tasks, warnings and dispatch mode.
     */
    private final DriverApi mDriverApi;
    /**
     * Used only for app-wide calls: upgrade info, system config, and the H5 activity list and
     * versions.
     */
    private final RootApi mRootApi;
    private final Context mContext;

    @Inject
    public UserRemoteSource(DriverApi driverApi, RootApi rootApi, Context context) {
        mDriverApi = driverApi;
        mRootApi = rootApi;
        mContext = context;
    }

    public Observable<DriverEntity> login(String mobile, String password) {
        // Returns the driver entity as the server sends it; UserRepository stores it along with
        // its token.
        return mDriverApi.login(mobile, password);
    }

    public Observable<String> sendCode(String phone) {
        return mDriverApi.sendCode(phone);
    }

    public Observable<String> verifyCode(String phone, String code) {
        return mDriverApi.verifyCode(phone, code);
    }

    /**
     * Accepts any Map, so UserRepository can pass its HashMap straight through.
     */
    public Observable<DriverEntity> checkAndLogin(Map<String, String> params) {
        return mDriverApi.checkAndLogin(params);
    }

    public Observable<String> verifyIdentity(String mobile, String idcard) {
        return mDriverApi.verifyIdentity(mobile, idcard);
    }

    public Observable<String> resetPassword(String mobile, String code, String idcard, String password) {
        return mDriverApi.resetPassword(mobile, code, idcard, password);
    }

    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return mDriverApi.resetPw(newPwd, oldPwd);
    }

    public Observable<String> checkPwd(String oldPwd) {
        return mDriverApi.checkPwd(oldPwd);
    }

    public Observable<String> reqLogout() {
        // Maps to the API's logout call; no local state is touched here.
        return mDriverApi.logout();
    }

    public Observable<DriverEntity> getUserInfo() {
        // UserRepository merges this result with the locally stored driver before saving it.
        return mDriverApi.getUserInfo();
    }

    public Observable<UserCenterMenuEntity> drvCenterMenu() {
        return mDriverApi.drvCenterMenu();
    }

    public Observable<EvaluationEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    public Observable<AssessmentEntity> reqAssessment(String startDate, String endDate) {
        return mDriverApi.reqAssessment(startDate, endDate);
    }

    public Observable<BillEntity> reqBills(int page, int mode, String startDate, String endDate, String type) {
        // All five filters go to the server unchanged; page, mode and type are not checked here.
        return mDriverApi.reqBills(page, mode, startDate, endDate, type);
    }

    public Observable<List<WithdrawalRecordEntity>> withdrawalRecord(int page) {
        return mDriverApi.withdrawalRecord(page);
    }

    public Observable<WithdrawalRecordEntity> withdrawalDetail(String cashUuid) {
        return mDriverApi.withdrawalDetail(cashUuid);
    }

    public Observable<CashSettingEntity> getCashSetting() {
        return mDriverApi.getCashSetting();
    }

    public Observable<List<BankEntity>> reqBankList() {
        return mDriverApi.reqBankList();
    }

    public Observable<List<WithdrawRuleEntity>> reqWithdrawRules() {
        return mDriverApi.reqWithdrawRules();
    }

    public Observable<String> withdrawal(double amount, String bankName, String cardNo) {
        // The amount is sent as a double with no rounding or validation.
        return mDriverApi.withdrawal(amount, bankName, cardNo);
    }

    public Observable<List<FeedbackEntity>> getFeedbacks(int page) {
        return mDriverApi.getFeedbacks(page);
    }

    public Observable<String> addFeedback(String content) {
        return mDriverApi.addFeedback(content);
    }

    public Observable<List<AndaMessageEntity>> reqMessages(int page) {
        return mDriverApi.reqMessages(page);
    }

    public Observable<String> readMessage(String uuid) {
        return mDriverApi.readMessage(uuid);
    }

    public Observable<List<NoticeEntity>> reqNoticeList(int page) {
        return mDriverApi.reqNoticeList(page);
    }

    public Observable<List<TaskEntity>> reqTaskList() {
        return mDriverApi.reqTaskList();
    }

    public Observable<TaskEntity> reqTaskDetail(String taskUuid) {
        return mDriverApi.reqTaskDetail(taskUuid);
    }

    public Observable<ListenerCheckEntity> listenerCheck() {
        return mDriverApi.listenerCheck();
    }

    public Observable<InviteCountEntity> getInviteCount(String activityUuid) {
        return mDriverApi.getInviteCount(activityUuid);
    }

    public Observable<WarningEntity> getWarning() {
        return mDriverApi.getWarning();
    }

    public Observable<String> warnCallback(String status, String warnUuid) {
        return mDriverApi.warnCallback(status, warnUuid);
    }

    public Observable<String> setDispatchOrderMode(int type) {
        // The chosen mode is only sent to the server; nothing is stored locally.
        return mDriverApi.setDispatchOrderMode(type);
    }

    public Observable<OrderRespEntity> recording(Map<String, String> params) {
        // The keys in params are not checked here; whatever the caller collected is sent.
        return mDriverApi.recording(params);
    }

    public Observable<UpgradeEntity> getUpgradeInfo(String type) {
        // From here on, every call goes to RootApi rather than DriverApi.
        return mRootApi.getUpgradeInfo(type);
    }

    public Observable<SysConfigEntity> sysConfig() {
        return mRootApi.sysConfig();
    }

    public Observable<List<HtmlActEntity>> reqActHtmlList() {
        return mRootApi.reqActHtmlList();
    }

    public Observable<HtmlVersionEntity> reqActHtmlVersion(String versionNo, String uuid) {
        // Both the version number and the uuid are passed through, and the returned module is not
        // stored here.
        return mRootApi.reqActHtmlVersion(versionNo, uuid);
    }
}
