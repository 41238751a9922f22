// Replacement for the device-info library's root check (com.mobile.mobilehardware): a su binary in the usual places, or a test-keys build.
package com.mobile.mobilehardware.root;

import android.os.Build;

import java.io.File;

public class RootHelper {
    public static boolean mobileRoot() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
