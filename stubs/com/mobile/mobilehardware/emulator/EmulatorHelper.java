// Replacement for the device-info library's emulator check (com.mobile.mobilehardware): signs in the Build fields.
package com.mobile.mobilehardware.emulator;

import android.os.Build;

import org.json.JSONObject;

public class EmulatorHelper {
    public static JSONObject mobCheckEmulator() throws Exception {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk") || Build.MANUFACTURER.contains("Genymotion");
        return new JSONObject().put("isEmulator", emulator).put("fingerprint", Build.FINGERPRINT)
                .put("model", Build.MODEL).put("hardware", Build.HARDWARE).put("product", Build.PRODUCT)
                .put("manufacturer", Build.MANUFACTURER);
    }
}
