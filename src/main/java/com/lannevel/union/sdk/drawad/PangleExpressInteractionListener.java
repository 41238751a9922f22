/*
 * Relays click and show callbacks from a Pangle express feed ad to the owning FeedAdController's
 * optional interaction listener and to AdEventReporter. A click is forwarded, then reported. A
 * show is forwarded and marks the controller's ad info with a new state. It reports the show only
 * while the controller's showReported flag is false, always reports it as showed, and then asks
 * AdPreloader to preload another feed ad for the same slot. Render results are ignored.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

final class PangleExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final FeedAdController feedAdController;

    PangleExpressInteractionListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onAdClicked(final View view, final int type) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        // The listener is optional; without one the event is still reported below.
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdClick(view);
        }
        AdEventReporter.reportClick(feedAdController.adInfo);
    }

    @Override
    public final void onAdShow(final View view, final int type) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdShow(view);
        }
        if (feedAdController.adInfo != null) {
            feedAdController.adInfo.state = StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        // The flag is read here but not set.
        if (!feedAdController.showReported) {
            AdEventReporter.reportShow(feedAdController.adInfo);
        }
        AdEventReporter.reportShowed(feedAdController.adInfo);
        AdPreloader.getInstance().preloadFeedWf(feedAdController.slotId);
    }

    @Override
    public final void onRenderFail(final View view, final String msg, final int code) {
    }

    @Override
    public final void onRenderSuccess(final View view, final float width, final float height) {
    }
}
