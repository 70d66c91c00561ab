/*
 * Declares the driver-account calls as Retrofit POST endpoints, each returning an RxJava 1
 * Observable of the decoded response. Methods with @Field or @FieldMap parameters carry
 * @FormUrlEncoded, since Retrofit accepts those parameter kinds only on a form-encoded request;
 * calls with no parameters send an empty POST body. The two upload calls are multipart instead,
 * pairing a text part with a file part. Paths have no leading slash, so they resolve under the
 * base URL of the Retrofit instance that creates this interface.
 */
package anda.travel.driver.api;

import java.util.List;
import java.util.Map;

import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.EvaluationEntity;
import anda.travel.driver.data.entity.FeedbackEntity;
import anda.travel.driver.data.entity.HomeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.data.entity.ListenerCheckEntity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.entity.OrderRespEntity;
import anda.travel.driver.data.entity.TaskEntity;
import anda.travel.driver.data.entity.UserCenterMenuEntity;
import anda.travel.driver.data.entity.WarningEntity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.data.entity.WithdrawalRecordEntity;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * 司机端接口
 */
public interface DriverApi {

    @FormUrlEncoded
    @POST("login")
    Observable<DriverEntity> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("sendCode")
    Observable<String> sendCode(@Field("mobile") String mobile);

    /**
     * The code parameter goes out under the form name identifyCode.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    Observable<String> verifyCode(@Field("mobile") String mobile, @Field("identifyCode") String code);

    /**
     * Each map entry becomes one form field; Retrofit refuses to build the request if a key or
     * value is null.
     */
    @FormUrlEncoded
    @POST("checkAndLogin")
    Observable<DriverEntity> checkAndLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("verifyIdentity")
    Observable<String> verifyIdentity(@Field("mobile") String mobile, @Field("idcard") String idcard);

    /**
     * Uses the same mobile and identifyCode field names as verifyCode, plus idcard and the new
     * password.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<String> resetPassword(@Field("mobile") String mobile, @Field("identifyCode") String code,
                                     @Field("idcard") String idcard, @Field("password") String password);

    /**
     * The new password comes first in the signature; both are Strings, so swapped arguments are
     * not caught at compile time.
     */
    @FormUrlEncoded
    @POST("resetPw")
    Observable<String> resetPw(@Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd);

    @FormUrlEncoded
    @POST("checkPwd")
    Observable<String> checkPwd(@Field("oldPwd") String oldPwd);

    @POST("logout")
    Observable<String> logout();

    @POST("getUserInfo")
    Observable<DriverEntity> getUserInfo();

    @POST("drvCenterMenu")
    Observable<UserCenterMenuEntity> drvCenterMenu();

    @POST("getEvaluates")
    Observable<EvaluationEntity> getEvaluates();

