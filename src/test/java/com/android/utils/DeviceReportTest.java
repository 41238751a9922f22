/*
 * Exercises the device report, accelerometer sampling and risk-control token flows on Robolectric.
 * setUp builds UnityPlayerActivity, whose privacy flow queues an event, and waits for it. It then
 * wipes the queue and the recorded Unity messages and clears the sampling singleton and the token
 * by reflection, so each test starts fresh. queued polls the blank-keyed SharedPreferences queue
 * and unwraps each stored event into its extras object. The sampling tests register a shadow
 * accelerometer, push synthetic readings and advance the main looper to see when the listener is
 * removed and restored.
 */
package com.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.BaseApplication;
import com.android.appconfig.AppConfigManager;
import com.android.appconfig.iAppConfig;
import com.appbox.baseutils.SharedPreferencesUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Device report, motion sampling report and the risk-control SDK. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    UnityPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Waiting first keeps the privacy event from landing after the wipe on the next line.
        queued();
        SharedPreferencesUtil.putString("", ""); // drop the event that the privacy dialog queued
        UnityPlayer.sent.clear();
        setStatic(SensorBdEventUtil.class, "mInstance", null);
        setStatic(TTSafeSDKUtils.class, "dev_token", null);
    }

    /**
     * Works only on static fields, since null is passed as the target; setAccessible lets it reach
     * private ones.
     */
    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The events queued by MultiProcessBoxTracker while its switch is on (the default), each as its extras. */
    static JSONArray queued() throws Exception {
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as the queue is
        // non-empty; an empty string afterwards yields an empty array.
        for (int i = 0; i < 200 && SharedPreferencesUtil.getString("", "").isEmpty(); i++) {
            Thread.sleep(10);
        }
        String stored = SharedPreferencesUtil.getString("", "");
        JSONArray events = new JSONArray(stored.isEmpty() ? "[]" : stored);
        for (int i = 0; i < events.length(); i++) {
            // Each entry is a JSON string whose blank key holds the extras as another JSON string;
            // the entry is replaced in place by the parsed extras.
            events.put(i, new JSONObject(new JSONObject(events.getString(i)).getString("")));
        }
        return events;
    }

    @Test
    public void deviceReportIsBuiltAndSent() throws Exception {
        MSGUtils.startMSGReport(activity);
        JSONObject extras = queued().getJSONObject(0);
        // All its keys are hidden (""), so the last fact collected, the storage facts, is what remains.
        assertEquals(1, extras.length());
        assertTrue(new JSONObject(extras.getString("")).length() > 0);
    }

    /** The sensor service under the hidden name "" (the real build names it), with an accelerometer. */
    final Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /**
     * Adds the accelerometer and makes the application answer the blank service name with this
     * same manager so the code under test finds it; it must run before initSensor, as
     * motionSamplingRules shows.
     */
    ShadowSensorManager sensors() {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(acc);
        shadowOf(BaseApplication.getInstance()).setSystemService("", sm);
        return shadowOf(sm);
    }

    /**
     * Sends n readings, reading i carrying (i, 2i, 3i) at i × 20 ms; the tenth is (10, 20, 30).
     */
    void feed(ShadowSensorManager sm, int n) {
        for (int i = 1; i <= n; i++) {
            sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{i, 2 * i, 3 * i})
                    .setTimestamp(i * 20_000_000L).build());
        }
    }

    @Test
    public void motionSamplingReportsTenSamplesThenListensAgainAfterAMinute() throws Exception {
        ShadowSensorManager sm = sensors();
        SensorBdEventUtil util = SensorBdEventUtil.instance();
        util.initSensor(BaseApplication.getInstance());
        util.registerListener();
        feed(sm, 10);
        JSONArray z = new JSONArray(queued().getJSONObject(0).getString(""));
        assertEquals(10, z.length());
        // The last sample's text is 30.0, equal to the third value of the tenth reading, 3 × 10.
        assertEquals("30.0", z.getString(9));
        // After ten samples the listener removes itself, and one minute of main-looper time brings
        // it back.
        assertFalse(sm.hasListener(util.sensorListener));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(sm.hasListener(util.sensorListener));
    }

    @Test
    public void motionSamplingRules() throws Exception {
        SensorBdEventUtil util = SensorBdEventUtil.instance();
        util.initSensor(BaseApplication.getInstance());
        util.registerListener();
        ShadowSensorManager sm = sensors();
        // This instance was initialised before the sensor service was wired up, so it never
        // registers, even though the service now exists.
        assertFalse(sm.hasListener(util.sensorListener));
        // Resetting the singleton lets a new instance pick up the sensor.
        setStatic(SensorBdEventUtil.class, "mInstance", null);
        util = SensorBdEventUtil.instance();
        util.initSensor(BaseApplication.getInstance());
        util.registerListener();
        feed(sm, 9);
        // Nine readings, one short of ten, queue nothing.
        assertEquals(0, queued().length());
        util.unRegisterListener(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Unlike the automatic pause after ten samples, unRegisterListener(true) keeps the
        // listener off after the minute passes.
        assertFalse(sm.hasListener(util.sensorListener));
    }

    @Test
    public void riskControlTokenReachesTheGame() throws Exception {
        AppConfigManager.getInstance();
        iAppConfig active = AppConfigManager.apps.get("");
        // The proxy answers every interface call with "id", so the SDK sees non-empty app ids.
        AppConfigManager.apps.put("", (iAppConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{iAppConfig.class}, (p, m, a) -> "id"));
        try {
            TTSafeSDKUtils.initSafeSDK(activity, "info");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AppConfigManager.apps.put("", active);
        }
        assertFalse(TTSafeSDKUtils.getDev_token().isEmpty());
        // The first message to Unity carries the object name AndroidCallBack, the blank method
        // name and the token.
        assertArrayEquals(new String[]{"AndroidCallBack", "", TTSafeSDKUtils.getDev_token()}, UnityPlayer.sent.get(0));
    }

    @Test
    public void riskControlStaysOffWithoutTheAppsIds() throws Exception {
        // With the real config in place, no token is produced and nothing is sent to Unity.
        TTSafeSDKUtils.initSafeSDK(activity, "info");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TTSafeSDKUtils.getDev_token());
        assertTrue(UnityPlayer.sent.isEmpty());
    }
}
