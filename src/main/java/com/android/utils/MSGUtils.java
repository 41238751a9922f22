/*
 * Collects a one-shot snapshot of device state from the mobilehardware helpers and sends it as one
 * tracker event. The snapshot covers package info, band, battery, CPU, debugging, emulator checks,
 * memory, virtual-app checks, network, root and SD card. Each probe runs in its own try block,
 * logs its raw result under TAG and writes one string entry into a shared map. A probe that throws
 * only leaves its key out, and the event is still sent at the end, even with an empty map.
 */
package com.android.utils;

import android.app.Activity;

import com.appbox.baseutils.LogUtils;
import com.mobile.mobilehardware.app.PackageHelper;
import com.mobile.mobilehardware.band.BandHelper;
import com.mobile.mobilehardware.battery.BatteryHelper;
import com.mobile.mobilehardware.cpu.CpuHelper;
import com.mobile.mobilehardware.debug.DebugHelper;
import com.mobile.mobilehardware.emulator.EmulatorHelper;
import com.mobile.mobilehardware.memory.MemoryHelper;
import com.mobile.mobilehardware.moreopen.MoreOpenHelper;
import com.mobile.mobilehardware.network.NetWorkHelper;
import com.mobile.mobilehardware.root.RootHelper;
import com.mobile.mobilehardware.sdcard.SDCardHelper;
import com.unity3d.player.StringFog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MSGUtils {


    /**
     * Log tag shared by every debug line below.
     */
    private static final String TAG = StringFog.decrypt(new byte[]{},
            new byte[]{});

    /**
     * Runs all eleven probes synchronously on the calling thread in a fixed order, then sends a
     * single MultiProcessBoxTracker event.
     */
    public static void startMSGReport(final Activity act) {
        Map<String, String> mapMSGReport = new HashMap<>();
        try {
            // Only one field is read from the package info. optString falls back to "" when that
            // field is absent, while a null dv throws and is caught, so the entry is skipped.
            JSONObject dv = PackageHelper.getPackageInfo();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + dv);
            String deviceToken = dv.optString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // toString() turns the helper's result into its text form; if the helper returns null,
            // the call throws and this entry is left out.
            String device = BandHelper.mobGetBandInfo().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + device);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String battery = BatteryHelper.mobGetBattery().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + battery);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + battery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String cpu = CpuHelper.mobGetCpuInfo().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + cpu);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + cpu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Like the other probes, the debugging data is stored as the whole result text and is
            // not parsed.
            String debug = DebugHelper.getDebuggingData().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + debug);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + debug);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String emulator = EmulatorHelper.mobCheckEmulator().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + emulator);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + emulator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String memory = MemoryHelper.getMemoryInfo().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + memory);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + memory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String moreOpen = MoreOpenHelper.checkVirtual().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + moreOpen);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + moreOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String networkType = NetWorkHelper.mobGetMobNetWork().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + networkType);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + networkType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The root check yields a boolean, so the stored value is "true" or "false".
            boolean root = RootHelper.mobileRoot();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + root);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String sdCard = SDCardHelper.mobGetSdCard().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + sdCard);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + sdCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent once after every probe, whatever failed, so the map may hold anywhere from zero to
        // eleven entries.
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                new byte[]{}), mapMSGReport);
    }
}
