/*
 * Drives the game-platform login and anti-addiction flow of YSDKUtils. setUp resets four private
 * static fields by reflection, clears the messages recorded as sent to the game and starts an
 * activity, so each test begins from the same state. The login helper sets the outcome YSDKApi
 * reports, runs the main looper and counts the log lines that carry that outcome. The
 * anti-addiction test feeds AntiAddictRet instructions to the listener held by YSDKApi, then looks
 * for a popup window or a dialog.
 */
package com.android.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Game-platform login and anti-addiction, against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YSDKUtilsTest {

    @Before
    public void setUp() throws Exception {
        // Static fields keep their values from one test to the next, so they are put back: retry
        // to a boxed 0, since it takes an int, and the other three to false.
        for (String name : new String[]{"isInit", "is_close", "mAntiAddictExecuteState", "retry"}) {
            Field f = YSDKUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("retry") ? (Object) 0 : false);
        }
        UnityPlayer.sent.clear();
        // An activity is set up so that flows needing one on top find it.
        Robolectric.buildActivity(Activity.class).setup();
    }

    /** Logs in with the given outcome; returns how many login answers with it the app has had. */
    private static long login(int flag) {
        YSDKApi.loginFlag = flag;
        YSDKUtils.login();
        // Idling the main looper runs whatever the login posted there, so every answer has arrived
        // before the logs are counted.
        shadowOf(getMainLooper()).idle();
        // ShadowLog keeps its logs for the whole test, so the count includes earlier logins that
        // had the same flag.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains("flag=" + flag)).count();
    }

    @Test
    public void guestLoginTellsTheGameAndTimersRun() {
        // Flag 0 is answered once and sends the game a message whose first element is
        // AndroidCallBack.
        assertEquals(1, login(0));
        assertEquals("AndroidCallBack", UnityPlayer.sent.get(0)[0]);
        // startTimer and stopTimer switch the platform's game-running state on and off.
        YSDKUtils.startTimer();
        assertTrue(YSDKApi.gameRunning);
        YSDKUtils.stopTimer();
        assertFalse(YSDKApi.gameRunning);
    }

    @Test
    public void failedLoginTriedAtMostThreeTimes() {
        // A failing answer leads to more attempts until three have been made, and the count keeps
        // growing across logins because the logs are never cleared.
        assertEquals(3, login(3000));
        // a later login from the game tries three times again
        assertEquals(6, login(3000));
        // A failed login sends nothing to the game.
        assertTrue(UnityPlayer.sent.isEmpty());
    }

    @Test
    public void answer3103ToastsAnswer3101ShowsDialogOnceRegistrationClosed() {
        // Answer 3103 ends in a single toast.
        login(3103);
        assertEquals(1, ShadowToast.shownToastCount());
        // Before the window-close callback fires, 3101 shows no dialog; after it fires, the same
        // answer shows one.
        login(3101);
        assertNull(ShadowDialog.getLatestDialog());
        YSDKApi.windowCloseListener.onWindowClose();
        login(3101);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void typeThreeOpensAWebPopupTypesOneTwoADialog() {
        // init must run first so that YSDKApi holds the listener the test calls.
        YSDKUtils.init();
        AntiAddictRet r = new AntiAddictRet();
        // Type 1 with ret 1 opens neither a popup nor a dialog.
        r.type = 1;
        r.ret = 1;
        YSDKApi.antiAddictListener.onTimeLimitNotify(r);
        assertNull(ShadowDialog.getLatestDialog());

        // Type 3 is a modal instruction whose URL is shown in a web popup.
        r.type = 3;
        r.modal = 1;
        r.url = "http://h/a";
        // no activity on top: nothing opens, and the next instruction is still taken
        Robolectric.buildActivity(Activity.class).setup().destroy();
        YSDKApi.antiAddictListener.onLoginLimitNotify(r);
        assertNull(popup());
        // With an activity on top again, the same instruction opens a popup that loads the URL and
        // is reported back to the platform.
        Robolectric.buildActivity(Activity.class).setup();
        YSDKApi.antiAddictListener.onLoginLimitNotify(r);
        View pop = popup();
        assertEquals(r.url, shadowOf((WebView) pop.findViewById(R.id.pop_window_webview)).getLastLoadedUrl());
        assertSame(r, YSDKApi.lastReported);
        // Closing the popup logs the player out, so loggedIn goes from true to false, and it
        // removes the popup window.
        YSDKApi.loggedIn = true;
        pop.findViewById(R.id.pop_window_close).performClick();
        assertFalse(YSDKApi.loggedIn);
        assertNull(popup());

        // Type 2 shows a dialog titled from the instruction and reports it, with no popup.
        AntiAddictRet r2 = new AntiAddictRet();
        r2.type = 2;
        r2.title = "T";
        YSDKApi.antiAddictListener.onLoginLimitNotify(r2);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("T", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertSame(r2, YSDKApi.lastReported);
        assertNull(popup());
    }

    /**
     * Returns the root view of the first window whose name starts with PopupWindow among all the
     * process's windows, or null when none is open.
     */
    private static View popup() {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            if (name.startsWith("PopupWindow")) {
                return g.getRootView(name);
            }
        }
        return null;
    }
}
