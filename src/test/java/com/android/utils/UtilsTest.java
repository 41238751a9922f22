/*
 * Exercises utility helpers under Robolectric: screen-unit conversions on a fixed device
 * configuration, the priorities given by the thread factory, what the key-sign and dictionary
 * helpers return or throw, and the query parameters, header and gzip JSON body of a config
 * request. Each test stands alone, and the last one points the HTTP base URL at a local
 * MockWebServer before the request is sent.
 */
package com.android.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Process;

import com.android.UnityInteractHelper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The qualifiers set a 360x640 dp screen at xhdpi, a density of 2, so 10 dp becomes 20 px, 20
     * px becomes 10 dp, 15 sp becomes 30 px at the default font scale, and the window measures 720
     * by 1280 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenHelpers() {
        Activity a = Robolectric.setupActivity(Activity.class);
        assertEquals(20, DimenUtil.dp2px(a, 10));
        assertEquals(10f, DimenUtil.px2dp(a, 20), 0);
        assertEquals(30, DimenUtil.sp2px(a, 15));
        assertArrayEquals(new int[]{720, 1280}, DimenUtil.getWindowWidthAndHeight(a));
        assertEquals(360f, DimenUtil.getScreenWidthDp(a), 0);
        // the window service's name is hidden (""): no WindowManager
        assertThrows(NullPointerException.class, () -> DimenUtil.getScreenWidth(a));
        // the vendor classes and feature names are hidden: no notch anywhere
        assertFalse(Utils.hasNotchVIVO(a) || Utils.hasNotchOPPO(a) || Utils.hasNotchXiaoMi(a) || Utils.hasNotchHw(a));
    }

    @Test
    public void threadPriorityIsClamped() throws Exception {
        // Each thread writes the priority it actually ran with into its own slot, which is read
        // after join so the write is visible to this thread.
        int[] p = new int[3];
        ThreadPriorityFactory f = new ThreadPriorityFactory("f");
        // The asserts show 40 lowered to 19 and -20 raised to -2, while the instance factory's
        // thread runs at 10.
        Thread[] t = {ThreadPriorityFactory.newThread("hi", 40, () -> p[0] = Process.getThreadPriority(Process.myTid())),
                ThreadPriorityFactory.newThread("lo", -20, () -> p[1] = Process.getThreadPriority(Process.myTid())),
                f.newThread(() -> p[2] = Process.getThreadPriority(Process.myTid()))};
        // Starting and joining one thread at a time keeps them from overlapping, so each read is
        // of its own thread.
        for (Thread x : t) {
            x.start();
            x.join();
        }
        assertArrayEquals(new int[]{19, -2, 10}, p);
        assertEquals("hi", t[0].getName());
        // The second thread from f is named f-1, made of the prefix, a dash and a count kept per
        // factory; a null runnable is accepted when the thread is never started.
        assertEquals("f-1", f.newThread(null).getName());
    }

    // The key tables are hidden (empty)
    @Test
    public void emptyKeyTables() {
        assertEquals("", KeySignUtils.getInstance().getB());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> KeySignUtils.getInstance().getA());
        // the key is built from the empty table in the static init: the class does not load
        assertThrows(LinkageError.class, () -> StringDict.value("x"));
    }

    // Every request carries the common params and the gzip body
    @Test
    public void requestsCarryCommonParams() throws Exception {
        // The property is set before the call so that ConfigHelper's request reaches this server.
        MockWebServer server = new MockWebServer();
        System.setProperty("http.base.url", server.url("/").toString());
        // The id set here must come back as the user_id query parameter.
        UnityInteractHelper.mUserId = "u7";
        // Null arguments are enough to send the request, and the test reads only what reached the
        // server.
        ConfigHelper.getConfigEntity(null, null);
        // takeRequest waits up to five seconds and returns null if nothing arrives, which would
        // then fail the next assert with a NullPointerException.
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        // The server is shut down before the asserts, so it is closed even when one of them fails.
        server.shutdown();
        assertEquals("u7", r.getRequestUrl().queryParameter("user_id"));
        assertEquals("", r.getRequestUrl().queryParameter("y_id"));
        assertEquals("gzip", r.getHeader("Content-Encoding"));
        // The header says the body is gzip-compressed, so it is inflated and decoded as UTF-8
        // before it is parsed as JSON.
        byte[] body = new GZIPInputStream(r.getBody().inputStream()).readAllBytes();
        assertTrue(new JSONObject(new String(body, StandardCharsets.UTF_8)).has(""));
    }
}
