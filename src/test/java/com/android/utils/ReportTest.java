/*
 * Tests ReportUtils, MultiProcessBoxTracker, ADTracker and EventParamsFactory. setUp clears
 * ReportUtils' one-time init flag and its user info. reported reads back what was logged under the
 * AppReportEngine tag, one message per line. queued polls the blank-keyed stored JSON array for up
 * to two seconds until it holds n events, then returns its size. While the switch is on, events
 * are stored; once it is off, they are logged at once.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.android.UnityInteractHelper;
import com.appbox.baseutils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Event reporting. The switch (blank key) is on until the privacy agreement turns it off. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() throws Exception {
        Field f = ReportUtils.class.getDeclaredField("isInit");
        f.setAccessible(true);
        f.set(null, false);
        ReportUtils.setUserinfo(null);
    }

    private static String reported() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("AppReportEngine")) {
            b.append(i.msg).append('\n');
        }
        return b.toString();
    }

    private static int queued(int n) throws InterruptedException {
        for (int i = 0; i < 200 && JSON.parseArray(SharedPreferencesUtil.getString("", "[]")).size() < n; i++) {
            Thread.sleep(10);
        }
        return JSON.parseArray(SharedPreferencesUtil.getString("", "[]")).size();
    }

    @Test
    public void initReportsLaunchOnce() {
        SharedPreferencesUtil.putBoolean("", false);
        ReportUtils.init();
        ReportUtils.init();
        String[] lines = reported().split("\n");
        assertEquals(2, lines.length);
        // Two lines in all, the second being the app_launch event, so the second init adds
        // nothing.
        assertTrue(lines[1].contains(" event app_launch "));
    }

    @Test
    public void queuedWhileSwitchOnReportedOnceOff() throws Exception {
        ReportUtils.init();
        // With the switch on, init queues its launch event as the first entry.
        queued(1);
        ShadowLog.clear();
        Map<String, String> m = new HashMap<>(Collections.singletonMap("", "a"));
        MultiProcessBoxTracker.onEvent("x", m);
        queued(2);
        ReportUtils.onEvent("y", null);
        assertEquals(3, queued(3));
        ADTracker.setLeaveDuration("p", 5);
        ReportUtils.onPageResume("p", null);
        MultiProcessBoxTracker.onPagePause("p", null);
        // With the switch on, page events log nothing, and the stored queue holds the map value a.
        assertEquals("", reported());
        assertTrue(SharedPreferencesUtil.getString("", "").contains("a"));

        SharedPreferencesUtil.putBoolean("", false);
        UnityInteractHelper.mUserId = "u7";
        MultiProcessBoxTracker.onEvent("x", m);
        ReportUtils.setUserinfo("{\"createTime\":\"c9\"}");
        ReportUtils.onEvent("y", null);
        ADTracker.setLeaveDuration("p", 5);
        ReportUtils.onPageResume("p", null);
        MultiProcessBoxTracker.onPagePause("q", null);
        String r = reported();
        // The user id u7, and after setUserinfo the createTime c9, go under the blank key.
        assertTrue(r, r.contains(" event x {=u7,"));
        assertTrue(r, r.contains(" event y {=c9,"));
        assertTrue(r, r.contains(" event b_leave_page {duration=5, page_id=p,"));
        assertTrue(r, r.contains(" event  {=p,"));
        assertTrue(r, r.contains(" event-now  {=q,"));
        // The three stored events are kept after the switch goes off.
        assertEquals(3, queued(0));
    }

    @Test
    public void eventsQueuedTogetherAreAllKept() throws Exception {
        for (int i = 0; i < 20; i++) {
            ReportUtils.onEvent("r" + i, null);
            MultiProcessBoxTracker.onEvent("m" + i, null);
        }
        // Forty events queued back to back from two trackers all survive, with none lost between
        // writes.
        assertEquals(40, queued(40));
    }

    @Test
    public void eventParamsSkipNulls() {
        // Null arguments are skipped; only d is kept, under the blank key.
        assertEquals(Collections.singletonMap("", "d"), EventParamsFactory.generateUEventParams("i", "c", null, "d", null));
        assertTrue(EventParamsFactory.generateUEventParams(null, null, null, null, null).isEmpty());
    }
}
