/*
 * Samples the accelerometer in batches of ten readings and sends each batch to
 * MultiProcessBoxTracker as one event. A lazily created singleton holds the sensor manager, the
 * three per-axis lists and the batch map. initSensor must run first, because registerListener does
 * nothing while the sensor manager is null. Each sent batch unregisters the listener and schedules
 * registerListener one minute later on the main-thread handler, so sampling repeats until
 * unRegisterListener(true) removes the pending callback.
 */
package com.android.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.unity3d.player.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SensorBdEventUtil {
    private static SensorBdEventUtil mInstance = null;
    private static final byte[] lock = new byte[0];
    /**
     * Bound to the main looper, so delayed re-registration runs on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private SensorManager sm;
    private Sensor sensor;
    /**
     * Wall-clock time of the last sent batch. A new batch goes out only when more than 1000 ms
     * have passed since then.
     */
    private long bdTime = 0;
    private List<String> sensorX = new ArrayList<>();
    private List<String> sensorY = new ArrayList<>();
    private List<String> sensorZ = new ArrayList<>();
    /**
     * Sensor time of the previous reading in milliseconds, used for the gap recorded with each
     * batch.
     */
    private long timestamp = 0;
    private HashMap<String, String> bdMap = new HashMap<>();

    public static SensorBdEventUtil instance() {
        if (mInstance == null) {
            synchronized (lock) {
                // The second null check, inside the lock, stops two threads that both passed the
                // first check from creating two instances.
                if (mInstance == null) {
                    mInstance = new SensorBdEventUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化传感器
     */
    public void initSensor(Context context) {
        try {
            // If this throws, sm stays null and registerListener becomes a no-op.
            sm = (SensorManager) context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
            sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } catch (Exception e) {

        }
    }

    public void registerListener() {
        // Clearing here means every registration starts a fresh batch of readings.
        sensorX.clear();
        sensorY.clear();
        sensorZ.clear();
        bdMap.clear();
        if (sm != null) {
            sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unRegisterListener(boolean clearCallbacks) {
        if (sm != null) {
            sm.unregisterListener(sensorListener);
        }
        // true cancels any pending re-registration. false schedules registerListener to run after
        // 60000 ms.
        if (clearCallbacks) {
            handler.removeCallbacksAndMessages(null);
        } else if (handler != null) {
            // Listen again after one minute
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerListener();
                }
            }, 1000 * 60);
        }
    }

    SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                // Axes 0, 1 and 2 are kept in matching lists, so index i in each comes from the
                // same reading.
                sensorX.add(String.valueOf(event.values[0]));
                sensorY.add(String.valueOf(event.values[1]));
                sensorZ.add(String.valueOf(event.values[2]));
                if (sensorX.size() == 10) {
                    if (System.currentTimeMillis() - bdTime > 1000) {
                        // timestamp still holds the previous reading here. A reading at 5000020 ms
                        // after one at 5000000 ms stores "20".
                        bdMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}), (event.timestamp / 1000000 - timestamp) + "");
                        // Converting to JSON and back yields JSON array text of the string values,
                        // such as ["0.1","9.8"].
                        bdMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}), JSONArray.parseArray(JSON.toJSONString(sensorX)).toString());
                        bdMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}), JSONArray.parseArray(JSON.toJSONString(sensorY)).toString());
                        bdMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}), JSONArray.parseArray(JSON.toJSONString(sensorZ)).toString());
                        // A copy is sent because bdMap is cleared just below.
                        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), new HashMap<>(bdMap));
                        bdTime = System.currentTimeMillis();
                        sensorX.clear();
                        sensorY.clear();
                        sensorZ.clear();
                        bdMap.clear();
                        // Stops sampling and schedules the next registration a minute later.
                        unRegisterListener(false);
                    }
                }
                // Updated after the batch check, so that check sees the gap to the reading before
                // this one.
                timestamp = event.timestamp / 1000000;
            } catch (Exception e) {

            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
}
