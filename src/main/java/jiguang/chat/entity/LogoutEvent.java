/*
 * Immutable logout notice whose single int code is fixed at construction.
 */
package jiguang.chat.entity;

/**
 * Posted on EventBus when the chat sign-in ended; type 1 = signed in on another device.
 */
public class LogoutEvent {

    private final int type;

    public LogoutEvent(int type) {
        this.type = type;
    }
}
