// Replacement for the device-info library's app facts (com.mobile.mobilehardware), from PackageManager.
package com.mobile.mobilehardware.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.appbox.baseutils.AppContextHolder;

import org.json.JSONObject;

public class PackageHelper {
    public static JSONObject getPackageInfo() throws Exception {
        Context c = AppContextHolder.getContext();
        PackageInfo p = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        ApplicationInfo a = c.getApplicationInfo();
        return new JSONObject().put("packageName", p.packageName).put("versionName", p.versionName)
                .put("versionCode", p.versionCode).put("appName", String.valueOf(a.loadLabel(c.getPackageManager())))
                .put("targetSdk", a.targetSdkVersion).put("firstInstallTime", p.firstInstallTime)
                .put("lastUpdateTime", p.lastUpdateTime);
    }
}
