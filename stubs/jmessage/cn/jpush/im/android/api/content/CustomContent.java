// Stand-in for JMessage's CustomContent (cn.jpush.im.android.api.content): a message of named values.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {

    private final Map<String, Boolean> booleanValues = new HashMap<>();

    /**
     * Only booleans here; JMessage's CustomContent also holds strings and numbers.
     */
    public void setBooleanValue(String key, Boolean value) {
        booleanValues.put(key, value);
    }

    /**
     * @return null when no value of that name was set
     */
    public Boolean getBooleanValue(String key) {
        return booleanValues.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
