/*
 * Starts a risk-control SDK when configuration supplies both an app id and a license, then hands
 * its device token to the Unity side. initSafeSDK stores those two values in static fields that
 * every later call depends on. It then builds the SDK config with a token observer and calls
 * initToken. When a token arrives, onRegisterSuccess caches it, sends a report and forwards it to
 * C# on the UI thread. getDev_token and reportByMS read the same static state afterwards.
 */
package com.android.utils;

import android.text.TextUtils;

import com.android.UnityInteractHelper;
import com.android.appconfig.AppConfigManager;
import com.appbox.baseutils.LogUtils;
import com.unity3d.player.StringFog;
import com.unity3d.player.UnityPlayerActivity;
import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;
import com.volcengine.mobsecBiz.metasec.ml.MSConfig;
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils;

public class TTSafeSDKUtils {
    /**
     * Scene name constants for callers; this class does not reference them.
     */
    public class SceneName {
        public static final String SCENE_WATCH_AD = StringFog.decrypt(new byte[]{}, new byte[]{});
        public static final String SCENE_LOGIN = StringFog.decrypt(new byte[]{}, new byte[]{});
        public static final String SCENE_WITHDRAW = StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static String appId = "";
    private static String licenseStr = "";

    public static void initSafeSDK(UnityPlayerActivity activity , final String content) {
        appId = AppConfigManager.getInstance().getHuoShanSafeSDK(); //火山接口appId
        licenseStr = AppConfigManager.getInstance().getHuoShanSDKLicenseStr();// 火山接口
        // 关闭秘铃
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(licenseStr)) {
            return;
        }
        // 开启秘铃
        initMetaSec(activity, content);
        // The token request is made only after init has received the config for this appId.
        MSManagerUtils.initToken(appId);
    }


    /**
     * 初始化火山引擎风控sdk
     */
    private static void initMetaSec(UnityPlayerActivity activity, final String content) {
        // The content argument becomes the SDK channel.
        MSConfig config = new MSConfig.Builder(appId, licenseStr,
                99999)
                .setChannel(content)
                .addDataObserver(new ITokenObserver() {
                    @Override
                    public void onTokenLoaded(String token) {
                        LogUtils.d(StringFog.decrypt(new byte[]{},
                                new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + token);
                        onRegisterSuccess(activity, token);
                    }
                })
                .build();
        MSManagerUtils.init(activity.getApplicationContext(), config);
    }


    /**
     * Null until the first non-empty token arrives. It is written from the SDK callback and read
     * on the UI thread and by getDev_token.
     */
    private static String dev_token;

    private static void onRegisterSuccess(final UnityPlayerActivity activity, String token) {
        try {
            // An empty token keeps any earlier value, so the UI-thread call below may forward the
            // previous token or null.
            if (!TextUtils.isEmpty(token)) {
                dev_token = token;
            }
            MSManagerUtils.get(appId).report(StringFog.decrypt(new byte[]{}, new byte[]{}));
            // The Unity call is posted to the UI thread instead of being made on the SDK callback
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(StringFog.decrypt(new byte[]{},
                            new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + dev_token);
                    UnityInteractHelper.JavaCallCSharp(StringFog.decrypt(new byte[]{},
                            new byte[]{}), dev_token);
                }
            });
        } catch (Exception e) {
            // Failures in report or posting are only logged. By this point dev_token has already
            // been updated with any non-empty token.
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Uses the appId stored by initSafeSDK. Any exception is dropped without logging.
     */
    public static void reportByMS(String data) {

        try {
            MSManagerUtils.get(appId)
                    .report(data);
        } catch (Exception e) {

        }
    }

    /**
     * Returns null if no non-empty token has arrived yet.
     */
    public static String getDev_token() {
        LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + dev_token);
        return dev_token;
    }
}
