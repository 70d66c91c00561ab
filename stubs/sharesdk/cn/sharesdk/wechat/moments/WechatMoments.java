// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments): its name only.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
