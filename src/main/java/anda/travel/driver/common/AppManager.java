/*
 * Process-wide list of live activities that callers add and remove themselves; finishAllActivities
 * finishes each one and empties the list.
 */
package anda.travel.driver.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in start order.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, so an activity added twice stays listed once.
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Iterates a copy, so a removeActivity made while the loop runs cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
