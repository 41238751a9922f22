// Replacement for the device-info library's baseband facts (com.mobile.mobilehardware), from Build.
package com.mobile.mobilehardware.band;

import android.os.Build;

import java.util.Objects;

import org.json.JSONObject;

public class u1a20_2 {
    public static JSONObject ᨠ() throws Exception {
        return new JSONObject().put("baseband", Objects.toString(Build.getRadioVersion(), Build.UNKNOWN))
                .put("bootloader", Build.BOOTLOADER).put("hardware", Build.HARDWARE);
    }
}
