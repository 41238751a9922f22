// Replacement for the maker's app facts (com.g.is): package name, an install-wide device id, versionName.
package com.g.is;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.appbox.baseutils.AppContextHolder;

import java.util.UUID;

public class AConfig {
    public static String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
    }

    public static synchronized String getDeviceID() {
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("AConfig", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getClientVersion() {
        Context c = AppContextHolder.getContext();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
