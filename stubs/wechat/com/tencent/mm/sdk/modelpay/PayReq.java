// Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay): the fields of a payment request.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
