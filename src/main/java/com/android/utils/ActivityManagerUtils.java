/*
 * Tracks the activity most recently created or resumed, through the application's lifecycle
 * callbacks, and holds it only weakly. It uses that activity to show a permission tips dialog.
 * BaseApplication registers the single instance in onCreate. Before any activity is created, or
 * after the tracked one is destroyed, getCurrentActivity returns null.
 */
package com.android.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.utils.dialog.DialogHelper;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity on top, through the Application's activity lifecycle callbacks.
 */
public class ActivityManagerUtils implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManagerUtils instance = new ActivityManagerUtils();
    /**
     * Weak, so the tracker does not keep a finished activity alive; get() can return null after
     * collection even while this field is set.
     */
    private WeakReference<Activity> currentActivity;

    public static ActivityManagerUtils getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * The phone-state permission is refused for good: explain it and lead to the settings page.
     */
    public void deniedPhoneStatus() {
        Activity activity = getCurrentActivity();
        // With no tracked activity the call does nothing and no dialog appears.
        if (activity != null) {
            DialogHelper.showPermissionTipsDialog(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity after another has resumed keeps the newer reference.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }
}
