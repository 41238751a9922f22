/*
 * Records analytics events in one of two ways, chosen by a boolean preference that reads as true
 * when unset. While the flag is set, onEvent appends each event to a JSON list kept in preferences
 * and the page methods do nothing. Once it is cleared, events and page resume/pause go straight to
 * AppReportEngine with the device ID and user ID added by appendCommonParams.
 */
package com.android.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.UnityInteractHelper;
import com.appbox.baseutils.SharedPreferencesUtil;
import com.appbox.baseutils.LogUtils;
import com.g.is.AConfig;
import com.g.is.AppReportEngine;
import com.unity3d.player.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiProcessBoxTracker {
    public static final String TIME_P = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static void onEvent(final String eventName, final Map<String, String> extras) {

        // When the flag was never written it reads as true, so events are queued locally rather
        // than reported.
        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) {

            Thread thread = ThreadPriorityFactory.newThread(StringFog.decrypt(new byte[]{}, new byte[]{}), new Runnable() {
                @Override
                public void run() {
                    // Reading, appending to and writing back the stored list is one
                    // read-modify-write; locking the class keeps two events started together from
                    // both reading the same old list, which would lose one of them.
                    synchronized (MultiProcessBoxTracker.class) {

                        String storedEvents = SharedPreferencesUtil.getString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
                        //解析参数
                        List<String> events = new ArrayList<>();

                        if (!TextUtils.isEmpty(storedEvents)) {
                            JSONArray jsonArray = JSONArray.parseArray(storedEvents);

                            // Each stored element is turned back into its JSON text, so entries
                            // from earlier calls stay as strings; an empty or missing value starts
                            // an empty list.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                events.add(jsonArray.get(i).toString());
                            }
                        }

                        Map info = new HashMap();

                        info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), eventName);
                        // The extras map is nested as its own JSON string inside the entry, not as
                        // an object.
                        info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), JSON.toJSONString(extras));

                        events.add(JSON.toJSONString(info));

                        // Example: a stored list of two entries is written back here as a
                        // three-entry array, with the newest entry last.
                        String eventsJson = JSON.toJSONString(events);

                        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), eventsJson);

                        SharedPreferencesUtil.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), eventsJson);
                    }
                }
            });
            thread.start();
        } else {

            try {

                Map mExtras = extras;

                if (mExtras == null) {
                    mExtras = new HashMap();
                }

                // When extras is non-null, the common parameters are written into the caller's own
                // map. Any exception from reporting is swallowed, so the caller never sees a
                // failure.
                appendCommonParams(mExtras);

                AppReportEngine.getAppReportEngine().onEvent(eventName, mExtras);

                String json = JSON.toJSONString(mExtras);

                LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + eventName);
            } catch (Exception ex) {
            }
        }

    }

    public static void onPageResume(String name, Map<String, String> extras) {

        // Page tracking is skipped entirely while the queueing flag is set, including when it was
        // never written.
        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) {
            return;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        appendCommonParams(extras);
        extras.put(StringFog.decrypt(new byte[]{}, new byte[]{}), name);

        AppReportEngine.getAppReportEngine().onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), extras);

        LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + name);
    }

    public static void onPagePause(String name, Map<String, String> extras) {

        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) {
            return;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }

        appendCommonParams(extras);
        extras.put(StringFog.decrypt(new byte[]{}, new byte[]{}), name);

        // Pause differs from resume only in calling onEventNow instead of onEvent on the report
        // engine.
        AppReportEngine.getAppReportEngine().onEventNow(StringFog.decrypt(new byte[]{}, new byte[]{}), extras);

        LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + name);
    }

    private static void appendCommonParams(Map<String, String> extras) {

        // Both page callers pass a non-null map, so the puts below land in the map they then
        // report.
        if (extras == null) {
            extras = new HashMap();
        }

        extras.put(StringFog.decrypt(new byte[]{}, new byte[]{}), AConfig.getDeviceID());
        extras.put(StringFog.decrypt(new byte[]{}, new byte[]{}), UnityInteractHelper.mUserId);

    }
}
