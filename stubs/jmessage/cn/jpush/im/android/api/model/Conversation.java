// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model): a single conversation kept in memory.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {

    /**
     * Held only in memory and lost when the process ends, unlike JMessage, which keeps
     * conversations on the device.
     */
    private static final Map<String, Conversation> conversations = new HashMap<>();

    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(UserInfo target) {
        this.target = target;
    }

    private static String key(String userName, String appKey) {
        return appKey + "/" + userName;
    }

    /**
     * @return null when no conversation with that user exists yet
     */
    public static synchronized Conversation getSingle(String userName, String appKey) {
        return conversations.get(key(userName, appKey));
    }

    /**
     * Returns the existing conversation with the user, or starts one.
     */
    public static synchronized Conversation createSingleConversation(String userName, String appKey) {
        Conversation conversation = conversations.get(key(userName, appKey));
        if (conversation == null) {
            conversation = new Conversation(new UserInfo(userName, appKey));
            conversations.put(key(userName, appKey), conversation);
        }
        return conversation;
    }

    public Message createSendMessage(MessageContent content) {
        return new Message(target, content);
    }

    public synchronized void addMessage(Message message) {
        messages.add(message);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /**
     * @return null when the conversation is empty
     */
    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public String getTitle() {
        return target.getNickname();
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    /**
     * Always 0: no other user writes to this stand-in.
     */
    public int getUnReadMsgCnt() {
        return 0;
    }
}
