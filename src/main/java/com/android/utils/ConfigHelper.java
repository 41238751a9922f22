/*
 * Fetches a remote configuration, keeps it in memory and in preferences, and hands it to the Unity
 * side. getConfigEntity posts an AES-encrypted device report to URL_CONFIG. On success,
 * handleResponse decrypts the reply into the shared static result. toSuccess then parses it into
 * the static configEntity, notifies the callback, forwards the raw JSON to C# on the UI thread and
 * may show a notice dialog. When the request fails, the last saved JSON from preferences is used
 * instead. getConfigResult and isForbidScreen read result lazily and fall back to the same
 * preference.
 */
package com.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.BaseApplication;
import com.android.UnityInteractHelper;
import com.android.appconfig.AppConfigManager;
import com.android.utils.dialog.DialogHelper;
import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.PreferenceUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.utils.DeviceInfoUtils;
import com.unity3d.player.StringFog;
import com.unity3d.player.UnityPlayerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigHelper {


    public static final String URL_CONFIG_TEST =
            StringFog.decrypt(new byte[]{},  new byte[]{});


    /**
     * Built once when the class initialises, by joining the AppConfigManager base URL between two
     * fixed parts, so that manager must be able to give its base URL before ConfigHelper is first
     * touched.
     */
    public static final String URL_CONFIG = StringFog.decrypt(new byte[]{},   new byte[]{}) + AppConfigManager.getInstance().getBaseUrl() + StringFog.decrypt(new byte[]{},  new byte[]{});

    /**
     * Last decrypted config JSON, shared by the request callbacks, getConfigResult and
     * isForbidScreen. It is assigned before parsing, so it can hold text that later failed to
     * parse in toSuccess.
     */
    public static String result;

    public interface ConfigCallback {
        void onSuccess(ConfigEntity configEntity);

        void onError(Exception e);
    }

    /**
     * Gson fills these fields by matching JSON key names through the default constructor, so keys
     * missing from the reply keep the initial values here; for example, a reply of only
     * {"hs_flag":false} still leaves sm_flag true and forbid_screen false.
     */
    public static class ConfigEntity implements Serializable {
        public boolean location_flag = false;
        public boolean sm_flag = true;
        public boolean td_flag = true;

        public boolean vv_flag = true;


        public boolean hs_flag = true;


        public boolean ck_flag = false;


        public boolean tly_flag = false;


        public boolean dir_flag = false;


        public boolean req_perm_flag = false;

        public boolean forbid_screen = false;
        public boolean ysdk_flag = false;


        /**
         * 弹公告的内容
         */
        public String notice_content;


        /**
         * 弹公告的延迟
         */
        public long notice_delay;

        public long per_dialog_delay;

    }

   /**
    * Set only by toSuccess, and it stays null until one config string has been parsed there.
    */
   public   static ConfigEntity configEntity ;



    /**
     * The cached entity is returned only when a callback is given; with a null callback a new
     * request is always sent. activity must not be null, because toSuccess posts to its UI thread.
     */
    public static void getConfigEntity(UnityPlayerActivity activity, final ConfigCallback callback) {
        if (configEntity != null && callback != null) {
            callback.onSuccess(configEntity);
            return;
        }

        final String url = URL_CONFIG;
        Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}));
        Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                StringFog.decrypt(new byte[]{},  new byte[]{}) + url);
        JSONObject reqJson = new JSONObject();
        // If building or encrypting the device report throws, the error is only printed and the
        // request still goes out with whatever reqJson holds by then, possibly an empty object.
        try {
            //添加设备信息
            JSONObject deviceInfo = new JSONObject(DeviceInfoUtils.getDeviceInfo(BaseApplication.getContext()));

            // 其他信息(已安装的APP)
            JSONArray installedAppArray = new JSONArray(getInstalledPackages());
            deviceInfo.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}), installedAppArray);

            reqJson.put(StringFog.decrypt(new byte[]{},  new byte[]{}), AesUtils.encrypt(deviceInfo.toString()));


        } catch (Exception e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt(new byte[]{},  new byte[]{})), reqJson.toString());
        PostRequest request = (PostRequest) RetrofitHttpManager.post(url).requestBody(body);
        request.execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                        StringFog.decrypt(new byte[]{},   new byte[]{})
                        + e.getMessage());
                // Network failure path: reuse the last config that was saved after a fully
                // successful handleResponse, if there is one.
                String s = PreferenceUtils.getString(StringFog.decrypt(new byte[]{},  new byte[]{}), "");
                if (!TextUtils.isEmpty(s)) {
                    Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                            StringFog.decrypt(new byte[]{},    new byte[]{}) + s);

                    toSuccess(activity, callback, s);
                } else {
                    Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                            StringFog.decrypt(new byte[]{},  new byte[]{})
                                    + e.getMessage());
                    if (callback != null) {
                        callback.onError(e);
                    }

                }
            }


            // An exception from decrypting, from parsing, or from anything inside toSuccess lands
            // in the catch below. That includes an exception thrown by the callback's own
            // onSuccess, so a caller can receive onSuccess and then onError for the same response.
            public void handleResponse(String response) {
                Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                        StringFog.decrypt(new byte[]{},
                                new byte[]{}) + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);


                    result = AesUtils.decrypt(jsonObject.optString(StringFog.decrypt(new byte[]{}, new byte[]{})));
                    Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                            StringFog.decrypt(new byte[]{},  new byte[]{})
                                    + result);

                    toSuccess(activity, callback, result);
                } catch (Exception e) {
                    Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                            StringFog.decrypt(new byte[]{},    new byte[]{})
                                    + e.getMessage());
                    HashMap<String, String> vp = new HashMap<>();
                    vp.put(StringFog.decrypt(new byte[]{},   new byte[]{}), result);
                    MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},  new byte[]{}), vp);


                    if (callback != null) {
                        callback.onError(e);
                    }
                    // keep the stored config as the fallback
                    return;
                }

                // Reached only when toSuccess returned normally, so the saved copy is always a
                // config that parsed and was delivered. A failure leaves the earlier saved copy
                // untouched.
                PreferenceUtils.putString(StringFog.decrypt(new byte[]{},
                        new byte[]{}), result);
            }


        });
    }


    /**
     * Order matters here: parsing comes first, so a bad string throws before the callback or Unity
     * are told anything. The callback runs on the calling thread, while the Unity call is queued
     * on the UI thread. If Gson yields null, the later field reads throw back to the caller.
     */
    private static void toSuccess(UnityPlayerActivity activity, ConfigCallback callback, final String s) {
        configEntity = new Gson().fromJson(s, ConfigEntity.class);
        if (callback != null) {
            callback.onSuccess(configEntity);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityInteractHelper.JavaCallCSharp(StringFog.decrypt(new byte[]{},
                        new byte[]{}), s);
            }
        });
        Log.d(StringFog.decrypt(new byte[]{},   new byte[]{}),
                StringFog.decrypt(new byte[]{},   new byte[]{})
                + configEntity.hs_flag);
        Log.d(StringFog.decrypt(new byte[]{},   new byte[]{}),
                StringFog.decrypt(new byte[]{},   new byte[]{})
                + configEntity.sm_flag);
        Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                StringFog.decrypt(new byte[]{},  new byte[]{})
                + configEntity.td_flag);
        Log.d(StringFog.decrypt(new byte[]{},  new byte[]{}),
                StringFog.decrypt(new byte[]{},  new byte[]{})
                + configEntity.ysdk_flag);
        HashMap<String, String> vp = new HashMap<>();
        vp.put(StringFog.decrypt(new byte[]{},  new byte[]{}),
                s);
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                new byte[]{}), vp);
        // The dialog is shown only for non-empty content. notice_delay is passed through as is,
        // and it is 0 when the reply omits it.
        if (!TextUtils.isEmpty(configEntity.notice_content)) {
            DialogHelper.showNoticeContentDialg(activity, configEntity.notice_content, configEntity.notice_delay);
        }
    }

    /**
     * Returns the in-memory config, or else the saved copy, which is then kept in result. It gives
     * an empty string when neither exists.
     */
    public static String getConfigResult() {

        if (TextUtils.isEmpty(result)) {
            result = PreferenceUtils.getString(StringFog.decrypt(new byte[]{},  new byte[]{}), "");
        }
        return result;
    }


    /**
     * Parses the config again on every call instead of using configEntity, so it works before
     * getConfigEntity has finished. Any failure, a missing config or a JSON null gives false.
     */
    public static boolean isForbidScreen() {
        boolean forbidScreen;

        try {
            if (TextUtils.isEmpty(result)) {
                result = PreferenceUtils.getString(StringFog.decrypt(new byte[]{},  new byte[]{}), "");
            }

            if (!TextUtils.isEmpty(result)) {
                ConfigEntity configEntity = new Gson().fromJson(result, ConfigEntity.class);

                forbidScreen = configEntity != null ? configEntity.forbid_screen : false;
            } else {
                forbidScreen = false;
            }


        } catch (Exception e) {
            forbidScreen = false;
        }
        return forbidScreen;
    }




    /**
     * An app counts as installed only if the package manager gives it a launch intent, so a
     * package with no launcher activity is reported as absent.
     */
    private static boolean isAppInstalled(String packageName, Context context) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        //获取intent，通过该应用的包名定位
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        return launchIntent != null;
    }

    /**
     * Keeps, in the order they are listed, only the candidate names that isAppInstalled accepts.
     * The result goes into the device report sent by getConfigEntity.
     */
    private static List<String> getInstalledPackages() {
        List<String> packages = new ArrayList<>();

        List<String> list = Arrays.asList(new String[]{});
        for (String item : list) {
            boolean installed = isAppInstalled(item, BaseApplication.getContext());
            if (installed) {
                packages.add(item);
            }
        }
        return packages;
    }


}
