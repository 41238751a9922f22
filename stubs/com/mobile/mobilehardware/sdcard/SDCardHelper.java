// Replacement for the device-info library's storage facts (com.mobile.mobilehardware), from Environment and StatFs.
package com.mobile.mobilehardware.sdcard;

import android.os.Environment;
import android.os.StatFs;

import org.json.JSONObject;

public class SDCardHelper {
    public static JSONObject mobGetSdCard() throws Exception {
        StatFs ext = new StatFs(Environment.getExternalStorageDirectory().getPath());
        StatFs data = new StatFs(Environment.getDataDirectory().getPath());
        return new JSONObject().put("state", Environment.getExternalStorageState())
                .put("externalTotal", ext.getTotalBytes()).put("externalAvailable", ext.getAvailableBytes())
                .put("dataTotal", data.getTotalBytes()).put("dataAvailable", data.getAvailableBytes());
    }
}
