// Replacement for the device-info library's battery facts (com.mobile.mobilehardware), from the sticky battery broadcast.
package com.mobile.mobilehardware.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.appbox.baseutils.AppContextHolder;

import org.json.JSONObject;

public class BatteryHelper {
    public static JSONObject mobGetBattery() throws Exception {
        Intent i = AppContextHolder.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (i == null) {
            i = new Intent();
        }
        int level = i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return new JSONObject().put("level", level).put("scale", scale)
                .put("percent", scale > 0 ? level * 100 / scale : -1)
                .put("status", i.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
                .put("plugged", i.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1))
                .put("temperature", i.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1))
                .put("voltage", i.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));
    }
}
