// Stand-in for JMessage's MessageSendingOptions (cn.jpush.im.android.api.options): default options.
package cn.jpush.im.android.api.options;

/**
 * Holds no settings here, unlike JMessage's class.
 */
public class MessageSendingOptions {
}
