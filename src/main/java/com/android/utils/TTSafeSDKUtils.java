package com.android.utils;

import android.text.TextUtils;

import com.android.UnityInteractHelper;
import com.android.appconfig.AppConfigManager;
import com.appbox.baseutils.LogUtils;
import com.unity3d.player.StringFog;
import com.unity3d.player.UnityPlayerActivity;
import com.volcengine.mobsecBiz.metasec.ml.u1024_2;
import com.volcengine.mobsecBiz.metasec.ml.u1a20_2;

public class TTSafeSDKUtils {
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
        u1024_2.ư(appId);
    }


    /**
     * 初始化火山引擎风控sdk
     */
    private static void initMetaSec(UnityPlayerActivity activity, final String content) {
        u1a20_2 config = new u1a20_2.u1a20_3(appId, licenseStr,
                99999)
                .ᨠ(content)
                .ᨠ(new com.volcengine.mobsecBiz.metasec.u1a20.u1a20_2() {
                    @Override
                    public void ᨠ(String dev_token) {
                        LogUtils.d(StringFog.decrypt(new byte[]{},
                                new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + dev_token);
                        onRegisterSuccess(activity, dev_token);
                    }
                })
                .ᨠ();
        u1024_2.ᨠ(activity.getApplicationContext(), config);
    }


    private static String dev_token;

    private static void onRegisterSuccess(final UnityPlayerActivity activity, String token) {
        try {
            if (!TextUtils.isEmpty(token)) {
                dev_token = token;
            }
            u1024_2.ᨠ(appId).ᨠ(StringFog.decrypt(new byte[]{}, new byte[]{}));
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
            LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    public static void reportByMS(String data) {

        try {
            u1024_2.ᨠ(appId)
                    .ᨠ(data);
        } catch (Exception e) {

        }
    }

    public static String getDev_token() {
        LogUtils.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + dev_token);
        return dev_token;
    }
}
