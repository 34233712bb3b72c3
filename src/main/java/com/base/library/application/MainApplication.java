/*
 * Holds app-wide static handles (the instance, the application context and the version info),
 * which are filled in onCreate. It also keeps an insertion-ordered list of live activities;
 * BaseActivity adds to it in onCreate and removes from it in onDestroy. The remaining methods
 * search that list by fully qualified class name or by instance, finish matching activities and
 * prune the list, so the last entry is the most recently added activity still registered.
 */
package com.base.library.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.base.library.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainApplication extends Application {

    /*Application上下文*/
    public static Context appContext;

    /*存储Activity的集合*/
    public List activities;
    /*应用版本号*/
    public static int version;
    /*应用版本名称*/
    public static String versionName;

    /**
     * Built once and cached; it stays null until onCreate has set appContext, and it is the
     * external cache path with a fixed subdirectory appended.
     */
    public static String getDefaultExternalCacheDir() {
        if (defaultExternalCacheDir == null) {
            if (appContext != null) {
                defaultExternalCacheDir = appContext.getExternalCacheDir().getPath();
                defaultExternalCacheDir += "/xiyoutu";
            }
        }

        return defaultExternalCacheDir;
    }

    /**
     * Depends on mainApplication, which is set only in onCreate.
     */
    public static String getApplicationId() {
        return mainApplication.getPackageName();
    }

    /**
     * The static fields are assigned here, so code that reads them is valid only after the
     * application has been created.
     */
    public void onCreate() {
        super.onCreate();
        //将mainApplication设置为Application。方便以后使用
        mainApplication = this;
        //全局获取ApplicationContext
        appContext = this.getApplicationContext();

        //获取应用的版本号
        version = getVersionCode();
        //获取应用的版本名称
        versionName = getVersionName();
    }

    public void preInitActivityLifecycle() {
    }

    public void initActivityLifecycle() {
    }

    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * The list is created on first use, so the methods that check it treat null as an empty
     * registry.
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activities == null)
            return;
        activities.remove(activity);
    }

    /**
     * Matches on the fully qualified class name, e.g. "com.example.MainActivity", not the simple
     * name.
     */
    public boolean isExistActivity(String name) {
        boolean result = false;
        if (activities == null) {
            return result;
        }
        for (Activity activity : (List<Activity>) activities) {
            if (activity != null && activity.getClass().getName().equals(name)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first match in insertion order, or null if no registered activity has that class
     * name.
     */
    public Activity getActivity(String name) {
        Activity theActivity = null;
        for (Activity activity : (List<Activity>) activities) {
            if (activity != null && activity.getClass().getName().equals(name)) {
                theActivity = activity;
                break;
            }
        }
        return theActivity;
    }

    /**
     * Each activity is finished and the whole list is then cleared, so their later removeActivity
     * calls find nothing to remove.
     */
    public void FinishAllActivity() {
        if (activities == null) {
            return;
        }
        for (Activity activity : (List<Activity>) activities) {
            if (activity != null)
                activity.finish();
        }
        activities.clear();
    }

    /**
     * Matching activities are finished but stay in the list until removeActivity is called for
     * them.
     */
    public void FinishActivity(String name) {
        for (Activity activity : (List<Activity>) activities) {
            if (activity != null && activity.getClass().getName().equals(name))
                activity.finish();
        }
    }

    /**
     * The activities are finished in one pass and removed in a second pass through an Iterator,
     * because removing from the list inside a for-each loop would throw
     * ConcurrentModificationException; null entries stay in the list.
     */
    public void FinishAllActivity_Other(String name) {
        if (activities == null) {
            return;
        }

        for (Activity activity : (List<Activity>) activities) {
            if (activity != null && activity.getClass().getName().equals(name) == false)
                activity.finish();
        }
        for (Iterator it = activities.iterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            if (activity != null && activity.getClass().getName().equals(name) == false)
                it.remove();
        }
    }

    /**
     * Same as the name-based variant, but it keeps exactly the given instance, compared by
     * identity.
     */
    public void FinishAllActivity_Other(Activity exceptActivity) {
        if (activities == null) {
            return;
        }

        for (Activity activity : (List<Activity>) activities) {
            if (activity != null && activity != exceptActivity)
                activity.finish();
        }
        for (Iterator it = activities.iterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            if (activity != null && activity != exceptActivity)
                it.remove();
        }
    }

    /**
     * The loop walks backwards so the indices of entries not yet visited stay valid; for [A,B,C,D]
     * with startActivity B at index 1, it removes and finishes D and then C, leaving A and B.
     */
    public void FinishAllActivity_later(Activity startActivity) {
        if (activities == null) {
            return;
        }
        int startIndex = activities.indexOf(startActivity);
        if (startIndex < 0)
            return;
        for (int i = activities.size() - 1; i > startIndex; i--) {
            Activity activity = (Activity) activities.remove(i);
            activity.finish();
        }
    }

    public List<Activity> getActivitys() {
        return activities;
    }

    /**
     * Returns the most recently added activity still in the list, or null when the list is empty
     * or was never created.
     */
    public Activity getLastActivity() {
        Activity activity = null;
        if (activities != null && activities.size() > 0) {
            activity = (Activity) activities.get(activities.size() - 1);
        }
        return activity;
    }

    /**
     * Asks ActivityManager for the class name of the top activity in the current task, then
     * searches the list from newest to oldest for an instance of that class; null is returned when
     * nothing matches or any step throws.
     */
    public Activity getTopActivity() {
        Activity activity = null;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (StringUtils.isEmptyList(runningTaskInfos))
            return null;
        try {
            ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
            String activityName = componentName.getClassName();

            for (int i = activities.size() - 1; i >= 0; i--) {
                activity = (Activity) activities.get(i);
                if (activity != null && activity.getClass().getName().equals(activityName)) {
                    break;
                }
                activity = null;
            }
        } catch (Exception e) {
        }

        return activity;
    }

    /**
     * Falls back to 1 when the package info cannot be found.
     */
    public int getVersionCode() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Falls back to "V1.0" when the package info cannot be found.
     */
    public String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "V1.0";
        }
    }

    /**
     * Assigned in onCreate and read by getApplicationId.
     */
    public static MainApplication mainApplication;
    public static String defaultExternalCacheDir;
}
