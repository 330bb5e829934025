/*
 * Keeps one process-wide stack of activities, filled by addActivity and used to find the top
 * activity and to finish some or all of them.
 */
package library.tools.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, the newest on top.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    /**
     * Stack is a Vector, so each call on it is synchronized.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The newest activity, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops the first matching entry, so each turn of the exitApp loop shrinks the
            // stack until it ends.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity but the one on top.
     */
    public void saveStackTopActivity() {
        Activity top = currentActivity();
        // A copy is walked because finishActivity removes entries from activityStack during the
        // loop.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity != top) {
                finishActivity(activity);
            }
        }
    }

    public void exitApp() {
        while (!activityStack.isEmpty()) {
            // Activities are finished from the top down.
            finishActivity(activityStack.lastElement());
        }
    }
}
