// Replacement for the device-info library's memory facts (com.mobile.mobilehardware), from ActivityManager and the runtime.
package com.mobile.mobilehardware.memory;

import android.app.ActivityManager;
import android.content.Context;

import com.appbox.baseutils.AppContextHolder;

import org.json.JSONObject;

public class MemoryHelper {
    public static JSONObject getMemoryInfo() throws Exception {
        ActivityManager.MemoryInfo m = new ActivityManager.MemoryInfo();
        ((ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(m);
        Runtime r = Runtime.getRuntime();
        return new JSONObject().put("totalMem", m.totalMem).put("availMem", m.availMem).put("lowMemory", m.lowMemory)
                .put("appMaxMemory", r.maxMemory()).put("appTotalMemory", r.totalMemory())
                .put("appFreeMemory", r.freeMemory());
    }
}
