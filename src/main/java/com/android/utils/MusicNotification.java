/*
 * Shows one ongoing status-bar notification with a custom layout holding a description and button
 * text, whose home area opens UnityPlayerActivity, and later edits it in place. showNotification
 * creates the shared manager and builder that updateData and updateClick depend on; until it has
 * run, those two skip their edits. Every post uses the fixed id showNavNotificationId, so each one
 * replaces the notification already shown rather than adding another.
 */
package com.android.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.BaseApplication;
import com.appbox.baseutils.LogUtils;
import com.unity3d.player.R;
import com.unity3d.player.StringFog;
import com.unity3d.player.UnityPlayerActivity;

public class MusicNotification {
    private static Notification.Builder mBuilder;
    private static NotificationManager mNotificationManager;
    public static final int showNavNotificationId = 1;

    public static final String ACTION_START_HOME = StringFog.decrypt(new byte[]{}, new byte[]{});
    /**
     * Counts updateData posts since the last full rebuild; it reaches at most 100 before being
     * reset to 0.
     */
    private static int showTimes = 0;

    public static Notification showNotification(Context context, String titleText, String buttonText) {
        mNotificationManager = (NotificationManager) context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
        mBuilder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, posts need a channel; this one has its sound cleared.
            NotificationChannel channel = new NotificationChannel(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.music_notification_layout);
        final Intent intent = new Intent(context, UnityPlayerActivity.class);
        intent.putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), ACTION_START_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Using request code showNavNotificationId with FLAG_UPDATE_CURRENT makes a matching
        // existing PendingIntent take this intent's extras instead of a new one being created.
        final PendingIntent startActivityIntent = PendingIntent.getActivity(context, showNavNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.lay_home, startActivityIntent); //HOME
        remoteViews.setTextViewText(R.id.tv_desc, Html.fromHtml(titleText));
        remoteViews.setTextViewText(R.id.tv_btn, buttonText);
        mBuilder.setContent(remoteViews); //通过RemoteViews集方式
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setAutoCancel(false);
        mBuilder.setOngoing(true); //设置状态栏的通知 无法移除
        mBuilder.setDefaults(Notification.DEFAULT_ALL);// 如果开启震动，必须具有该权限.<uses-permission android:name="android.permission.VIBRATE" />
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSound(null, null);
        } else {
            mBuilder.setSound(null);
        }
        Notification notification = mBuilder.build();
        // Assigning the flags replaces whatever build produced, so the posted notification is
        // ongoing and cannot be removed by clear-all.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        //显示通知，调用该方法必须针对每一个通知区别（使用）唯一的标识，否则新的通知会覆盖旧的
        mNotificationManager.notify(showNavNotificationId, notification);
        return notification;
    }

    public static void updateData(String titleText, String buttonText) {
        if (null != mNotificationManager && null != mBuilder) {
            // Worked case: calls 1 to 99 only change the texts. On call 100 the count goes from 99
            // to 100 and that edit is posted; the check below then rebuilds the notification with
            // fixed texts and resets the count to 0.
            if (showTimes < 100) {
                showTimes++;
                LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                Notification notification = mBuilder.build();
                RemoteViews remoteViews = notification.contentView;
                remoteViews.setTextViewText(R.id.tv_desc, Html.fromHtml(titleText));
                remoteViews.setTextViewText(R.id.tv_btn, buttonText);
                mNotificationManager.notify(showNavNotificationId, mBuilder.build());
            }
        }
        // The full rebuild through showNotification starts a new builder and a new RemoteViews;
        // otherwise the set actions that RemoteViews records keep growing with every update.
        if (showTimes >= 100) {
            showNotification(BaseApplication.getContext(), StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            showTimes = 0;
        }
    }

    /**
     * Swaps the click target of the home area and leaves the texts as they are. It returns without
     * effect if context is null or showNotification has not yet run.
     */
    public static void updateClick(Context context, boolean openHome) {
        if (context == null || null == mNotificationManager || null == mBuilder) {
            return;
        }
        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));

        Notification notification = mBuilder.build();
        RemoteViews remoteViews = notification.contentView;

        Intent intent;
        PendingIntent startActivityIntent;

        intent = new Intent(context, UnityPlayerActivity.class);
        if (openHome) {
            intent.putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), ACTION_START_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // With openHome false, the PendingIntent wraps an empty Intent that has no target
            // activity and no home extra.
            intent = new Intent();
        }

        // The PendingIntent uses the same request code and flag as in showNotification, and the
        // change is posted under the same id, so it replaces the notification already shown.
        startActivityIntent = PendingIntent.getActivity(context, showNavNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.lay_home, startActivityIntent); //HOME
        mNotificationManager.notify(showNavNotificationId, mBuilder.build());
    }

}
