// Replacement for the ADX device facts (com.lannevel.adx.sdk): a JSON object from Build, DisplayMetrics and the package info.
package com.lannevel.adx.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import java.util.Locale;

public class DeviceInfoUtils {
    public static String getDeviceInfo(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            JSONObject o = new JSONObject()
                    .put("brand", Build.BRAND).put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL)
                    .put("device", Build.DEVICE).put("os_version", Build.VERSION.RELEASE).put("sdk_int", Build.VERSION.SDK_INT)
                    .put("screen_width", dm.widthPixels).put("screen_height", dm.heightPixels).put("density", dm.density)
                    .put("language", Locale.getDefault().toString()).put("package", context.getPackageName());
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return o.put("version_name", pi.versionName).put("version_code", pi.getLongVersionCode()).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
