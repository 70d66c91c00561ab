// Stand-in for JMessage's MessageContent (cn.jpush.im.android.api.content): the body of a message, with string extras.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    private final Map<String, String> extras = new HashMap<>();

    public abstract ContentType getContentType();

    public String getStringExtra(String key) {
        // Always null: this stub cannot set extras.
        return extras.get(key);
    }
}
