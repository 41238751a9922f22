/*
 * Static bridge to the Unity player: reads the channel name through the application context and
 * sends string messages to one fixed Unity game object.
 */
package com.android;

import com.BaseApplication;
import com.appbox.baseutils.ChannelUtil;
import com.unity3d.player.UnityPlayer;

public class UnityInteractHelper {

    private static final String GAME_OBJECT = "AndroidCallBack";

    public static String mUserId = "";
    public static String mUserInfo = "";
    public static String mKefuInfo = "{}";

    public static String getChannelName() {
        // Needs BaseApplication.onCreate to have run, since getContext returns null before that.
        return ChannelUtil.getChannel(BaseApplication.getContext());
    }

    public static void JavaCallCSharp(String method, String arg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, arg);
    }
}
