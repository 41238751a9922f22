/*
 * Wraps YSDK guest login and the anti-addiction features for the game. init runs once, guarded by
 * isInit, and login calls it when needed. It registers three listeners. Login results drive a
 * retry, a dialog, a toast or a call into the C# side. Anti-addiction notices go to
 * executeInstruction, which shows one dialog or web popup at a time. Closing the registration
 * window sets a flag that the login listener reads. startTimer and stopTimer bracket play time for
 * the SDK's anti-addiction timer.
 */
package com.android.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.BaseApplication;
import com.android.UnityInteractHelper;
import com.android.utils.dialog.DialogHelper;
import com.appbox.baseutils.LogUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.unity3d.player.R;
import com.unity3d.player.StringFog;

import java.util.HashMap;

public class YSDKUtils {
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * True while an anti-addiction dialog or popup is showing, so later notices are skipped. In
     * this class, only the popup's close button clears it.
     */
    private static boolean mAntiAddictExecuteState = false;
    public static boolean isInit = false;
    /**
     * Set once the anti-registration window closes and never cleared here. After that, every 3101
     * login result reopens the dialog.
     */
    private static boolean is_close = false;
    /**
     * Counts 3000 login results. It is cleared only when login hits the limit.
     */
    private static int retry = 0;

    private YSDKUtils(){}

    public static void init(){
        if (isInit)
            return;
        // Set before the SDK setup, so a later login call, which runs init only while isInit is
        // false, cannot register the listeners a second time.
        isInit = true;
        YSDKApi.init();
        YSDKApi.setAntiAddictLogEnable(false);
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet userLoginRet) {
                // Every login result is tracked with its string form and flag before any branch
                // acts on it.
                HashMap<String, String> map = new HashMap<>();
                map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userLoginRet.toString());
                map.put(StringFog.decrypt(new byte[]{}, new byte[]{}), userLoginRet.flag + "");
                MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), map);

                LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})+userLoginRet.toString());
                if (userLoginRet.flag == 3103){
                    MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), null);
                    Toast.makeText(BaseApplication.getContext(), StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();

                }else if (userLoginRet.flag == 3101){
                    if (is_close){
                        DialogHelper.showATDialog();
                    }

                }else if (userLoginRet.flag == 3000){
                    // Trace from retry 0: three 3000 results in a row raise it to 1, 2 and 3. The
                    // third call to login sees 3, resets the counter and stops, so there are three
                    // login attempts in total.
                    retry++;
                    login();

                }else if (userLoginRet.flag == 0){
                    try {
                        // A call into Unity with a decrypted method name and an empty argument. A
                        // failure is only logged.
                        UnityInteractHelper.JavaCallCSharp(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
                    }catch (Exception e){
                        LogUtils.e(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})+e.getMessage());
                    }

                }
            }

            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {

            }

            @Override
            public void OnWakeupNotify(WakeupRet wakeupRet) {

            }
        });

        YSDKApi.setAntiAddictListener(new AntiAddictListener(){
            @Override
            public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
                LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})+antiAddictRet.toString());
                executeInstruction(antiAddictRet);
            }

            @Override
            public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
                LogUtils.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})+antiAddictRet.toString());
                // Time-limit notices are acted on only when ret is 0, while login-limit notices
                // are always passed on.
                if (antiAddictRet.ret ==0){
                    executeInstruction(antiAddictRet);
                }
            }
        });

        YSDKApi.setAntiRegisterWindowCloseListener(new AntiRegisterWindowCloseListener() {
            @Override
            public void onWindowClose() {
                is_close = true;
            }
        });

    }

    private static void executeInstruction(AntiAddictRet arg){
        // Copied into a final local so the close-button listener can still read it after this
        // method returns.
        final int modal = arg.modal ;
        switch (arg.type){
            case 1:
            case 2:
                if (!mAntiAddictExecuteState){
                    // The state takes whatever showATDialog returns, so a false result lets the
                    // next notice try again. The execution is reported in either case.
                    mAntiAddictExecuteState = DialogHelper.showATDialog(arg);
                    YSDKApi.reportAntiAddictExecute(arg, System.currentTimeMillis());
                }
                break;
            case 3://网页弹窗
                if (!mAntiAddictExecuteState){
                    final Activity currentActivity = ActivityManagerUtils.getInstance().getCurrentActivity();
                    // With no foreground activity, the method returns before setting the state or
                    // reporting, so a later notice can try again.
                    if (currentActivity == null)
                        return;
                    mAntiAddictExecuteState = true;
                    View popView = View.inflate(currentActivity, R.layout.pop_window_web_layout,null);
                    WebView webView = popView.findViewById(R.id.pop_window_webview);
                    webView.getSettings().setJavaScriptEnabled(true);//开启javascript
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(arg.url);

                    // A fixed 1000x1000 pixel popup. Outside touches are turned off, leaving the
                    // close button as the way to dismiss it and clear the state.
                    final PopupWindow popupWindow = new PopupWindow(popView, 1000, 1000);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());

                    Button popClose = popView.findViewById(R.id.pop_window_close);
                    popClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A modal notice logs the user out when the popup is closed.
                            if (modal==1){
                                YSDKApi.logout();
                            }
                            popupWindow.dismiss();
                            mAntiAddictExecuteState = false;
                        }
                    });

                    popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
                    YSDKApi.reportAntiAddictExecute(arg, System.currentTimeMillis());
                }
                break;
        }
    }


    /**
     * 游客登录，最多重试3次
     */
    public static void login(){
        if (!isInit)
            init();

        // The limit is reached. The counter is reset so the next login from the game starts fresh.
        if (retry>=3){
            retry = 0; // the next login from the game tries three times again
            return;
        }

        // Each attempt is tracked before the guest login request goes out.
        MultiProcessBoxTracker.onEvent(StringFog.decrypt(new byte[]{}, new byte[]{}), null);
        YSDKApi.login(ePlatform.Guest);
    }


    /**
     * 开始防沉迷计时
     */
    public static void startTimer(){
        // Marks the start of play for the SDK's anti-addiction timing. It should be paired with
        // stopTimer.
        YSDKApi.setAntiAddictGameStart();
    }


    /**
     * 停止防沉迷计时
     */
    public static void stopTimer(){
        YSDKApi.setAntiAddictGameEnd();
    }

}
