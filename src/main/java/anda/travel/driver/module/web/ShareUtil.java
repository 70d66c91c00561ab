/*
 * Shares a title, text, link and image to one of four social platforms through ShareSDK, chosen by
 * a string type code. Each call initializes the SDK, registers WeChat and Moments credentials from
 * the app config when both are present, builds one set of share parameters, picks the platform,
 * attaches a listener that toasts the outcome, then starts the share.
 */
package anda.travel.driver.module.web;

import anda.travel.driver.configurl.ParseUtils;
import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareUtil {

    /**
     * Type "1" goes to WeChat, "2" to WeChat Moments, "3" to QQ and "4" to QZone; any other value
     * returns without sharing or showing a toast.
     */
    public static void shareToPlatform(Context context, String title, String text, String shareUrl, String imagePath, Bitmap bitmapImage, String type) {
        // Initialization comes first so that registering credentials and looking up platforms
        // below work against an initialized SDK.
        ShareSDK.initSDK(context);

        //初始化平台参数
        String wechatId = "4";
        String momentsId = "5";

        // Credentials are registered only when the config exists and both the app id and the
        // secret are non-empty; otherwise this call sets no WeChat dev info.
        if (ParseUtils.getInstance().getConfig() != null &&
                !TextUtils.isEmpty(ParseUtils.getInstance().getConfig().getWxAppid()) &&
                !TextUtils.isEmpty(ParseUtils.getInstance().getConfig().getWxAppsecret())) {

            HashMap<String, Object> wechat = new HashMap<>();
            wechat.put("Id", wechatId);
            wechat.put("SortId", "1");
            wechat.put("AppId", ParseUtils.getInstance().getConfig().getWxAppid());
            wechat.put("AppSecret", ParseUtils.getInstance().getConfig().getWxAppsecret());
            wechat.put("BypassApproval", "false");
            wechat.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, wechat);

            HashMap<String, Object> wechatMoments = new HashMap<>();
            wechatMoments.put("Id", momentsId);
            wechatMoments.put("SortId", "2");
            wechatMoments.put("AppId", ParseUtils.getInstance().getConfig().getWxAppid());
            wechatMoments.put("AppSecret", ParseUtils.getInstance().getConfig().getWxAppsecret());
            wechatMoments.put("BypassApproval", "false");
            wechatMoments.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, wechatMoments);
        }


        // The same parameters serve every platform, so shareUrl is used as the title link and the
        // image is given both as a path and as a bitmap.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(shareUrl);
        sp.setText(text);
        sp.setImageUrl(imagePath);
        sp.setImageData(bitmapImage);

        Platform platform = null;

        switch (type) {
            case "1":
                // Only the two WeChat cases set a webpage share type.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(shareUrl);
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "2":
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(shareUrl);
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "3":
                // No share type is set for QQ or QZone, unlike the WeChat cases.
                sp.setUrl(shareUrl);
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "4":
                sp.setUrl(shareUrl);
                platform = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        // An unmatched type leaves platform null, so the method returns quietly here.
        if (platform == null) {
            return;
        }

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.getInstance().show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.getInstance().show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.getInstance().show("取消分享");
            }
        });
        // The listener is attached before sharing, so its toasts report the outcome of this share.
        platform.share(sp);
    }
}
