/*
 * Starts a WeChat Pay request from order payment data. getInstance must run before pay because it
 * sets the shared context, API handle and request. Each call replaces those three, while the
 * instance itself is created only once under double-checked locking. pay copies the WxpayInfo
 * fields into the shared PayReq, records the app id in AppConfig, registers it with the API and
 * sends the request.
 */
package anda.travel.driver.module.pay;

import anda.travel.driver.common.AppConfig;
import anda.travel.driver.data.entity.WxpayInfo;
import anda.travel.utils.Logger;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayUtils {

    private static IWXAPI wxApi;
    private static WxPayUtils instance;
    private static Context appContext;
    static PayReq payRequest;
    private WxpayInfo payInfo;

    public static WxPayUtils getInstance(Context context) {
        appContext = context;
        wxApi = WXAPIFactory.createWXAPI(appContext, null);
        payRequest = new PayReq();
        if (instance == null) {
            synchronized (WxPayUtils.class) {
                if (instance == null) {
                    instance = new WxPayUtils();
                }
            }
        }
        return instance;
    }

    private void sendPayRequest(WxpayInfo info) {
        AppConfig.wxAppId = info.getAppid(); //记录下APPID
        wxApi.registerApp(AppConfig.wxAppId);
        wxApi.sendReq(payRequest);
    }

    public void pay(WxpayInfo payInfo) {
        // A null payInfo is logged and ignored, and nothing is sent.
        if (payInfo == null) {
            Logger.d("WxPayUtils--传入的WxpayInfo为空");
            return;
        }
        this.payInfo = payInfo;
        // The request must be filled before sending, because sendPayRequest sends payRequest as it
        // stands.
        fillPayRequest();
        sendPayRequest(payInfo);
    }



    private void fillPayRequest() {
        payRequest.appId = payInfo.getAppid();
        payRequest.partnerId = payInfo.getPartnerid();
        payRequest.prepayId = payInfo.getPrepayid();
        payRequest.packageValue = payInfo.getPkg();
        payRequest.nonceStr = payInfo.getNoncestr();
        payRequest.timeStamp = payInfo.getTimestamp();
        payRequest.sign = payInfo.getSign();
    }


}
