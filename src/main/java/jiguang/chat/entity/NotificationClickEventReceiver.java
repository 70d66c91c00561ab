/*
 * Registers each new instance with JMessageClient from its constructor, so creating one is all it
 * takes to start receiving the chat SDK's events.
 */
package jiguang.chat.entity;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Receives the chat SDK's events for the lifetime of the app; made once at start.
 */
public class NotificationClickEventReceiver {

    public NotificationClickEventReceiver(Context context) {
        JMessageClient.registerEventReceiver(this);
    }
}
