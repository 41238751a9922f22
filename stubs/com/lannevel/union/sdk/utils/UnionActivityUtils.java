// Replacement for the maker's activity tracker (com.lannevel.union.sdk.utils): holds the activity on top, set by its owner.
package com.lannevel.union.sdk.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class UnionActivityUtils {
    private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static UnionActivityUtils getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
