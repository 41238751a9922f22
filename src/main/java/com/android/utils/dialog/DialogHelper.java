/*
 * Builds and shows the app's modal dialogs: permission hints, a timed or exit-only notice, a
 * generic two-button prompt, play-time limit notices, and the privacy-agreement flow with its
 * web-page follow-ups. Each show method inflates a layout into a Dialog with the BaseDialog style,
 * fills or hides views depending on which arguments are empty, wires click handlers, and shows it
 * at once. Only the runtime-permission description dialog is kept in the static field, so repeated
 * calls reuse one dialog until it is dismissed. The privacy dialog's clickable links open
 * showPrivacyContentDialog, which reports an event and opens a WebViewDialog.
 */
package com.android.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.BaseApplication;
import com.android.appconfig.AppConfigManager;
import com.android.utils.ActivityManagerUtils;
import com.android.utils.MultiProcessBoxTracker;
import com.android.utils.ReportUtils;
import com.android.utils.appsize.MarketJumpUtils;
import com.android.web.WebViewDialog;
import com.appbox.baseutils.SharedPreferencesUtil;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.unity3d.player.R;
import com.unity3d.player.StringFog;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框工具类
 */
public class DialogHelper {

    /**
     * Holds only the dialog of showPermissionDesDialog. The other methods declare a local dialog
     * that shadows it. It is cleared by that dialog's dismiss listener, so a non-null value means
     * a dialog built earlier and not yet dismissed.
     */
    private static Dialog dialog;

