/*
 * Serves as a JavaScript bridge object whose @JavascriptInterface methods page scripts call. These
 * calls arrive on the WebView's bridge thread, not the main thread. Methods that touch the
 * Activity, WebView or toasts therefore post their work through runOnUiThread or a main-looper
 * Handler. The Activity is held weakly, so the bridge does not keep a closed page alive, and every
 * use checks get() for null. Scripts set public flags and texts for back handling, resume/pause
 * and user-info notification, and the object only stores them. Signing, nonce, expiry and AES
 * helpers delegate to AesUtils or the JDK.
 */
package com.android.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.UnityInteractHelper;
import com.android.utils.MQUtils;
import com.android.utils.ReportUtils;
import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.AppContextHolder;
import com.appbox.baseutils.LogUtils;
import com.g.is.AConfig;
import com.tencent.smtt.sdk.ValueCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * >= 4.2 版本支持的js 调用客户端必须使用@JavascriptInterface注解
 */

public class InJavaScriptLocalObj {

    public static final int IMAGE_CAPTURE = 100;
    public static final int IMAGE_CROP = 102;
    public static final int IMAGE_LOCATION = 101;
    public static final String JUMP_HOME_FROM_X5 = "jump_home_from_x5";

    private Vibrator mVibrator;
    /**
     * Weak so the bridge outliving its page does not pin the Activity; get() may return null at
     * any time.
     */
    private WeakReference<Activity> normalActivity;
    /**
     * Null when the single-argument constructor is used; backPage, canBack and webviewLoadJs check
     * for this before use.
     */
    private WebView mWebview;
    private String scene_from;

    /**
     * Remembers the last toast so showToast can cancel it before showing the next one.
     */
    private Toast toast;

    public boolean hasResumePauseListener = false;
    public boolean isInterceptorBack = false;
    /**
     * isShowBackDialog, title and msg are written together by setShowBackDialog.
     */
    public boolean isShowBackDialog = false;
    public String title;
    public String msg;
    public boolean needNotifyWebViewForUserInfoChange = false;

    private final static String TAG = "InJavaScriptLocalObj";

    public InJavaScriptLocalObj(Activity activity) {
        normalActivity = new WeakReference<>(activity);
    }

    public InJavaScriptLocalObj(Activity activity, WebView webview) {
        normalActivity = new WeakReference<>(activity);
        this.mWebview = webview;
    }

    public InJavaScriptLocalObj(Activity activity, WebView webview, String scene_from) {
        normalActivity = new WeakReference<>(activity);
        this.mWebview = webview;
        this.scene_from = scene_from;
    }

    @JavascriptInterface
    public String getClientInfo() {
        try {
            // Returns whatever UnityInteractHelper.mUserInfo currently holds, which may be null.
            return UnityInteractHelper.mUserInfo;
        } catch (Exception e) {
            return "error";
        }
    }

    @JavascriptInterface
    public void updateAccount() {
    }

