/*
 * Permission queries built on one rule: a permission counts as refused for good when it is not
 * granted, MPermission has recorded it as asked, and the system says no rationale should be shown.
 * The ungranted permissions split into that set and the rest, which can still be requested.
 */
package com.android.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission queries.
 */
public class MPermissionUtil {

    /**
     * Shared with MPermission, which writes a true flag under each permission name before
     * requesting it.
     */
    static final String PREFS = "mpermission_asked";

    /**
     * Keeps the input order; empty input gives an empty list, and a name given twice appears
     * twice.
     */
    public static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Denied, asked before, and the system no longer shows the request ("don't ask again").
     */
    public static List<String> findNeverAskAgainPermissions(Activity activity, String... permissions) {
        List<String> never = new ArrayList<>();
        for (String permission : findDeniedPermissions(activity, permissions)) {
            // The asked flag matters because shouldShowRequestPermissionRationale is also false
            // for a permission never asked, which would otherwise look the same as don't ask
            // again.
            if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never.add(permission);
            }
        }
        return never;
    }

    public static List<String> findDeniedPermissionWithoutNeverAskAgain(Activity activity, String... permissions) {
        List<String> denied = findDeniedPermissions(activity, permissions);
        // Example: A and B both denied, B asked before and showing no rationale; the never list is
        // [B], so the result is [A].
        denied.removeAll(findNeverAskAgainPermissions(activity, permissions));
        return denied;
    }
}