    /**
     * 权限说明弹窗
     */
    public static Dialog showPermissionTipsDialog(Context context) {
        // Passing null keeps the text set in the layout, because the overload only replaces the
        // content when tips is non-empty.
        return showPermissionTipsDialog(context, null);
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap, so it closes only through one of
     * its two buttons. The OK button opens the app's permission page through MarketJumpUtils and
     * then closes the dialog.
     */
    public static Dialog showPermissionTipsDialog(Context context, String tips) {
        Dialog dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_permission_never_ask);
        dialog.setCancelable(false);
        TextView contentTxt = dialog.findViewById(R.id.tv_permisstion_content);
        TextView cancelBtn = dialog.findViewById(R.id.btn_close);
        TextView okBtn = dialog.findViewById(R.id.btn_ok);
        if (!TextUtils.isEmpty(tips)) {
            contentTxt.setText(tips);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketJumpUtils.jumpAppPermissionPage(context);
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 一般提示对话框
     */
    public static void showNoticeContentDialg(final UnityPlayerActivity activity, String content, long duration) {
        final Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_notice_content_dialog);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCancelable(false);
        // Returning true consumes every key event, including back. Together with
        // setCancelable(false), the dialog cannot be closed from the keyboard.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        final ImageView exitBtn = dialog.findViewById(R.id.dialog_exist);
        TextView contentTxt = dialog.findViewById(R.id.tv_notice);
        contentTxt.setText(content);

        // In the timed case the exit button is hidden and is only used as the view whose
        // postDelayed schedules the dismissal.
        if (duration > 0) {
            exitBtn.setVisibility(View.GONE);
            exitBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). On newer systems
                        // the dialog is not dismissed once its activity is destroyed. Any
                        // exception during the dismissal is dropped.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (activity != null && !activity.isDestroyed()) {
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            }, duration * 1000L);
        } else {
            exitBtn.setVisibility(View.VISIBLE);
            exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (activity != null && !activity.isDestroyed()) {
                                // Finishes the activity and then ends the whole process with
                                // System.exit(0), so nothing runs after this handler.
                                activity.finish();
                            }
                        } else {
                            activity.finish();
                        }
                        System.exit(0);
                    } catch (Exception e) {
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * content and desc are hidden when empty, and an iconId of 0 or -1 hides the icon. The dismiss
     * listener is set only when one is given. Both buttons close the dialog before calling the
     * matching method of btnClickListener, which may be null. The new dialog is returned so the
     * caller can close it.
     */
    public static Dialog showLeftAndRightBtnDialog(Context context, String content, String desc, String leftBtnTxt,
                                                   String rightBtnTxt, int iconId, DialogInterface.OnDismissListener dismissListener, final DialogBtnClickListener btnClickListener) {
        final Dialog dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_show_left_and_right_btn);
        TextView contentTxt = dialog.findViewById(R.id.content_text);
        TextView leftBtn = dialog.findViewById(R.id.btn_left);
        TextView rightBtn = dialog.findViewById(R.id.btn_right);
        if (TextUtils.isEmpty(content)) {
            contentTxt.setVisibility(View.GONE);
        } else {
            contentTxt.setVisibility(View.VISIBLE);
            contentTxt.setText(content);
        }

        leftBtn.setText(leftBtnTxt);
        rightBtn.setText(rightBtnTxt);

        TextView descTxtView = dialog.findViewById(R.id.desc);
        if (TextUtils.isEmpty(desc)) {
            descTxtView.setVisibility(View.GONE);
        } else {
            descTxtView.setVisibility(View.VISIBLE);
            descTxtView.setText(desc);
        }
        ImageView icon = dialog.findViewById(R.id.icon);
        if (iconId == -1 || iconId == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconId);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (btnClickListener != null) {
                    btnClickListener.clickLeftBtn();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (btnClickListener != null) {
                    btnClickListener.clickRightBtn();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Receives the button clicks of showLeftAndRightBtnDialog, after that dialog has been
     * dismissed.
     */
    public interface DialogBtnClickListener {
        void clickLeftBtn();

        void clickRightBtn();
    }

    /**
     * Returns false and shows nothing when ActivityManagerUtils reports no current activity, so
     * the caller can tell whether a notice was shown. Title and text come from ret.
     */
    public static boolean showATDialog(final AntiAddictRet ret) {
        Activity currentActivity = ActivityManagerUtils.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        final Dialog dialog = new Dialog(currentActivity, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_anti);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title)).setText(ret.title);
        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(ret.content);
        dialog.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a ret.type of 2 goes further than closing. It logs an event through
                // MultiProcessBoxTracker and sends a local broadcast. The application context is
                // used so the broadcast does not depend on the activity.
                if (ret.type == 2) {
                    MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                            new byte[]{}), null);
                    Intent intent = new Intent(StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                    // LocalBroadcastManager delivers only to receivers registered in this process.
                    LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
                }
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Same flow as the overload above, but the title and text are fixed strings from
     * StringFog.decrypt. The button always logs the event and sends the broadcast, with no type
     * check.
     */
    public static boolean showATDialog() {
        Activity currentActivity = ActivityManagerUtils.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        final Dialog dialog = new Dialog(currentActivity, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_anti);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title)).setText(StringFog.decrypt(new byte[]{},
                new byte[]{}));
        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(StringFog.decrypt(new byte[]{},
                new byte[]{}));
        dialog.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
                Intent intent = new Intent(StringFog.decrypt(new byte[]{},
                        new byte[]{}));
                LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Passing null for both keeps the title and text already present in the layout.
     */
    public static Dialog showPermissionDesDialog(Context context) {
        return showPermissionDesDialog(context, null, null);
    }

    /**
     * 运行时权限描述页面
     */
    public static Dialog showPermissionDesDialog(Context context, String title, String message) {
        // A new dialog is made only when none is held. The dismiss listener then drops the static
        // reference so the next call builds a fresh one.
        if (null == dialog) {
            dialog = new Dialog(context, R.style.BaseDialog);
            // let go of the dialog, and its activity, once it is closed
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    dialog = null;
                }
            });
        } else {
            if (dialog.isShowing()) {
                // While the held dialog is showing, later calls return it unchanged, and their
                // title and message are not applied.
                return dialog;
            }
        }
        // A held dialog that exists but is not showing gets its content view, size and texts set
        // again. It keeps the context it was first built with.
        dialog.setContentView(R.layout.dialog_permission_desc);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Full width, wrapped height and top gravity pin the description as a strip along the top
        // of the screen.
        window.setGravity(Gravity.TOP);
        TextView titleTxt = dialog.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        TextView contentTxt = dialog.findViewById(R.id.tv_permission_content);
        if (!TextUtils.isEmpty(message)) {
            contentTxt.setText(message);
        }
        if (null != dialog) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * 显示隐私协议弹窗
     *
     * @param activity 在那个Activity中显示
     */
    public static Dialog showPrivacyDialog(final Activity activity, final OnPrivacyBtnClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        String appName = StringFog.decrypt(new byte[]{},
                new byte[]{});
        if (StringFog.decrypt(new byte[]{},
                new byte[]{}).equals(appName)) {
            dialog.setContentView(R.layout.activity_privacy_jswzq);
        } else {
            dialog.setContentView(R.layout.activity_privacy);
        }
        dialog.setCancelable(false);

        TextView privacyTxtView = dialog.findViewById(R.id.txt_privacy);
        TextView disagreeTxtView = dialog.findViewById(R.id.txt_disagree);
        TextView agreeTxtView = dialog.findViewById(R.id.txt_agree);
        TextView privacyTxt = dialog.findViewById(R.id.txt_common);
        TextView twoPrivacy = dialog.findViewById(R.id.txt_common_two);
        twoPrivacy.setText(activity.getString(R.string.privacy_txt2));
        privacyTxt.setText(getPrivacyTxt(activity));
        privacyTxtView.setText(activity.getString(R.string.txt_yd));
        // The link line is built in order: the txt_yd prefix, the privacy-policy link, txt_he, the
        // user-agreement link and txt_lj. Each link is a ClickableSpan over its whole
        // SpannableString.
        SpannableString privacyLink = new SpannableString(activity.getString(R.string.click_privacy));
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 显示《隐私政策》 arg1:type 0 隐私, 1:用户协议
                ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
                // Type 0 opens the privacy-policy page, whose address comes from AppConfigManager.
                // The listener is told after the web dialog is opened. The privacy dialog itself
                // stays open.
                showPrivacyContentDialog(activity, activity.getString(R.string.dialog_privacy_title), AppConfigManager.getInstance().getUrlPrivacy(), 0);
                if (listener != null) {
                    listener.onClickPrivacy();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the privacy_click color without underline. Calling super first
                // keeps the default link paint before the two overrides.
                ds.setColor(activity.getResources().getColor(R.color.privacy_click));
                ds.setUnderlineText(false);
            }

        };
        privacyLink.setSpan(privacyClick, 0, privacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTxtView.append(privacyLink);
        privacyTxtView.append(activity.getString(R.string.txt_he));
        SpannableString dealLink = new SpannableString(activity.getString(R.string.click_deal));
        // 显示《用户协议》
        ClickableSpan dealClick = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
                // Type 1 opens the user-agreement page the same way. Its listener callback is
                // onClickUserRule.
                showPrivacyContentDialog(activity, activity.getString(R.string.dialog_deal_title), AppConfigManager.getInstance().getUrlDeal(), 1);
                if (listener != null) {
                    listener.onClickUserRule();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.privacy_click));
                ds.setUnderlineText(false);
            }
        };
        dealLink.setSpan(dealClick, 0, dealLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTxtView.append(dealLink);
        privacyTxtView.append(activity.getString(R.string.txt_lj));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the links would not respond.
        privacyTxtView.setMovementMethod(LinkMovementMethod.getInstance());


        disagreeTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不同意
                ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
                // Disagree reports an event and calls onSingleBtnClick before closing. The
                // listener is the only place a refusal is handled.
                if (listener != null) {
                    listener.onSingleBtnClick();
                }
                dialog.dismiss();
            }
        });

        agreeTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同意
                ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
                // Agree stores false under a preference key and closes the dialog. Unlike
                // disagree, it does not call the listener.
                SharedPreferencesUtil.putBoolean(StringFog.decrypt(new byte[]{},
                        new byte[]{}), false);
                dialog.dismiss();
            }
        });

        if (null != dialog) {
            if (!dialog.isShowing()) {
                // The show event is reported only when the dialog is actually about to be shown.
                ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                        new byte[]{}), null);
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Callbacks from the privacy dialog. The first two fire on the two links; onSingleBtnClick
     * fires on disagree.
     */
    public interface OnPrivacyBtnClickListener {
        void onClickPrivacy();

        void onClickUserRule();

        void onSingleBtnClick();
    }

    private static String getPrivacyTxt(Activity activity) {
        // Joins the privacy_txt_hy text, the app name from AppConfigManager and the privacy_txt
        // text, in that order.
        return activity.getString(R.string.privacy_txt_hy) + AppConfigManager.getInstance().getAppName() + activity.getString(R.string.privacy_txt);
    }

    /**
     * 用WebView显示隐私协议
     *
     * @param activity 显示在那个Activity中
     * @param url      地址
     * @param type     0: 隐私协议, 1 用户协议
     */
    public static Dialog showPrivacyContentDialog(Activity activity, String title, String url, int type) {
        // Type 0 and type 1 each report an event with a one-entry map. Type 2 reports without a
        // map, and any other type reports nothing. In every case the web dialog still opens.
        if (type == 0) {
            Map<String, String> map = new HashMap<>();
            map.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}),
                    StringFog.decrypt(new byte[]{},
                    new byte[]{}));
            ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                    new byte[]{}), map);
        } else if (type == 1) {
            Map<String, String> map = new HashMap<>();
            map.put(StringFog.decrypt(new byte[]{},
                    new byte[]{}),
                    StringFog.decrypt(new byte[]{},
                    new byte[]{}));
            ReportUtils.onEvent(StringFog.decrypt(new byte[]{},
                    new byte[]{}), map);
        } else if (type == 2) {
            ReportUtils.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), null);
        }
        // setData passes title, url and type to WebViewDialog before show, so the page is known
        // when the dialog appears.
        WebViewDialog dialog = new WebViewDialog(activity);
        dialog.setData(title, url, type);
        dialog.show();
        return dialog;
    }

}
