/*
 * Watches activity lifecycles to tell one listener when the app comes to the foreground, goes to
 * the background, or has no activities left. Started and created activities are counted
 * separately, and the listener fires only when a count crosses zero. The listener is called
 * without a null check, so setOnTaskSwitchListener must run before any activity starts.
 */
package anda.travel.driver.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BaseTaskSwitch implements Application.ActivityLifecycleCallbacks {

  private static BaseTaskSwitch instance;

  private OnTaskSwitchListener listener;

  //处于started状态的Activity的数量
  public int activityStartCount = 0;
  //已创建的Activity的数量
  public int activityCreateCount = 0;

  /**
   * Registration with the Application happens only on the first call. Later calls ignore their
   * argument and return the same object.
   */
  public static BaseTaskSwitch getInstance(Application application) {
    if (instance == null) {
      instance = new BaseTaskSwitch();
      application.registerActivityLifecycleCallbacks(instance);
    }
    return instance;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    activityCreateCount++;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Post-increment compares the old count, so starting the first activity (0 to 1) fires
    // onForeground, while a second start (1 to 2) does not.
    if (activityStartCount++ == 0) {
      listener.onForeground();
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {
    // Pre-decrement compares the new count, so only the stop that takes it from 1 to 0 reports
    // background.
    if (--activityStartCount == 0) {
      listener.onBackground();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    activityCreateCount--;
    if (activityCreateCount == 0) {
      listener.onAllDestroyed();
    }
  }

  public void setOnTaskSwitchListener(OnTaskSwitchListener listener) {
    this.listener = listener;
  }

  public interface OnTaskSwitchListener {
    void onForeground();

    void onBackground();

    void onAllDestroyed();
  }
}
