/*
 * Immutable conversation-change messages. The only constructor is private, so an Event is made
 * solely through Builder, which gathers both values and copies them into final fields at build().
 */
package jiguang.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A conversation change, posted on EventBus.
 */
public class Event {

    private final EventType type;
    private final Conversation conversation;

    private Event(Builder builder) {
        this.type = builder.type;
        this.conversation = builder.conversation;
    }

    public static class Builder {

        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * Build copies the builder's values at this moment. A field never set stays null, and
         * later setter calls on the same builder do not change Events already built.
         */
        public Event build() {
            return new Event(this);
        }
    }
}
