/*
 * Stores the running Application in a static field at creation, so getContext() serves code that
 * has no Context.
 */
package anda.travel.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getContext() {
        return baseApplication;
    }
}
