/*
 * Sends app analytics events through AppReportEngine, either right away or by adding them to a
 * JSON list kept in shared preferences. A stored boolean switch, which defaults to true, chooses
 * between the two. init sets up the engine once, with channel, project and log-store settings. It
 * passes a controller that reads the sm id and user info kept in the static fields, then sends a
 * launch event through both MultiProcessBoxTracker and ReportHandler. setSmId and setUserinfo fill
 * those fields. appendCommonParams copies user fields into each event that is reported directly.
 */
package com.android.utils;

import android.text.TextUtils;

import com.BaseApplication;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.appconfig.AppConfigManager;
import com.appbox.baseutils.ChannelUtil;
import com.appbox.baseutils.GlobalConfig;
import com.appbox.baseutils.LogUtil;
import com.appbox.baseutils.SharedPreferencesUtil;
import com.g.is.AppCustomController;
import com.g.is.AppReportEngine;
import com.g.is.UserInfo;
import com.lannevel.adx.sdk.tracker.CoreDataConstants;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.AdUnionTool;
import com.unity3d.player.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportUtils {
    public static final String TIME_P = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});
    /**
     * The controller reads this field each time getSmId is called, so a value set after init still
     * reaches the engine on later calls.
     */
    private static String mSm_id;
    /**
     * Raw user JSON text, parsed again on every use. When it is null or empty, appendCommonParams
     * adds nothing.
     */
    private static String mUserinfo;
    private static boolean isInit = false;

    public static void init() {
        // Later calls return here, so the engine is initialized and the launch event is sent only
        // once while this static flag stays set.
        if (isInit) {
            return;
        }
        isInit = true;
        AppReportEngine.CBuilder cBuilder = new AppReportEngine.CBuilder()
                .setChannel(ChannelUtil.getChannel(BaseApplication.getContext()))
                .setDebug(false)
                .setProject(AppConfigManager.getInstance().getSlsProject())
                .setLogStoreName(AppConfigManager.getInstance().getSlsLogStoreName())
                .setSdkversion(AdUnionTool.getSdkVersionName())
                .setAppCustomController(new AppCustomController() {
                    @Override
                    public String getOaid() {
                        return GlobalConfig.getInstance().getOaid();
                    }

                    @Override
                    public String getSmId() {
                        return mSm_id;
                    }

                    @Override
                    public UserInfo getUserInfo() {
                        // Parses the current field on each call instead of caching the result, so
                        // updates made through setUserinfo are seen.
                        return UserInfo.fromJson(mUserinfo);
                    }

                    @Override
                    public void setLogProducerClientError(int errCode, int logType, String errorMsg, String config) {
                        Map<String, String> params = new HashMap<>();
                        params.put(StringFog.decrypt(new byte[]{}, new byte[]{}), errCode + "");
                        params.put(StringFog.decrypt(new byte[]{}, new byte[]{}), logType + "");
                        params.put(StringFog.decrypt(new byte[]{}, new byte[]{}), errorMsg);
                        params.put(StringFog.decrypt(new byte[]{}, new byte[]{}), config);
                        ReportHandler.onCoreEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), params);
                    }
                });

        // The direct-report paths below call getAppReportEngine(), so they rely on this having run
        // first.
        AppReportEngine.initialize(BaseApplication.getContext(), cBuilder);
        // The same one-entry map is sent to both MultiProcessBoxTracker and ReportHandler.
        HashMap<String, String> params = new HashMap<>();
        params.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), params);
        ReportHandler.onCoreEvent(CoreDataConstants.EventName.APP_LAUNCH, params);
    }

    public static void setSmId(String id) {
        mSm_id = id;
    }

    public static void setUserinfo(String userinfo) {
        mUserinfo = userinfo;
    }

    public static void onEvent(final String eventName, final Map<String, String> params1) {
        // A null map is replaced with an empty one. A caller's map is used as is, so the direct
        // branch adds entries to it.
        final Map<String, String> params = (params1 == null ? new HashMap<>() : params1);
        // Read on every call with a default of true, so events are queued locally until the flag
        // is stored as false.
        boolean switch_status = SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
        LogUtil.d(StringFog.decrypt(new byte[]{}, new byte[]{}), "" + switch_status);
        if (switch_status) {
            // Append the event to the locally stored list instead of reporting it now
            ThreadPriorityFactory.newThread(StringFog.decrypt(new byte[]{}, new byte[]{}), new Runnable() {
                @Override
                public void run() {
                    // one writer at a time: MultiProcessBoxTracker queues to the same store
                    synchronized (MultiProcessBoxTracker.class) {
                        // An empty or missing value starts a new list. Each stored element is the
                        // JSON text of one two-entry event map.
                        String storedEvents = SharedPreferencesUtil.getString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(storedEvents)) {
                            JSONArray jsonArray = JSONArray.parseArray(storedEvents);
                            for (int i = 0; i < jsonArray.size(); i++) {
                                list.add(jsonArray.get(i).toString());
                            }
                        }
                        Map<String, String> eventInfo = new HashMap<>();
                        eventInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), eventName);
                        // The params are stored as a nested JSON string, not as an object, so
                        // {"k":"v"} becomes a quoted string value.
                        eventInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), JSON.toJSONString(params));
                        list.add(JSON.toJSONString(eventInfo));
                        // The whole list is serialized again and rewritten, growing by one entry
                        // per call. The read, append and write all happen under the lock, so two
                        // events queued together cannot drop each other.
                        String eventsJson = JSON.toJSONString(list);
                        LogUtil.d(StringFog.decrypt(new byte[]{}, new byte[]{}), eventsJson);
                        SharedPreferencesUtil.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), eventsJson);
                    }
                }
            }).start();
        } else {
            try {
                LogUtil.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + eventName);
                // Common user fields are added only on this direct path. An exception from it or
                // from the engine is logged and not thrown.
                appendCommonParams(params);
                AppReportEngine.getAppReportEngine().onEvent(eventName, params);
            } catch (Exception e) {
                LogUtil.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }


    public static void onPageResume(String pageName, Map<String, String> params) {
        // Returns while the stored flag is true, its default, so page events are sent only once
        // the flag is explicitly false.
        boolean micro = SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
        if (micro) {
            return;
        }
        Map<String, String> params1 = (params == null ? new HashMap<>() : params);
        appendCommonParams(params1);
        // The page name is put after the common params, so it replaces any entry with the same
        // key.
        params1.put(StringFog.decrypt(new byte[]{}, new byte[]{}), pageName);
        AppReportEngine.getAppReportEngine().onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), params1);
        LogUtil.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + pageName);
    }

    public static void onPagePause(String pageName, Map<String, String> params) {
        boolean micro = SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
        if (micro) {
            return;
        }
        Map<String, String> params1 = (params == null ? new HashMap<>() : params);
        appendCommonParams(params1);
        params1.put(StringFog.decrypt(new byte[]{}, new byte[]{}), pageName);
        // Unlike onPageResume, the pause event goes through onEventNow.
        AppReportEngine.getAppReportEngine().onEventNow(StringFog.decrypt(new byte[]{}, new byte[]{}), params1);
        LogUtil.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + pageName);
    }


    private static void appendCommonParams(Map<String, String> params) {
        // Without user JSON no fields are added and the map is left unchanged.
        if (TextUtils.isEmpty(mUserinfo)) {
            return;
        }
        Map<String, String> paramsInfo = (params == null ? new HashMap<>() : params);
        try {
            UserInfo userInfo = UserInfo.fromJson(mUserinfo);
            if (userInfo != null) {
                // The travel flag is turned into text by string concatenation, so a boolean true
                // becomes "true".
                paramsInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userInfo.getIsTravel() + "");
                paramsInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userInfo.getUserId());
                paramsInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userInfo.getGender());
                paramsInfo.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userInfo.getCreateTime());
            }
        } catch (Exception e) {

        }
    }

}
