/*
 * Reports notification and runtime-permission state for the current activity. It fetches the
 * current activity from ActivityManagerUtils and passes it to MPermissionUtil for each lookup.
 * checkNotifySetting reads the notification-enabled flag. reportPermissionDenied joins the denied
 * permission names into one tracker event and may store a preferences flag.
 * requestPhoneStatusPermission either hands off to ActivityManagerUtils.deniedPhoneStatus or
 * starts an MPermission request with code 4113. isPermissionGranted checks the same encoded
 * permission string that the request uses.
 */
package com.android.utils.permission;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.android.utils.ActivityManagerUtils;
import com.android.utils.MultiProcessBoxTracker;
import com.appbox.baseutils.AppContextHolder;
import com.appbox.baseutils.SharedPreferencesUtil;
import com.appbox.baseutils.LogUtils;
import com.unity3d.player.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descriptions 自定义权限请求工具类
 */
public class PhonePermissionUtils {
    public static boolean checkNotifySetting(Context context) {
        if (context == null) {
            // A null argument falls back to the application-wide context, so callers can pass
            // null.
            context = AppContextHolder.getContext();
        }
        return checkNotificationPermission(context);
    }

    private static boolean checkNotificationPermission(Context context) {
        // With no usable context the check answers true, so callers treat notifications as enabled
        // rather than blocked.
        return context != null ? NotificationManagerCompat.from(context).areNotificationsEnabled() : true;
    }

    /**
     * 权限拒绝后的埋点上报
     */
    public static void reportPermissionDenied(boolean isWithNever,String[] permissions){
        Map<String, String> values = new HashMap<>();
        if(isWithNever) {
            // The flag selects which MPermissionUtil lookup supplies the list; the two branches
            // differ only in that call.
            List<String> deniedList = MPermissionUtil.findDeniedPermissions(ActivityManagerUtils.getInstance().getCurrentActivity(),permissions);
            // A null list ends the method without logging, storing the flag or sending any event.
            if(deniedList == null) {
                return;
            }
            StringBuilder value = new StringBuilder();
            // Each name is followed by the same separator, so the joined value also ends with one.
            for (int i = 0 ; i < deniedList.size() ; i++) {
                value.append(deniedList.get(i)).append(StringFog.decrypt(new byte[]{}, new byte[]{})) ;
            }
            values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), String.valueOf(value));
            LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(value));
            // If the joined list contains either of two marker strings, a true flag is written to
            // SharedPreferences before the event is sent.
            if(String.valueOf(value).contains(StringFog.decrypt(new byte[]{}, new byte[]{}))||String.valueOf(value).contains(StringFog.decrypt(new byte[]{}, new byte[]{}))){
                SharedPreferencesUtil.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}),true);
            }
            // The event carries a map with one entry holding the joined names.
            MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), values);
        } else {
            List<String> denyList = MPermissionUtil.findDeniedPermissionWithoutNeverAskAgain(ActivityManagerUtils.getInstance().getCurrentActivity(), permissions);
            if(denyList == null) {
                return;
            }
            StringBuilder value = new StringBuilder();
            for (int i = 0 ; i < denyList.size() ; i++) {
                value.append(denyList.get(i)).append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), String.valueOf(value));
            LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(value));
            if(String.valueOf(value).contains(StringFog.decrypt(new byte[]{}, new byte[]{}))||String.valueOf(value).contains(StringFog.decrypt(new byte[]{}, new byte[]{}))){
                SharedPreferencesUtil.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}),true);
            }
            MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), values);
        }
    }
    /**
     * 请求启动基本权限
     */
    public static void requestPhoneStatusPermission() {
        LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}),StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Any never-ask-again result skips the request and calls deniedPhoneStatus instead.
        if (MPermissionUtil.findNeverAskAgainPermissions(ActivityManagerUtils.getInstance().getCurrentActivity(),StringFog.decrypt(new byte[]{}, new byte[]{})).size() > 0) {
            ActivityManagerUtils.getInstance().deniedPhoneStatus();
        } else {
            // Request code 4113 lets the permission result callback recognise this request.
            MPermission.with(ActivityManagerUtils.getInstance().getCurrentActivity())
                    .addRequestCode(4113)
                    .permissions(StringFog.decrypt(new byte[]{}, new byte[]{})).request();
        }
    }
    /**
     * 判断是否拥有权限
     */
    public static boolean isPermissionGranted() {
        // Unlike reportPermissionDenied, this has no null check, so the lookup must return a list.
        List<String> onDeniedList = MPermissionUtil.findDeniedPermissions(ActivityManagerUtils.getInstance().getCurrentActivity(),StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Returns true only when the denied list is empty.
        if (onDeniedList.size() <= 0){
            return true;
        }else {
            return false;
        }
    }
}
