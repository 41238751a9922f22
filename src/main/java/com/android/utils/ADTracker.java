/*
 * Reports page and launch events to ReportHandler.onCoreEvent, each with a map of string
 * parameters. Each method first reads a stored boolean flag that defaults to true and returns
 * without reporting while it is true. So no event is sent until that flag has been stored as
 * false.
 */
package com.android.utils;

import com.appbox.baseutils.SharedPreferencesUtil;
import com.lannevel.adx.sdk.tracker.CoreDataConstants;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.unity3d.player.StringFog;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告埋点调用类
 */

public class ADTracker {
    public static void setLeaveDuration(String pageId, long duration) {

        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) return;
        Map<String, String> data = new HashMap<>();
        data.put(CoreDataConstants.EventParam.PAGE_ID, pageId);
        // The duration is turned into text, so 1500 is sent as "1500", in whatever unit the caller
        // uses.
        data.put(CoreDataConstants.EventParam.DURATION, String.valueOf(duration));

        ReportHandler.onCoreEvent(CoreDataConstants.EventName.B_LEAVE_PAGE, data);
    }

    public static void enterPage(String pageId) {

        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) return;
        Map<String, String> data = new HashMap<>();
        data.put(CoreDataConstants.EventParam.PAGE_ID, pageId);

        // The event name comes from a decrypted string, not a CoreDataConstants name.
        ReportHandler.onCoreEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), data);
    }

    public static void appLaunch() {

        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) return;
        HashMap<String, String> data = new HashMap<>();
        // An empty map is passed, not null.
        ReportHandler.onCoreEvent(CoreDataConstants.EventName.APP_LAUNCH, data);
    }
}
