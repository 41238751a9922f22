/*
 * Drives FeedAdController under Robolectric with an ad object from each source and checks which
 * listener and dislike callbacks it passes on and which events it reports. In each expected text,
 * the part before | is the recorded callbacks with their arguments, each ended by ;. The part
 * after | is the event names, each followed by a space. Both tests also read the AdPreloader
 * singleton's requestedSlots list to count preload requests for slot s2.
 */
package com.lannevel.union.sdk.drawad;

import static com.lannevel.union.sdk.drawad.DrawAdControllerTest.idle;
import static com.lannevel.union.sdk.drawad.DrawAdControllerTest.rec;
import static com.lannevel.union.sdk.drawad.DrawAdControllerTest.take;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.adx.sdk.LiquidFeedAd;
import com.lannevel.union.sdk.bean.AdInfo;
import com.lannevel.union.sdk.preload.AdPreloader;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedAdControllerTest {
    Activity act;
    FrameLayout box;
    FeedAdController c;

    @Before
    public void setUp() {
        // The singleton can keep slots from an earlier test, so it is emptied here; otherwise the
        // exact list checks would count requests that are not this test's.
        AdPreloader.getInstance().requestedSlots.clear();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(act);
        box.setTag("box");
        AdInfo info = new AdInfo();
        info.downloadUrl = "http://h/a.apk";
        c = new FeedAdController("s2", info, rec(FeedAdController.FeedAdListener.class),
                rec(FeedAdController.DislikeCallback.class));
        // Drains whatever the constructor recorded, so a test's first take() sees only its own
        // calls, as the lone | expected after the kuaishou bind shows.
        take();
    }

    @Test
    public void kuaishouFeedAdShowsWhenAttachedAndReportsClicks() {
        KsFeedAd ad = new KsFeedAd(act);
        ad.getFeedView().setTag("ks");
        c.bindKuaishou(ad, box);
        // Binding to a box that is not yet in a window records nothing; show is reported only
        // after setContentView attaches box and idle(0) runs.
        assertEquals("|", take());
        act.setContentView(box);
        idle(0);
        ad.getFeedView().performClick();
        assertEquals("onAdShow,ks;onAdClick,ks;|feed_show feed_showed ad_click ", take());
        assertEquals(List.of("s2"), AdPreloader.getInstance().requestedSlots);
    }

    @Test
    public void eachSourceHandsOnDislikeClickAndShow() {
        act.setContentView(box);
        idle(0);
        ExpressResponse be = new ExpressResponse(act);
        be.getExpressAdView().setTag("be");
        c.bindBaiduExpress(be, box);
        be.getExpressAdView().performClick();
        be.dislikeListener.onDislikeWindowShow();
        be.dislikeListener.onDislikeItemClick("r");
        be.dislikeListener.onDislikeWindowClose();
        // Baidu express reports feed_showed without feed_show. A dislike item click becomes
        // onSelected with index 0, the clicked text and false.
        assertEquals("onAdShow,be;onAdClick,be;onShow;onSelected,0,r,false;onCancel;|feed_showed ad_click ", take());

        NativeResponse bn = new NativeResponse(2);
        c.bindBaiduNative(bn, box);
        box.performClick();
        bn.dislikeListener.onDislikeWindowShow();
        bn.dislikeListener.onDislikeItemClick("r");
        bn.dislikeListener.onDislikeWindowClose();
        // The native ad is clicked through box, so the view argument is null. The clicked "r" is
        // not passed on: the choice arrives as 0, an empty reason and true.
        assertEquals("onAdClick,null;onShow;onSelected,0,,true;onCancel;|ad_click download_start ", take());
        assertEquals("http://h/a.apk", shadowOf(act.getApplication()).getNextStartedActivity().getDataString());

        View lv = new View(act);
        c.bindLiquid(new LiquidFeedAd(lv), box);
        lv.performClick();
        assertEquals("onAdShow,box;onAdClick,box;|", take());

        TTNativeExpressAd pe = new TTNativeExpressAd(act);
        pe.getExpressAdView().setTag("pe");
        c.bindPangleExpress(pe, box);
        pe.getExpressAdView().performClick();
        pe.dislikeCallback.onShow();
        pe.dislikeCallback.onSelected(1, "y", true);
        pe.dislikeCallback.onCancel();
        assertEquals("onAdShow,pe;onAdClick,pe;onShow;onSelected,1,y,true;onCancel;|feed_show feed_showed ad_click ",
                take());

        KsFeedAd ks = new KsFeedAd(act);
        c.bindKuaishou(ks, box);
        ks.interactionListener.onDislikeClicked();
        // Three s2 requests pile up over the five binds, because the list is only cleared in
        // setUp.
        assertEquals(List.of("s2", "s2", "s2"), AdPreloader.getInstance().requestedSlots);
        assertEquals("onAdShow,null;onSelected,0,,true;|feed_show feed_showed ", take());
    }
}
