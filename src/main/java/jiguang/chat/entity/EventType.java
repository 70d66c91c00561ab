/*
 * The kinds of conversation change an Event can carry; createConversation is the only one.
 */
package jiguang.chat.entity;

public enum EventType {
    createConversation
}
