/*
 * Checks DrawAdController, which binds a draw video ad of any of three SDK types to a layout,
 * reports show, click, video and download events, runs a countdown and slides a detail card in and
 * out. Listeners are dynamic proxies that append each call to calls. take() joins those calls with
 * the event names logged under the two reporting tags, then clears both, so each assert covers
 * only what happened since the previous take. Time moves by idling the main looper for a set span,
 * and the static countdown timer and the preloader's slots are reset before each test.
 */
package com.lannevel.union.sdk.drawad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.union.sdk.bean.AdInfo;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawAdControllerTest {
    /**
     * The buffer is static so the handler inside the static rec can reach it; every proxy shares
     * it, and only take clears it.
     */
    static final StringBuilder calls = new StringBuilder();
    Activity act;
    /**
     * setUp gives this AdInfo the id d1 and a 3000 ms video, which is where the countdown's 3, 2,
     * 1 comes from.
     */
    AdInfo info = new AdInfo();
    FrameLayout box;
    RelativeLayout infoBox;
    TextView time;
    View action, card, close, detail, btn;

    /** A listener of the given type that writes each call, with its arguments (views by tag), to calls. */
    @SuppressWarnings("unchecked")
    static <T> T rec(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.append(m.getName());
            // A null argument array, as for a method with no parameters, counts as empty, and
            // views are written as their tag, which is null for every view here except action.
            for (Object o : args == null ? new Object[0] : args) {
                calls.append(',').append(o instanceof View ? ((View) o).getTag() : o);
            }
            // Each call ends in a semicolon, giving entries such as onAdClick,action,0;.
            calls.append(';');
            return null;
        });
    }

    /** The listener calls and the events that reached ReportHandler since the last take; clears both. */
    static String take() {
        StringBuilder b = new StringBuilder(calls).append('|');
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
            // Only the two reporting tags count. Each message is cut at its first " {" and then
            // after its last space, so "send ad_show {id=d1}" becomes ad_show.
            if (i.tag.matches("ReportHandler|AppReportEngine")) {
                b.append(i.msg.replaceAll(" \\{.*", "").replaceAll(".* ", "")).append(' ');
            }
        }
        // Both sources are cleared, so the next take sees only newer entries.
        calls.setLength(0);
        ShadowLog.clear();
        return b.toString();
    }

    static void idle(long ms) {
        // idleFor moves the main looper's clock forward and runs everything due in that span,
        // which is how the countdown ticks and the animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() {
        // The countdown timer is a static field that outlives a test, so it is cancelled and
        // cleared before any tick from an earlier test can touch this one.
        if (DrawAdController.countDownTimer != null) {
            DrawAdController.countDownTimer.cancel();
        }
        DrawAdController.countDownTimer = null;
        AdPreloader.getInstance().requestedSlots.clear();
        // There is no current activity at first, so paths that need one stay closed until a test
        // sets one.
        UnionActivityUtils.getInstance().setCurrentActivity(null);
        act = Robolectric.buildActivity(Activity.class).setup().get();
        info.adId = "d1";
        info.videoDuration = 3000;
        box = new FrameLayout(act);
        infoBox = new RelativeLayout(act);
        // The info box starts hidden, and showing the ad must make it visible.
        infoBox.setVisibility(View.GONE);
        time = new TextView(act);
        // All the views sit in one box so it can be attached to the activity later, and only
        // action gets a tag.
        View[] v = {action = new View(act), card = new View(act), close = new View(act), detail = new View(act),
                btn = new View(act), infoBox, time};
        for (View x : v) {
            box.addView(x);
        }
        action.setTag("action");
        // Clears what setup logged, so a test's first take starts empty.
        take();
    }

    /**
     * Builds a controller for slot s1 with recording listeners and binds a native feed ad; mode 1
     * turns the countdown on and mode 0 leaves it off.
     */
    DrawAdController bind(int mode, TTDrawFeedAd ad) {
        DrawAdController c = new DrawAdController("s1", info, mode, rec(DrawAdController.DrawAdListener.class),
                rec(DrawAdController.VideoListener.class), rec(DrawAdController.DownloadListener.class));
        c.bindNativeAd(ad, box, new DrawAdController.AdViews(infoBox, time, action),
                new DrawAdController.DetailViews(card, close, detail, btn));
        return c;
    }

    @Test
    public void nativeDrawAdShowsWhenAttachedAndReportsClicks() {
        bind(1, new TTDrawFeedAd(act));
        // Binding alone reports nothing.
        assertEquals("|", take());
        act.setContentView(box);
        // The show is reported only once the box is attached and the looper has run: onAdShow
        // reaches the listener, ad_show and ad_show_stats are logged, and slot s1 is requested
        // from the preloader.
        idle(1000);
        assertEquals("onAdShow,null,0;|ad_show ad_show_stats ", take());
        assertEquals(View.VISIBLE, infoBox.getVisibility());
        assertEquals(List.of("s1"), AdPreloader.getInstance().requestedSlots);
        action.performClick();
        // A click on the action view passes that view to onAdClick and reports ad_click.
        assertEquals("onAdClick,action,0;|ad_click ", take());
    }

    @Test
    public void expressDrawAdShowsAndReportsItsDownloadOnce() {
        TTNativeExpressAd ad = new TTNativeExpressAd(act);
        info.downloadUrl = "http://h/e.apk";
        // Only a show listener is given; the video and download listeners may be null.
        new DrawAdController("s1", info, 1, rec(DrawAdController.DrawAdListener.class), null, null).bindExpressAd(ad, box);
        act.setContentView(box);
        idle(0);
        assertEquals("onAdShow,null,0;|ad_show ad_show_stats ", take());
        // One progress call and two finish calls report one start and one finish, and an activity
        // is started only once, with downloadUrl as its data.
        ad.downloadListener.onDownloadActive(9, 1, "e.apk", "E");
        ad.downloadListener.onDownloadFinished(9, "e.apk", "E");
        ad.downloadListener.onDownloadFinished(9, "e.apk", "E");
        assertEquals("|download_start download_finished ", take());
        assertEquals("http://h/e.apk", shadowOf(act.getApplication()).getNextStartedActivity().getDataString());
        assertNull(shadowOf(act.getApplication()).getNextStartedActivity());
    }

    @Test
    public void countdownRunsOnlyInCountdownModeAndStopsOnPause() {
        TTDrawFeedAd ad = new TTDrawFeedAd(act);
        bind(0, ad);
        // In mode 0 a started video runs no countdown and leaves the time text empty.
        ad.videoAdListener.onVideoAdStartPlay(ad);
        idle(2000);
        assertNull(DrawAdController.countDownTimer);
        assertEquals("", time.getText().toString());
        DrawAdController c = bind(1, ad = new TTDrawFeedAd(act));
        ad.videoAdListener.onVideoAdStartPlay(ad);
        idle(0);
        // With 3000 ms the text reads 3 at once and 2 a second later, when remainingTimeMs holds
        // 1000.
        assertEquals("3", time.getText().toString());
        idle(1000);
        assertEquals("2", time.getText().toString());
        assertEquals(1000, c.remainingTimeMs);
        take();
        // Pausing stops the ticks, so three idle seconds leave 2 on screen, and the pause reaches
        // both the listener and the report.
        ad.videoAdListener.onVideoAdPaused(ad);
        idle(3000);
        assertEquals("2", time.getText().toString());
        assertEquals("onVideoAdPaused;|video_pause ", take());
        // resumed, it goes on from the time that was left
        ad.videoAdListener.onVideoAdContinuePlay(ad);
        idle(0);
        // On resume the countdown starts again from the 1000 ms left, so the text reads 1.
        assertEquals("1", time.getText().toString());
    }

    @Test
    public void pauseAfterResumeReportsTheTimePlayedSinceTheResume() {
        TTDrawFeedAd feed = new TTDrawFeedAd(act);
        bind(0, feed);
        TTNativeExpressAd express = new TTNativeExpressAd(act);
        new DrawAdController("s1", info, 0, null, null, null).bindExpressAd(express, box);
        KsDrawAd ks = new KsDrawAd(act);
        new DrawAdController("s1", info, 0, null, null, null).bindKsAd(ks, box, new DrawAdController.AdViews(infoBox, time, action));
        // The same start, pause, resume, pause sequence runs on each of the three ad types.
        Runnable[][] startPauseResume = {
                {() -> feed.videoAdListener.onVideoAdStartPlay(feed), () -> feed.videoAdListener.onVideoAdPaused(feed),
                        () -> feed.videoAdListener.onVideoAdContinuePlay(feed)},
                {express.videoAdListener::onVideoAdStartPlay, express.videoAdListener::onVideoAdPaused,
                        express.videoAdListener::onVideoAdContinuePlay},
                {ks.interactionListener::onVideoPlayStart, ks.interactionListener::onVideoPlayPause,
                        ks.interactionListener::onVideoPlayResume}};
        for (Runnable[] steps : startPauseResume) {
            // Logs are cleared for each type so that only that type's pauses are counted.
            ShadowLog.clear();
            steps[0].run();
            steps[1].run();
            steps[2].run();
            steps[1].run();
            // each pause reports the (here short) time played since the last start or resume
            int pauses = 0;
            for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
                // The steps run with almost no time between them, so the 60 s bound holds only if
                // each pause measures from the most recent start or resume.
                Matcher m = Pattern.compile("video_pause \\{.*duration=(\\d+)").matcher(i.msg);
                if (m.find()) {
                    pauses++;
                    assertTrue(m.group(1), Long.parseLong(m.group(1)) < 60_000);
                }
            }
            // Exactly two pause reports are expected for each type, one for each pause call.
            assertEquals(2, pauses);
        }
    }

    @Test
    public void ksCountdownResumesFromTheTimeLeft() {
        KsDrawAd ks = new KsDrawAd(act);
        DrawAdController c = new DrawAdController("s1", info, 1, null, null, null);
        // The Ks ad drives the same countdown: 2 after a second, held through a pause, and 1 right
        // after the resume, with nothing left in remainingTimeMs.
        c.bindKsAd(ks, box, new DrawAdController.AdViews(infoBox, time, action));
        ks.interactionListener.onVideoPlayStart();
        idle(1000);
        assertEquals("2", time.getText().toString());
        ks.interactionListener.onVideoPlayPause();
        idle(3000);
        assertEquals("2", time.getText().toString());
        ks.interactionListener.onVideoPlayResume();
        idle(0);
        assertEquals("1", time.getText().toString());
        assertEquals(0, c.remainingTimeMs);
    }

    @Test
    public void downloadConfirmDownloadsThroughTheActionLayoutOrCancels() {
        TTDrawFeedAd ad = new TTDrawFeedAd(act);
        // With interaction type 4, each click on btn reports onTitleClick,4 and needs a current
        // activity before it shows a confirm dialog.
        ad.interactionType = 4;
        bind(1, ad);
        // With no current activity, no dialog appears, although the first onTitleClick is still
        // reported.
        btn.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        UnionActivityUtils.getInstance().setCurrentActivity(act);
        // Choice 0 clicks the dialog's first button, giving onAdClick on the action view,
        // onDownload and an ad_click report; choice 1 clicks the second, giving onCancel. Either
        // one closes the dialog.
        for (int choice = 0; choice < 2; choice++) {
            btn.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(choice).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals("onTitleClick,4;onTitleClick,4;onAdClick,action,0;onDownload;onTitleClick,4;onCancel;|ad_click ",
                take());
    }

    @Test
    public void detailCardComesInAndGoesOut() {
        DrawAdController c = bind(1, new TTDrawFeedAd(act));
        act.setContentView(box);
        // The card and button start hidden, so the test can see the card being shown and the
        // button appearing later.
        card.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        c.showDetailCard();
        // After one second the slide is done: the detail view sits at -1000 and the card at 0.
        idle(1000);
        assertEquals(-1000, detail.getTranslationX(), 0);
        assertEquals(0, card.getTranslationX(), 0);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, btn.getVisibility());
        // The button is visible by 3.1 s and becomes selected by 5.1 s.
        idle(2100);
        assertEquals(View.VISIBLE, btn.getVisibility());
        assertFalse(btn.isSelected());
        idle(2000);
        assertTrue(btn.isSelected());
        // Closing slides the views back within a second: the card to -1000 and the detail view to
        // 0.
        close.performClick();
        idle(1000);
        assertEquals(-1000, card.getTranslationX(), 0);
        assertEquals(0, detail.getTranslationX(), 0);
    }

    @Test
    public void requestParamsKeepEachCountWhereSet() {
        // The distinct values 1 and 2 show that build keeps each count in its own field.
        AdRequestParams.Builder b = new AdRequestParams.Builder();
        b.showCount = new AtomicInteger(1);
        b.retryCount = new AtomicInteger(2);
        AdRequestParams p = b.build();
        assertEquals(1, p.showCount.get());
        assertEquals(2, p.retryCount.get());
    }
}
