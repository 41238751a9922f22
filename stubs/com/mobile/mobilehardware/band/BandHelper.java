// Replacement for the device-info library's baseband facts (com.mobile.mobilehardware), from Build.
package com.mobile.mobilehardware.band;

import android.os.Build;

import java.util.Objects;

import org.json.JSONObject;

public class BandHelper {
    public static JSONObject mobGetBandInfo() throws Exception {
        return new JSONObject().put("baseband", Objects.toString(Build.getRadioVersion(), Build.UNKNOWN))
                .put("bootloader", Build.BOOTLOADER).put("hardware", Build.HARDWARE);
    }
}
