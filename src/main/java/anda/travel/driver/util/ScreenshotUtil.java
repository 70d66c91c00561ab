/*
 * Captures the whole scrollable content of a WebView into one bitmap, and shares an image through
 * ShareSDK to WeChat friends, WeChat Moments, QQ or QZone. captureFullPage works on its own.
 * shareImage first registers the WeChat platforms from the app configuration held by ParseUtils,
 * then builds share parameters for the chosen platform, and reports success, failure or
 * cancellation with a toast.
 */
package anda.travel.driver.util;

import anda.travel.driver.configurl.ParseUtils;
import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 截屏工具类
 */
public class ScreenshotUtil {
    /**
     * Values accepted for shareImage's sharePlatform argument; any other value makes it return
     * without sharing.
     */
    public static final String SHARE_WECHAT = "1";//微信好友
    public static final String SHARE_WECHAT_MOMENTS = "2";//朋友圈
    public static final String SHARE_QQ = "3";//qq好友
    public static final String SHARE_QZONE = "4";//qq空间

    public static Bitmap captureFullPage(WebView webView) {
        // 获取所有HTML内容的高度
        int contentHeight = (int) (webView.getContentHeight() * webView.getScale());
        // 获取WebView可见区域的宽度与高度
        int webviewWidth = webView.getWidth();
        int webviewHeight = webView.getHeight();
        // 创建一个空的图片，宽度为WebView的宽度，高度为所有HTML内容的高度
        Bitmap bitmap = Bitmap.createBitmap(webviewWidth, contentHeight,
                Bitmap.Config.RGB_565);
        // 创建一个空的画布
        Canvas canvas = new Canvas(bitmap);
        // 绘制的上边缘位置，从底部开始逐屏向上绘制
        int top = contentHeight;
        // Example with content 2000 and view height 800: the bands drawn are 1200–2000, then
        // 400–1200, then 0–800, the last clamped to the top so it overlaps the previous band. The
        // WebView is left scrolled to the top.
        while (top > 0) {
            if (top < webviewHeight) {
                // 剩余的高度不足一屏，从顶部开始绘制
                top = 0;
            } else {
                // 向上移动一屏
                top = top - webviewHeight;
            }
            // 保存画布状态
            canvas.save();
            // 裁切画布
            canvas.clipRect(0, top, webviewWidth, top + webviewHeight);
            // 滚动到要绘制的位置
            webView.scrollTo(0, top);
            // 绘制被裁切的内容
            webView.draw(canvas);
            // 绘制完成后，恢复画布状态
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * 分享图片
     *
     * @param context      上下文
     * @param picSavedPath 本地图片路径
     * @param sharePlatform 分享平台，取值见 SHARE_WECHAT 等常量
     */
    public static void shareImage(Context context, String picSavedPath, String title, Bitmap bitmap,String sharePlatform) {
        ShareSDK.initSDK(context);
        //微信得先向第三方平台注册
        if (ParseUtils.getInstance().getConfig() != null && !TextUtils.isEmpty(ParseUtils.getInstance().getConfig().getWxAppid()) && !TextUtils.isEmpty(ParseUtils.getInstance().getConfig().getWxAppsecret())) {
            //微信好友
            HashMap<String, Object> hashMap_wx = new HashMap<>();
            hashMap_wx.put("Id", "4");
            hashMap_wx.put("SortId", "1");
            hashMap_wx.put("AppId", ParseUtils.getInstance().getConfig().getWxAppid());//第三方平台appid
            hashMap_wx.put("AppSecret", ParseUtils.getInstance().getConfig().getWxAppsecret());//第三方平台appsecret
            hashMap_wx.put("BypassApproval", "false");
            hashMap_wx.put("Enable", "true");
            // 初始化微信分享通道
            ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap_wx);
            //朋友圈
            HashMap<String, Object> hashMap_wx_friend = new HashMap<>();
            hashMap_wx_friend.put("Id", "5");
            hashMap_wx_friend.put("SortId", "2");
            hashMap_wx_friend.put("AppId", ParseUtils.getInstance().getConfig().getWxAppid());
            hashMap_wx_friend.put("AppSecret", ParseUtils.getInstance().getConfig().getWxAppsecret());
            hashMap_wx_friend.put("BypassApproval", "false");
            hashMap_wx_friend.put("Enable", "true");
            // 初始化朋友圈分享通道
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap_wx_friend);
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // The local image path is set for every platform; WeChat targets also get the bitmap as
        // image data, while QQ and QZone get the title instead.
        sp.setImagePath(picSavedPath);
        Platform platform = null;
        // sharePlatform must not be null, since switching on a null String throws
        // NullPointerException.
        switch (sharePlatform){
            case SHARE_WECHAT:
                // 图片分享
                sp.setShareType(2);
                sp.setImageData(bitmap);
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case SHARE_WECHAT_MOMENTS:
                // 图片分享
                sp.setShareType(2);
                sp.setImageData(bitmap);
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case SHARE_QQ:
                sp.setTitle(title);
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case SHARE_QZONE:
                sp.setTitle(title);
                platform = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        // An unmatched sharePlatform leaves platform null, so nothing is shared and no toast is
        // shown.
        if (platform == null) {
            return;
        }

        // Each callback only shows a toast; the result map and the error are not inspected.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                ToastUtil.getInstance().show("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtil.getInstance().show("分享失败");

            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtil.getInstance().show("取消分享");

            }
        });

        platform.share(sp);
    }


}
