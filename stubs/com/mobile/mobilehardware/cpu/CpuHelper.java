// Replacement for the device-info library's CPU facts (com.mobile.mobilehardware), from Build and the runtime.
package com.mobile.mobilehardware.cpu;

import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpuHelper {
    public static JSONObject mobGetCpuInfo() throws Exception {
        return new JSONObject().put("abis", new JSONArray(Build.SUPPORTED_ABIS))
                .put("cores", Runtime.getRuntime().availableProcessors()).put("hardware", Build.HARDWARE)
                .put("board", Build.BOARD);
    }
}
