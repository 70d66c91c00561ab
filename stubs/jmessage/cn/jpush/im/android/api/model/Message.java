// Stand-in for JMessage's Message (cn.jpush.im.android.api.model): a message in a single conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;

public class Message {

    private final UserInfo targetInfo;
    private final MessageContent content;

    public Message(UserInfo targetInfo, MessageContent content) {
        this.targetInfo = targetInfo;
        this.content = content;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    /**
     * @return the other user's UserInfo
     */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }
}
