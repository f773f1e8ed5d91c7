/*
 * Static registry that maps an activity class to one instance. isActivityExist reports whether
 * that class has a registered instance that is not finishing.
 */
package cn.torrabex.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录打开着的界面，用来判断某个界面是否还在
 */
public class ActivityCollector {
    private static final Map<Class<?>, Activity> activities = new HashMap<>();

    public static void addActivity(Activity activity, Class<?> clz) {
        // One entry per class: registering a second instance of the same class replaces the first.
        activities.put(clz, activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes the first entry whose value is this activity; until then the map holds a strong
        // reference to it.
        activities.values().remove(activity);
    }

    public static boolean isActivityExist(Class<?> clz) {
        Activity activity = activities.get(clz);
        return activity != null && !activity.isFinishing();
    }
}
