// Replacement for the maker's activity helper (com.appbox.baseutils).
package com.appbox.baseutils;

import android.app.Activity;

public class ActivityUtils {
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
