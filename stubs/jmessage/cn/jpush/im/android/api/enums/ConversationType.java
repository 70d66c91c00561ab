// Stand-in for JMessage's ConversationType (cn.jpush.im.android.api.enums).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    /**
     * Only single here; JMessage also has group and chatroom.
     */
    single
}
