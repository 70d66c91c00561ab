// Stand-in for JMessage's BasicCallback (cn.jpush.im.api): the answer of a request, 0 meaning success.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
