// Stand-in for the risk-control service: registering answers a stand-in token (a UUID kept per appId) on the main looper; reports are logged.
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MSManagerUtils {
    static final String TAG = "MetaSec";
    private static final Map<String, String> tokens = new HashMap<>();

    public static void initToken(String appId) {
        Log.i(TAG, "start " + appId);
    }

    public static void init(Context context, MSConfig config) {
        String token;
        synchronized (tokens) {
            token = tokens.computeIfAbsent(config.appId, id -> UUID.randomUUID().toString());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.observer != null) {
                config.observer.onTokenLoaded(token);
            }
        });
    }

    public static MSManager get(String appId) {
        return new MSManager(appId);
    }
}