    /**
     * Dates are plain strings sent unchanged, so the caller formats them as the server expects.
     */
    @FormUrlEncoded
    @POST("reqAssessment")
    Observable<AssessmentEntity> reqAssessment(@Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * Ints are sent as decimal text, and a null String field is left out of the form, so type may
     * be omitted.
     */
    @FormUrlEncoded
    @POST("reqBills")
    Observable<BillEntity> reqBills(@Field("page") int page, @Field("mode") int mode,
                                    @Field("startDate") String startDate, @Field("endDate") String endDate,
                                    @Field("type") String type);

    /**
     * Paged lists take the page number as a form field, and the response decodes straight into a
     * List.
     */
    @FormUrlEncoded
    @POST("withdrawalRecord")
    Observable<List<WithdrawalRecordEntity>> withdrawalRecord(@Field("page") int page);

    @FormUrlEncoded
    @POST("withdrawalDetail")
    Observable<WithdrawalRecordEntity> withdrawalDetail(@Field("cashUuid") String cashUuid);

    @POST("getCashSetting")
    Observable<CashSettingEntity> getCashSetting();

    @POST("reqBankList")
    Observable<List<BankEntity>> reqBankList();

    @POST("reqWithdrawRules")
    Observable<List<WithdrawRuleEntity>> reqWithdrawRules();

    /**
     * amount is sent as Double's text form, e.g. 100.0 as "100.0" and 1.0E7 in exponent form, so
     * callers pass amounts in a range that prints plainly.
     */
    @FormUrlEncoded
    @POST("withdrawal")
    Observable<String> withdrawal(@Field("amount") double amount, @Field("bankName") String bankName,
                                  @Field("cardNo") String cardNo);

    @FormUrlEncoded
    @POST("getFeedbacks")
    Observable<List<FeedbackEntity>> getFeedbacks(@Field("page") int page);

    @FormUrlEncoded
    @POST("addFeedback")
    Observable<String> addFeedback(@Field("content") String content);

    @FormUrlEncoded
    @POST("reqMessages")
    Observable<List<AndaMessageEntity>> reqMessages(@Field("page") int page);

    @FormUrlEncoded
    @POST("readMessage")
    Observable<String> readMessage(@Field("uuid") String uuid);

    @FormUrlEncoded
    @POST("reqNoticeList")
    Observable<List<NoticeEntity>> reqNoticeList(@Field("page") int page);

    @POST("reqTaskList")
    Observable<List<TaskEntity>> reqTaskList();

    @FormUrlEncoded
    @POST("reqTaskDetail")
    Observable<TaskEntity> reqTaskDetail(@Field("taskUuid") String taskUuid);

    @POST("listenerCheck")
    Observable<ListenerCheckEntity> listenerCheck();

    @FormUrlEncoded
    @POST("getInviteCount")
    Observable<InviteCountEntity> getInviteCount(@Field("activityUuid") String activityUuid);

    @POST("reqHomePage")
    Observable<HomeEntity> reqHomePage();

    @POST("getWarning")
    Observable<WarningEntity> getWarning();

    @FormUrlEncoded
    @POST("warnCallback")
    Observable<String> warnCallback(@Field("status") String status, @Field("warnUuid") String warnUuid);

    @FormUrlEncoded
    @POST("setDispatchOrderMode")
    Observable<String> setDispatchOrderMode(@Field("type") int type);

    /**
     * The caller chooses every form field through the map.
     */
    @FormUrlEncoded
    @POST("recording")
    Observable<OrderRespEntity> recording(@FieldMap Map<String, String> params);

    @POST("reqDutyStatus")
    Observable<String> reqDutyStatus();

    /**
     * Booleans are sent as the text true or false; a null face is left out of the form.
     */
    @FormUrlEncoded
    @POST("reqOnDuty")
    Observable<String> reqOnDuty(@Field("isForce") boolean isForce, @Field("face") String face);

    @FormUrlEncoded
    @POST("reqOffDuty")
    Observable<String> reqOffDuty(@Field("isPause") boolean isPause);

    /**
     * Times are strings and the two type codes are ints, sent as decimal text.
     */
    @FormUrlEncoded
    @POST("reqSaveListenerSetting")
    Observable<String> reqSaveListenerSetting(@Field("remindType") int remindType,
                                              @Field("appointTimeStart") String appointTimeStart,
                                              @Field("appointTimeEnd") String appointTimeEnd,
                                              @Field("carPoolType") int carPoolType);

    @POST("isShowCarPool")
    Observable<String> isShowCarPool();

    @Multipart
    @POST("uploadAnalyzeFile")
    Observable<String> uploadAnalyzeFile(@Part("orderUuid") RequestBody orderUuid, @Part MultipartBody.Part file);

    /**
     * Same shape as uploadAnalyzeFile, with fileName as the named text part.
     */
    @Multipart
    @POST("uploadLogFile")
    Observable<String> uploadLogFile(@Part("fileName") RequestBody fileName, @Part MultipartBody.Part file);
}
