/*
 * Checks the JavaScript bridge object that the privacy-content dialog registers on its WebView:
 * client info, an AES round trip, signing, toasts from another thread, version parsing, the expiry
 * time, the back-dialog settings and going back. setUp opens the dialog and takes the interface
 * named InJavaScriptLocalObj from the WebView.
 */
package com.android.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.UnityInteractHelper;
import com.android.utils.dialog.DialogHelper;
import com.appbox.baseutils.AesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The js bridge of the web dialog.
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    Activity a;
    InJavaScriptLocalObj js;

    @Before
    public void setUp() {
        a = Robolectric.setupActivity(Activity.class);
        // The WebView is found by position, as child 1 of the first view under the dialog's
        // content frame, so a change in that layout breaks the cast.
        ViewGroup page = (ViewGroup) ((ViewGroup) DialogHelper.showPrivacyContentDialog(a, "t", "u", 0)
                .findViewById(android.R.id.content)).getChildAt(0);
        js = (InJavaScriptLocalObj) shadowOf((WebView) page.getChildAt(1)).getJavascriptInterface("InJavaScriptLocalObj");
    }

    @Test
    public void bridgeOnWebDialog() throws Exception {
        UnityInteractHelper.mUserInfo = "{\"id\":7}";
        // getClientInfo passes the stored user info through unchanged.
        assertEquals("{\"id\":7}", js.getClientInfo());
        // Text with both Chinese and ASCII characters must be changed by encryption, come back
        // exactly on decryption, and never appear in the log.
        String enc = js.getAesEncrypData("数据 data");
        assertNotEquals("数据 data", enc);
        assertEquals("数据 data", js.getAesDncrypData(enc));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("数据 data")));
        // The bridge's signature equals AesUtils.sign called with the same arguments.
        assertEquals(AesUtils.sign("n", "1", "s"), js.getSignData("n", "1", "s"));
        // scripts call in on the bridge's own thread, also once the page's activity is gone
        Thread bridge = new Thread(() -> js.showToast("hi", false));
        bridge.start();
        bridge.join();
        // Idling the main looper lets the toast requested from the bridge thread appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // A bridge made with a null activity still shows its toast.
        new InJavaScriptLocalObj(null).showToast("bye", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bye", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rules() {
        // the versionName's digits joined (the manifest's 1.0.0), -1 if they are not a number
        assertEquals(100, js.getClientVersion());
        // Changing the package info in place is enough, since the bridge reads the version name on
        // every call.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.2.x";
        assertEquals(-1, js.getClientVersion());
        // getEt gives epoch seconds plus 300, a five-minute expiry; 299 is also accepted because
        // the clock may pass a second boundary between the two reads.
        long et = Long.parseLong(js.getEt()) - System.currentTimeMillis() / 1000;
        assertTrue(et == 300 || et == 299);
        // The valid JSON sets the fields and the invalid text leaves them as they were; msg,
        // absent from the JSON, reads as an empty string.
        js.setShowBackDialog("{\"isShow\":true,\"title\":\"T\"}");
        js.setShowBackDialog("not json");
        assertTrue(js.isShowBackDialog);
        assertEquals("T", js.title);
        assertEquals("", js.msg);
        // nothing to go back to: the page closes
        js.backPage();
        assertTrue(a.isFinishing());
    }
}
