/*
 * Gates app entry on a privacy agreement flag read from SharedPreferences. When the flag reads
 * true (the default if it is unset), the code reports an event and shows the privacy dialog.
 * Otherwise it tells the listener that agreement already exists. The dialog's link clicks and its
 * dismissal are forwarded to the caller's OnPrivacyListener.
 */
package com.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.utils.dialog.DialogHelper;
import com.appbox.baseutils.SharedPreferencesUtil;
import com.appbox.baseutils.LogUtils;
import com.unity3d.player.StringFog;

public class HandlePrivacyUtils {
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Callbacks the caller implements; every call is skipped when the listener passed in is null.
     */
    public interface OnPrivacyListener {
        void onAgreeAndEnter ();

        void onAgreeAlready ();

        void onRefuseAndExist ();

        void onClickPrivacy ();

        void onClickUserRule ();
    }

    public static void handleUserAgreement (Activity activity, OnPrivacyListener privacyListener) {
        //判断隐私是否已经同意
        if (SharedPreferencesUtil.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)) {
              // A one-element array lets the anonymous listeners change the flag. It stays false
              // unless the single button is pressed before dismissal.
              final boolean[] isRefuse = {false};
            ReportUtils.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), null);
            DialogHelper.showPrivacyDialog(activity, new DialogHelper.OnPrivacyBtnClickListener() {

                @Override
                public void onSingleBtnClick() {
                    isRefuse[0] = true;
                }

                @Override
                public void onClickPrivacy() {
                    if (privacyListener != null) {
                        privacyListener.onClickPrivacy();
                    }
                }

                @Override
                public void onClickUserRule() {
                    if (privacyListener != null) {
                        privacyListener.onClickUserRule();
                    }
                }
            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                    if (privacyListener != null) {
                        // Each dismissal ends in exactly one callback: refuse if the single button
                        // was pressed, and agree for any other way of dismissing.
                        if (!isRefuse[0]) {
                            privacyListener.onAgreeAndEnter();
                        }  else {
                            privacyListener.onRefuseAndExist();
                        }
                    }


                }
            });
        }else {
            if (privacyListener != null) {
                privacyListener.onAgreeAlready();
            }
        }
    }
}
