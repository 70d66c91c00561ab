// Stand-in for JMessage's ContentType (cn.jpush.im.android.api.enums).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file, video, eventNotification, custom, prompt
}
