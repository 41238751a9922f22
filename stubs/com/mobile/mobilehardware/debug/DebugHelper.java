// Replacement for the device-info library's debugging facts (com.mobile.mobilehardware), from the app's flags and Settings.
package com.mobile.mobilehardware.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.provider.Settings;

import com.appbox.baseutils.AppContextHolder;

import org.json.JSONObject;

public class DebugHelper {
    public static JSONObject getDebuggingData() throws Exception {
        Context c = AppContextHolder.getContext();
        return new JSONObject()
                .put("debuggable", (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .put("adbEnabled", Settings.Global.getInt(c.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1)
                .put("debuggerConnected", Debug.isDebuggerConnected());
    }
}
