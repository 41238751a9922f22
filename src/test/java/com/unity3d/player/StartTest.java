/*
 * Starts UnityPlayerActivity under Robolectric and checks the first-run privacy dialog. Agreeing
 * closes the dialog and lets requests reach the MockWebServer; refusing finishes the activity; the
 * two links open a WebViewDialog. setUp points RetrofitHttpManager at the server through the
 * http.base.url property, which its call method reads in place of its own base url.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.web.WebViewDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Start, privacy agreement on first run.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    final MockWebServer server = new MockWebServer();
    UnityPlayerActivity a;

    @Before
    public void setUp() throws Exception {
        // Static state can outlive a test, so DialogHelper's static dialog field is set to null.
        // The null target in f.set works because the field is static.
        Field f = com.android.utils.dialog.DialogHelper.class.getDeclaredField("dialog");
        f.setAccessible(true);
        f.set(null, null);
        System.setProperty("http.base.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * getLatestDialog gives null when no dialog has been shown since the last reset, which the
     * agree test relies on.
     */
    Dialog start() {
        a = Robolectric.setupActivity(UnityPlayerActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeEntersGameAndIsRemembered() throws Exception {
        Dialog d = start();
        assertTrue(d.isShowing());
        // No request goes out while the dialog is waiting for an answer.
        assertEquals(0, server.getRequestCount());
        click(d, R.id.txt_agree);
        assertFalse(d.isShowing());
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Clears the latest dialog, so the null check after the second start proves that start
        // showed none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // The remembered consent lets the second start send a request without a dialog;
        // takeRequest gives null if nothing arrives within 5 s.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
    }

    @Test
    public void refuseFinishesAndAsksAgain() throws Exception {
        Dialog d = start();
        click(d, R.id.txt_disagree);
        assertTrue(a.isFinishing());
        assertEquals(0, server.getRequestCount());
        Dialog again = start();
        assertTrue(again.isShowing());
        // A different dialog object appears, so the refusal was not remembered.
        assertNotSame(d, again);
    }

    @Test
    public void policyAndAgreementLinksOpenWebDialog() {
        TextView links = start().findViewById(R.id.txt_privacy);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        String[] titles = {"Privacy Policy", "User Agreement"};
        // The test takes the spans in the order getSpans returns them: the first as the policy
        // link, the second as the agreement. The expected url, default, is what ChannelUtil
        // returns when the manifest has no CHANNEL meta-data.
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            WebViewDialog web = (WebViewDialog) ShadowDialog.getLatestDialog();
            // The content view's first child is the page, whose child 0 is the title TextView and
            // child 1 the WebView.
            ViewGroup page = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(web.isShowing());
            assertEquals(titles[i], ((TextView) page.getChildAt(0)).getText().toString());
            // the url is hidden (""), only the channel appended to it is left
            assertEquals("default", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
        }
    }
}
