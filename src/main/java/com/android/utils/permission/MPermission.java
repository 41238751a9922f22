/*
 * Fluent builder: with(activity), then addRequestCode and permissions, then request(). request
 * keeps only the permissions not yet granted and marks each one as asked in the preferences that
 * MPermissionUtil reads for its don't-ask-again check. It then asks the activity for them, and the
 * result arrives in the activity's onRequestPermissionsResult with the given request code.
 */
package com.android.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.List;

/**
 * Builder for a runtime-permission request: asks for those of the permissions not yet granted.
 */
public class MPermission {

    private final Activity activity;
    /**
     * Stays 0 when addRequestCode is not called.
     */
    private int requestCode;
    /**
     * Empty by default, so request() without permissions() finds nothing denied and returns at
     * once.
     */
    private String[] permissions = {};

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = MPermissionUtil.findDeniedPermissions(activity, permissions);
        // Nothing left to ask: no flags are written and no system dialog is shown.
        if (denied.isEmpty()) {
            return;
        }
        // The asked flags are saved before the request so findNeverAskAgainPermissions can tell a
        // never-asked permission from one refused for good; below API 23 they are written even
        // though no request follows.
        SharedPreferences.Editor asked = activity.getSharedPreferences(MPermissionUtil.PREFS, Context.MODE_PRIVATE).edit();
        for (String permission : denied) {
            asked.putBoolean(permission, true);
        }
        asked.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // not ActivityCompat: it throws on an empty name, and the names are hidden ("")
            activity.requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }
}
