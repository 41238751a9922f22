/*
 * Opens the MQ customer-service conversation screen from the current activity and reports
 * analytics events through MultiProcessBoxTracker. The screen receives the user's name, phone, a
 * gender value and the device ID as client info. Both startMQ overloads follow one order: send a
 * start event, set the Glide image loader, build the client-info map, build the intent with or
 * without group scheduling, start the activity, then register a lifecycle callback. That callback
 * times the session and closes the service when the screen is destroyed. getAgeByBirth is a
 * separate helper that turns a formatted birth date into whole years.
 */
package com.android.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.g.is.AConfig;
import com.meiqia.core.MQManager;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback;
import com.meiqia.meiqiasdk.imageloader.MQGlideImageLoader4;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.unity3d.player.StringFog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds only static helpers and no fields, so each startMQ call rebuilds its maps and intent from
 * scratch.
 */
public class MQUtils {



    /**
     * Four-argument entry point; schedulingMark decides whether the intent carries a scheduled
     * group and schedule rule.
     */
    public static void startMQ(String schedulingMark, String name, String phone, String gender) {
        HashMap<String, String> map = new HashMap<>();
        // A fixed one-entry map goes with the opening event, so the tracker records the launch
        // before any chat setup runs.
        map.put(StringFog.decrypt(new byte[]{},
                new byte[]{}),
                StringFog.decrypt(new byte[]{},
                new byte[]{}));
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                new byte[]{}), map);
        // The image loader is set on every call, before the conversation screen is launched, so
        // that screen has a loader from its first image.
        MQImage.setImageLoader(new MQGlideImageLoader4());
        // Client info is keyed by fixed strings; name and phone are stored as given, including
        // null, and the device ID is added as its own field.
        HashMap<String, String> mapInfo = new HashMap<>();
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), name);
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), phone);
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), AConfig.getDeviceID());
        // Gender is mapped three ways: a match on the first constant picks the first value, a
        // match on the second constant picks the second, and any other input picks the third. Null
        // also picks the third, and because equals is called on the constant, a null gender does
        // not throw.
        String sex  = StringFog.decrypt(new byte[]{},
                new byte[]{}).equals(gender)?
                StringFog.decrypt(new byte[]{},
                new byte[]{}):StringFog.decrypt(new byte[]{},
                new byte[]{}).equals(gender) ?StringFog.decrypt(new byte[]{},
                new byte[]{}): StringFog.decrypt(new byte[]{},
                new byte[]{});
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), sex);
        // The device ID is also used as the customized ID, so every launch on one device passes
        // the same ID.
        String customId = AConfig.getDeviceID();
        Intent intent;
        // TextUtils.isEmpty treats both null and "" as empty. For example, null builds the plain
        // intent, while "g1" adds setScheduledGroup("g1") with the REDIRECT_GROUP rule.
        if (TextUtils.isEmpty(schedulingMark)) {
            // setClientInfo and updateClientInfo both receive the same map.
            intent = new MQIntentBuilder(ActivityManagerUtils.getInstance().getCurrentActivity())
                    .setCustomizedId(customId)
                    .setClientInfo(mapInfo)
                    .updateClientInfo(mapInfo)
                    .build();
        } else {
            intent = new MQIntentBuilder(ActivityManagerUtils.getInstance().getCurrentActivity()).setCustomizedId(customId)
                    .setClientInfo(mapInfo).updateClientInfo(mapInfo).setScheduledGroup(schedulingMark).setScheduleRule(MQScheduleRule.REDIRECT_GROUP).build();
        }
        // The activity that ActivityManagerUtils reports as current is looked up again here
        // instead of reusing the one passed to the builder.
        ActivityManagerUtils.getInstance().getCurrentActivity().startActivity(intent);

        // The start time is taken after startActivity returns and is captured by the callback
        // below, so the reported cost spans from launch to the conversation screen's destruction.
        long mqStartTime = System.currentTimeMillis();
        // The callback is registered after the launch call; this works because startActivity only
        // queues the new screen, which the main thread creates later.
        MQConfig.setActivityLifecycleCallback(new MQActivityLifecycleCallback() {
            @Override
            public void onActivityCreated(MQConversationActivity activity, Bundle savedInstanceState) {
                // Records that the conversation screen was actually created, separately from the
                // launch event above.
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
            }

            @Override
            public void onActivityDestroyed(MQConversationActivity activity) {
                // Elapsed milliseconds. For example, a launch at 1,000 and a destroy at 61,000
                // gives 60000, which is sent as the string "60000".
                long mqCostTime = System.currentTimeMillis() - mqStartTime;
                HashMap<String, String> mapCostTime = new HashMap<>();
                mapCostTime.put(StringFog.decrypt(new byte[]{},
                        new byte[]{}), mqCostTime+"");
                mapCostTime.put(StringFog.decrypt(new byte[]{},
                        new byte[]{}), StringFog.decrypt(new byte[]{},
                        new byte[]{}));
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), mapCostTime);
                // The service is closed when the screen is destroyed, after the cost event is
                // sent, and then a final event with no payload follows.
                MQManager.getInstance(activity).closeMeiqiaService();
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
            }

            // The remaining hooks stay empty; only creation and destruction are tracked.
            @Override
            public void onActivityPaused(MQConversationActivity activity) {}

            @Override
            public void onActivityResumed(MQConversationActivity activity) {}

            @Override
            public void onActivitySaveInstanceState(MQConversationActivity activity, Bundle bundle) {}

            @Override
            public void onActivityStarted(MQConversationActivity activity) {}

            @Override
            public void onActivityStopped(MQConversationActivity activity) {}
        });
    }


    /**
     * Same flow as the four-argument version plus one more client-info field holding introduce.
     * The two bodies are otherwise line-for-line the same, so a change to one is not picked up by
     * the other.
     */
    public static void startMQ(String schedulingMark, String name, String phone, String gender, String introduce) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put(StringFog.decrypt(new byte[]{},
                new byte[]{}),
                StringFog.decrypt(new byte[]{},
                new byte[]{}));
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                new byte[]{}), maps);
        MQImage.setImageLoader(new MQGlideImageLoader4());
        HashMap<String, String> mapInfo = new HashMap<>();
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), name);
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), phone);
        // introduce is stored as given, so a null value becomes a null entry, which HashMap
        // allows.
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), introduce);
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), AConfig.getDeviceID());
        String sex  = StringFog.decrypt(new byte[]{},
                new byte[]{}).equals(gender)?
                StringFog.decrypt(new byte[]{},
                new byte[]{}):StringFog.decrypt(new byte[]{},
                new byte[]{}).equals(gender) ?StringFog.decrypt(new byte[]{},
                new byte[]{}): StringFog.decrypt(new byte[]{},
                new byte[]{});
        mapInfo.put(StringFog.decrypt(new byte[]{},
                new byte[]{}), sex);
        String customId = AConfig.getDeviceID();
        Intent intent;
        if (TextUtils.isEmpty(schedulingMark)) {
            intent = new MQIntentBuilder(ActivityManagerUtils.getInstance().getCurrentActivity())
                    .setCustomizedId(customId)
                    .setClientInfo(mapInfo)
                    .updateClientInfo(mapInfo)
                    .build();
        } else {
            intent = new MQIntentBuilder(ActivityManagerUtils.getInstance().getCurrentActivity()).setCustomizedId(customId)
                    .setClientInfo(mapInfo).updateClientInfo(mapInfo).setScheduledGroup(schedulingMark).setScheduleRule(MQScheduleRule.REDIRECT_GROUP).build();
        }
        ActivityManagerUtils.getInstance().getCurrentActivity().startActivity(intent);

        long mqStartTime = System.currentTimeMillis();
        MQConfig.setActivityLifecycleCallback(new MQActivityLifecycleCallback() {
            @Override
            public void onActivityCreated(MQConversationActivity activity, Bundle savedInstanceState) {
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
            }

            @Override
            public void onActivityDestroyed(MQConversationActivity activity) {
                long mqCostTime = System.currentTimeMillis() - mqStartTime;
                HashMap<String, String> mapCostTime = new HashMap<>();
                mapCostTime.put(StringFog.decrypt(new byte[]{},
                        new byte[]{}), mqCostTime+"");
                mapCostTime.put(StringFog.decrypt(new byte[]{},
                        new byte[]{}), StringFog.decrypt(new byte[]{},
                        new byte[]{}));
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), mapCostTime);
                MQManager.getInstance(activity).closeMeiqiaService();
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
            }

            @Override
            public void onActivityPaused(MQConversationActivity activity) {}

            @Override
            public void onActivityResumed(MQConversationActivity activity) {}

            @Override
            public void onActivitySaveInstanceState(MQConversationActivity activity, Bundle bundle) {}

            @Override
            public void onActivityStarted(MQConversationActivity activity) {}

            @Override
            public void onActivityStopped(MQConversationActivity activity) {}
        });
    }

    /**
     * Returns whole years between birthDate and now. It returns 0 when the date cannot be parsed,
     * lies in the future, or anything else throws, because the catch swallows every exception and
     * age keeps its initial 0.
     */
    private static int getAgeByBirth(String birthDate) {
        int age = 0;
        try {
            // 设置日期格式
            SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(new byte[]{},
                    new byte[]{}));
            // 将出生日期字符串转换为日期对象
            Date birthday = sdf.parse(birthDate);

            // 获取今天的日期
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());

            // 设置出生日期
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);

            // 出生日期比今天还要晚，则说明还未出生，年龄为0
            if (birth.after(now)) {
                return age;
            } else {
                // 计算年龄差
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);

                // 如果今天的日期在出生日期之前，则年龄减1
                int nowDayOfYear = now.get(Calendar.DAY_OF_YEAR);
                int birthDayOfYear = birth.get(Calendar.DAY_OF_YEAR);
                // The day-of-year comparison decides whether this year's birthday has passed. For
                // example, a year difference of 24 with today at day 50 and the birth at day 100
                // gives 23.
                if (nowDayOfYear < birthDayOfYear) {
                    age -= 1;
                }
            }

        } catch (Exception e) {
        }

        // Reached after a normal calculation or after any exception; in the exception case the
        // value is still 0.
        return age;
    }
}
