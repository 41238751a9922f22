// Stand-in for the game platform's sign-in and anti-addiction service: login answers through the UserListener on the main looper with the flag in loginFlag (0 = success).
package com.tencent.ysdk.api;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    /** The outcome the next login answers with. */
    public static int loginFlag = 0;
    public static boolean loggedIn, gameRunning;
    public static AntiAddictRet lastReported;
    /** Registered by the app; the service (or a test) calls them. */
    public static UserListener userListener;
    public static AntiAddictListener antiAddictListener;
    public static AntiRegisterWindowCloseListener windowCloseListener;

    public static void init() {
    }

    public static void setAntiAddictLogEnable(boolean enable) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        windowCloseListener = listener;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = loginFlag;
        new Handler(Looper.getMainLooper()).post(() -> {
            loggedIn = ret.flag == 0;
            if (userListener != null) {
                userListener.OnLoginNotify(ret);
            }
        });
    }

    public static void logout() {
        loggedIn = false;
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        lastReported = ret;
    }

    public static void setAntiAddictGameStart() {
        gameRunning = true;
    }

    public static void setAntiAddictGameEnd() {
        gameRunning = false;
    }
}
