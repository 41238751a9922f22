package com.android.utils;

import android.app.Activity;

import com.appbox.baseutils.LogUtils;
import com.mobile.mobilehardware.app.u1a20_2;
import com.unity3d.player.StringFog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MSGUtils {


    private static final String TAG = StringFog.decrypt(new byte[]{},
            new byte[]{});

    public static void startMSGReport(final Activity act) {
        Map<String, String> mapMSGReport = new HashMap<>();
        try {
            JSONObject dv = u1a20_2.ᨠ();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + dv);
            String deviceToken = dv.optString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String device = com.mobile.mobilehardware.band.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + device);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String battery = com.mobile.mobilehardware.battery.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + battery);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + battery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String cpu = com.mobile.mobilehardware.cpu.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + cpu);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + cpu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String debug = com.mobile.mobilehardware.debug.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + debug);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + debug);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String emulator = com.mobile.mobilehardware.emulator.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + emulator);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + emulator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String memory = com.mobile.mobilehardware.memory.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + memory);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + memory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String moreOpen = com.mobile.mobilehardware.moreopen.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + moreOpen);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + moreOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String networkType = com.mobile.mobilehardware.network.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + networkType);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + networkType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            boolean root = com.mobile.mobilehardware.u1a20.u1a20_2.ᨠ();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + root);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String sdCard = com.mobile.mobilehardware.sdcard.u1a20_2.ᨠ().toString();
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{},
                    new byte[]{}) + sdCard);
            mapMSGReport.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), "" + sdCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                new byte[]{}), mapMSGReport);
    }
}
