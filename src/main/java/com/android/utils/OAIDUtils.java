/*
 * Fetches a remote encrypted string and stores it, then obtains the device OAID through OAIDHelper
 * and reports both steps to MultiProcessBoxTracker. requestQAIDConf runs one request at a time,
 * AES-decrypts and Base64-decodes the response field, saves it with SpUtils and, when retry is
 * true, chains into loadOAID on success, parse failure or network error alike. loadOAID builds the
 * helper once; its callback saves the id in the field, SpUtils and GlobalConfig, then posts the
 * listener to the main thread. The singleton's oaid, isLoading, requestTime and oaidHelper are
 * shared by both paths.
 */
package com.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.android.appconfig.AppConfigManager;
import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.AppContextHolder;
import com.appbox.baseutils.GlobalConfig;
import com.appbox.baseutils.LogUtils;
import com.appbox.baseutils.SpUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.unity3d.player.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public class OAIDUtils {

    /**
     * Built once at class initialization by joining a decoded prefix, the configured base URL and
     * a decoded suffix.
     */
    public static final String URL_PEM = StringFog.decrypt(new byte[]{}, new byte[]{}) + AppConfigManager.getInstance().getBaseUrl() + StringFog.decrypt(new byte[]{}, new byte[]{});

    // Lazily created singleton holder
    private static class InstanceHolder {
        /**
         * The holder is initialized on the first instance() call, so the JVM creates INSTANCE
         * exactly once.
         */
        private static OAIDUtils INSTANCE = new OAIDUtils();
    }

    public static OAIDUtils instance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Bound to the main looper, so listener.onLoad runs on the UI thread whatever thread the
     * helper reports from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface LoadOAIDListener {
        void onLoad();
    }

    /**
     * Stays empty until onIdsValid runs, so getOaid returns "" before then.
     */
    private String oaid = "";
    /**
     * Blocks overlapping requests; both onSuccess and onError clear it.
     */
    private boolean isLoading = false;
    /**
     * Start time in milliseconds for both cost events; loadOAID sets it only while still 0, so a
     * chained OAID cost includes the config request.
     */
    private long requestTime = 0;

    public String getOaid() {
        return oaid;
    }

    public void requestQAIDConf(final boolean retry, final LoadOAIDListener listener) {
        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        // A dropped call never reaches loadOAID, so its listener is not invoked.
        if (isLoading) {
            return;
        }
        isLoading = true;
        requestTime = System.currentTimeMillis();
        RetrofitHttpManager.get(URL_PEM)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        isLoading = false;
                        parseResponse((String) t);
                    }

                    public void parseResponse(String json) {
                        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + json);
                        try {
                            JSONObject response = new JSONObject(json);
                            // A missing or non-integer code throws and falls into the catch, which
                            // still chains into loadOAID when retry is set.
                            int code = response.getInt(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            if (code == 1) {
                                // The field is AES-decrypted, Base64-decoded, and the bytes turned
                                // into a String with the platform default charset.
                                String pem = new String(Base64.decode(AesUtils.decrypt(response.optString(StringFog.decrypt(new byte[]{}, new byte[]{}))), Base64.DEFAULT));
                                LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), pem);
                                SpUtils.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), pem);
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                                // For example, a request started at 1000 ms and answered at 1350
                                // ms records "350".
                                long cost = System.currentTimeMillis() - requestTime;
                                map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), "" + cost);
                                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), map);
                            }
                            // Runs whether or not code was 1, so a rejected response still moves
                            // on to loading the OAID.
                            if (retry) {
                                loadOAID(listener);
                            }
                        } catch (Exception e) {
                            LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
                            if (retry) {
                                loadOAID(listener);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Cleared before chaining so a later requestQAIDConf call is accepted.
                        isLoading = false;
                        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
                        if (retry) {
                            loadOAID(listener);
                        }
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
                        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), map);
                    }
                });
    }

    /**
     * Once oaidHelper exists, later calls do nothing and their listeners are never called.
     */
    public void loadOAID(final LoadOAIDListener listener) {
        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (requestTime == 0) {
            requestTime = System.currentTimeMillis();
        }
        // Creating the helper once means getDeviceIds is requested at most once per process.
        if (oaidHelper == null) {
            LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            oaidHelper = new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
                @Override
                public void onIdsValid(String oaidString) {
                    String lastSavedOAID = SpUtils.getString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
                    if (TextUtils.isEmpty(oaid)) {
                        oaid = lastSavedOAID;
                    }
                    // Logs the value held before it is replaced by the fresh id.
                    LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + OAIDUtils.instance().getOaid());
                    oaid = oaidString;
                    // The new id is persisted and published to GlobalConfig before the listener is
                    // notified.
                    SpUtils.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), oaid);
                    GlobalConfig.getInstance().setOaid(oaid);
                    LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + OAIDUtils.instance().getOaid());
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - requestTime;
                    map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), "" + cost);
                    MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), map);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoad();
                            }
                        }
                    });
                }
            });
            // Uses the application context; the result arrives asynchronously through onIdsValid.
            oaidHelper.getDeviceIds(AppContextHolder.getContext());
        }
    }

    /**
     * Null until the first loadOAID call.
     */
    private OAIDHelper oaidHelper;

}
