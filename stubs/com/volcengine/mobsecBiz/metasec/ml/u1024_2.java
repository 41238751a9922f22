// Stand-in for the risk-control service: registering answers a stand-in token (a UUID kept per appId) on the main looper; reports are logged.
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class u1024_2 {
    private static final String TAG = "MetaSec";
    private static final Map<String, String> tokens = new HashMap<>();

    public static void ư(String appId) {
        Log.i(TAG, "start " + appId);
    }

    public static void ᨠ(Context context, u1a20_2 config) {
        String token;
        synchronized (tokens) {
            token = tokens.computeIfAbsent(config.appId, id -> UUID.randomUUID().toString());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.callback != null) {
                config.callback.ᨠ(token);
            }
        });
    }

    public static Reporter ᨠ(String appId) {
        return new Reporter(appId);
    }

    public static class Reporter {
        private final String appId;

        Reporter(String appId) {
            this.appId = appId;
        }

        public void ᨠ(String scene) {
            Log.i(TAG, "report " + appId + ": " + scene);
        }
    }
}
