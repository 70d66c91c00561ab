// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): WeChat is never installed, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always false, where the WeChat SDK returns true once registration succeeds.
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "WeChat is not installed; payment request not sent");
                return false;
            }
        };
    }
}