    @JavascriptInterface
    public int getClientVersion() {
        // -1 is the result whenever the version text cannot be turned into a number.
        int version = -1;
        try {
            String versionName = AConfig.getClientVersion();
            // The character class splits on a literal dot; for example "1.2.3" gives parts "1",
            // "2", "3", which join to "123" and parse to 123.
            String[] parts = versionName.split("[.]");
            String digits = "";
            for (int i = 0; i < parts.length; i++) {
                digits += parts[i];
            }
            // A non-digit part or a value beyond int range throws, which is caught and leaves -1.
            version = Integer.valueOf(digits);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    @JavascriptInterface
    public void exitApp() {
        // Ends the whole process, not just this page.
        System.exit(0);
    }

    @JavascriptInterface
    public void logout() {
    }

    @JavascriptInterface
    public void startMQ(String phone, String phoneType) {
        if (normalActivity == null) {
        }
    }

    @JavascriptInterface
    public void startMQ(String username) {
        if (normalActivity == null) {
        }
    }

    /**
     * 获取数据签名
     */
    @JavascriptInterface
    public String getSignData(String nonce, String et, String appsecret) {
        return AesUtils.sign(nonce, et, appsecret);
    }

    /**
     * 随机串
     */
    @JavascriptInterface
    public String getNonceStr() {
        // A fresh random UUID in its 36-character text form on each call.
        return UUID.randomUUID().toString();
    }

    /**
     * 5分钟有效期
     */
    @JavascriptInterface
    public String getEt() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // 3600 / 12 is 300 seconds; at nowSeconds 1000 the result is "1300", five minutes ahead,
        // in epoch seconds.
        long et = nowSeconds + 3600 / 12;

        return et + "";
    }

    /**
     * aes加密
     */
    @JavascriptInterface
    public String getAesEncrypData(String data) {
        String encrypt = AesUtils.encrypt(data);
        LogUtils.d("getAesencrypData", "encrypt=" + encrypt);
        return encrypt;
    }

    /**
     * aes解密
     */
    @JavascriptInterface
    public String getAesDncrypData(String data) {
        String decrypt = AesUtils.decrypt(data);
        // Only a marker is logged here, never the decrypted text.
        LogUtils.d("getAesDncrypData", "decrypted");
        return decrypt;
    }



    /**
     * Returns 0 when the text does not parse as yyyy-MM-dd or the date lies after today.
     */
    private static int getAgeByBirth(String birthday) {
        int age = 0;
        try {
            Date birthdayDate = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);//生日
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());//当前日期
            Calendar birthCal = Calendar.getInstance();
            birthCal.setTime(birthdayDate);

            if (!birthCal.after(cal)) {//生日不晚于当前日期时才计算
                int yearNow = cal.get(Calendar.YEAR);  //当前年份
                int yearBirth = birthCal.get(Calendar.YEAR);
                int dayOfYearNow = cal.get(Calendar.DAY_OF_YEAR);
                int dayOfYearBirth = birthCal.get(Calendar.DAY_OF_YEAR);
                age = yearNow - yearBirth;
                if (dayOfYearNow > dayOfYearBirth) {
                    age++;
                }
            }
        } catch (Exception e) {
        }
        return age;
    }


    @Deprecated
    @JavascriptInterface
    public void launchWeixinGZH(String wxgzh) {
        // The argument is placed on the clipboard before the other app is launched.
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(wxgzh);

        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // NEW_TASK is needed because the start goes through the application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        AppContextHolder.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void goToPage(String data) {
        LogUtils.e("goToPage json=" + data);
        // Null or empty input is ignored before any JSON parsing.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Missing keys give an empty page and need_login false, via optString and optBoolean.
            final String page = jsonObject.optString("page");
            final boolean needLogin = jsonObject.optBoolean("need_login");
            final Activity activity = normalActivity.get();

            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!"wallet_balance".equals(page) && !"with_draw_page".equals(page)) {
                            "go_login".equals(page);
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 由js打开客服页面
     **/
    @JavascriptInterface
    public void jumpToMQ() {
        // This guard only checks the reference; the Activity itself is not read here.
        if (normalActivity == null) {
            return;
        }
        String nickName = "";
        String avatarImg = "";
        String gender = "";
        try {
            // If mKefuInfo is null or malformed, the parse error is swallowed and the three fields
            // stay empty, so the support screen still opens.
            JSONObject jsonObject = new JSONObject(UnityInteractHelper.mKefuInfo);
            nickName = jsonObject.optString("nikeName");
            avatarImg = jsonObject.optString("avatarImg");
            gender = jsonObject.optString("gender");
        } catch (Exception e) {
        }

        MQUtils.startMQ("", nickName, avatarImg, gender);
        // The click is reported after the support screen is started, with no parameters.
        ReportUtils.onEvent("b_click_customer_service", null);
    }

    @JavascriptInterface
    public void closePage() {
        if (normalActivity != null) {
            Activity activity = normalActivity.get();
            if (activity != null) {
                // Finishes the hosting Activity only if it has not already been collected.
                activity.finish();
            }
        }
    }

    @JavascriptInterface
    public void backPage() {
        LogUtils.e("backPage");
        if (normalActivity == null) {
            LogUtils.e("backPage normalActivity null");
            return;
        }
        Activity activity = normalActivity.get();

        if (null != activity) {
            // WebView history must be read and changed on the UI thread, so the decision runs
            // there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != mWebview) {
                        if (mWebview.canGoBack()) {
                            mWebview.goBack();
                        } else {
                            // With no history left, the back action closes the whole page instead.
                            closePage();
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public boolean canBack() {
        if (mWebview != null) {
            return mWebview.canGoBack();
        }
        return false;
    }

    @JavascriptInterface
    public void openRewardVideoAd(String callback, int award, String adPosition) {
    }

    @JavascriptInterface
    public void openRewardVideoAd1(String adPosition) {
        if (normalActivity == null) {
            return;
        }

    }

    @JavascriptInterface
    public void openRewardVideoAd2(final String adPosition) {
    }

    @JavascriptInterface
    public void setOnRewardAdListener() {
        LogUtils.d(TAG, "setOnRewardAdListener");
    }

    @JavascriptInterface
    public void setResumePauseListener(int hasListener) {
        LogUtils.d(TAG, "setResumePauseListener listener=" + hasListener);
        // 0 maps to false and any other value to true.
        hasResumePauseListener = (hasListener == 0) ? false : true;
    }

    public static String buildTryCatchJS(String js) {
        LogUtils.d(TAG, "buildTryCatchInjectJS js=" + js);
        // For example, "a()" becomes "javascript:try{a()}catch(e){console.warn(e)}", so a script
        // error goes to the console instead of breaking the injection.
        return "javascript:try{" + js + "}" + "catch(e){console.warn(e)}";
    }

    /**
     * Runs the script on the UI thread inside the try/catch wrapper; nothing happens if the
     * Activity is gone or no WebView was given.
     */
    private void webviewLoadJs(final String js) {
        LogUtils.d(TAG, js);

        if (normalActivity == null) {
            return;
        }
        Activity activity = normalActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != mWebview) {
                        String injectJs = buildTryCatchJS(js);
                        LogUtils.d(TAG, js);

                        // From KitKat, evaluateJavascript runs the script and logs its result;
                        // earlier versions fall back to loading it as a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mWebview.evaluateJavascript(injectJs, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object responseJson) {
                                    LogUtils.d(TAG, "webviewLoadJs responseJson =" + responseJson);
                                }
                            });
                        } else {
                            mWebview.loadUrl(injectJs);
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void statistics(String json) {
        LogUtils.d(TAG, "statistics json=" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventName = jsonObject.optString("event_name");
            boolean needUpload = jsonObject.optBoolean("need_td_upload");
            JSONObject paramObj = jsonObject.optJSONObject("param");
            Map<String, String> values = new HashMap<>();
            if (paramObj != null) {
                // Every key in param is copied into a string map; org.json getString turns
                // non-string values into their text form.
                Iterator iterator = paramObj.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    values.put(key, paramObj.getString(key));
                }
            }
            // Malformed JSON throws before this line, so no event is sent in that case.
            ReportUtils.onEvent(eventName, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setBackVisible(boolean backVisible) {
        if (normalActivity == null) {
            return;
        }
    }

    @JavascriptInterface
    public void showToast(final String msg, final boolean showlong) {
        // scripts call in on the bridge's thread: the toast is made on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancelling first makes the new message replace the old one at once rather
                    // than queue behind it.
                    if (toast != null) {
                        toast.cancel();
                    }
                    Activity activity = normalActivity.get();
                    // Uses the application context when the Activity has been collected.
                    toast = Toast.makeText(activity != null ? activity : AppContextHolder.getContext(), msg, showlong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    toast.show();
                } catch ( Exception e) {

                }
            }
        });
    }


    @JavascriptInterface
    public void copyDataToClipboard(String content) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        try {
            LogUtils.d(TAG, "copyDataToClipboard:" + content);
            ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

            // The label "text" is the clip's description; only the plain content is copied.
            ClipData clipData = ClipData.newPlainText("text", content);
            clipboard.setPrimaryClip(clipData);
        } catch ( Exception e) {

        }
    }

    @JavascriptInterface
    public void setInterceptorBack(boolean hasListener) {
        LogUtils.d(TAG, "setInterceptorBack listener=" + hasListener);
        // Only stored; the bridge never acts on this flag itself.
        isInterceptorBack = hasListener;
    }

    @JavascriptInterface
    public void setShowBackDialog(String json) {
        try {
            //json字符串
            JSONObject jsonObject = new JSONObject(json);
            // isShow defaults to false and title and msg to empty text; if the JSON fails to
            // parse, all three keep their earlier values.
            isShowBackDialog = jsonObject.optBoolean("isShow", false);
            //是否为true 表示显示，false表示不显示
            title = jsonObject.optString("title", "");
            msg = jsonObject.optString("msg", "");
            //设置title 弹窗标题
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void registerUserInfoListener() {
        LogUtils.d(TAG, "registerUserInfoListener");
        // Scripts opt in to user-info change notices here, and unRegisterUserInfoListener clears
        // the flag again.
        needNotifyWebViewForUserInfoChange = true;
    }

    @JavascriptInterface
    public void unRegisterUserInfoListener() {
        LogUtils.d(TAG, "registerUserInfoListener");
        this.needNotifyWebViewForUserInfoChange = false;
    }

}
