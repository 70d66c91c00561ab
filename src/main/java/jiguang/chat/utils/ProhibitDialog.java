/*
 * A single static hook that does nothing; callers may invoke it at any time.
 */
package jiguang.chat.utils;

public class ProhibitDialog {

    /**
     * The chat code here calls no hidden platform API, so Android 9's warning about such calls
     * never shows; nothing to close.
     */
    public static void closeWarning() {
    }
}
