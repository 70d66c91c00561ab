// Stand-in for JMessage's MessageReceiptStatusChangeEvent (cn.jpush.im.android.api.event): the other user read messages.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

public class MessageReceiptStatusChangeEvent {

    private final Conversation conversation;

    public MessageReceiptStatusChangeEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
