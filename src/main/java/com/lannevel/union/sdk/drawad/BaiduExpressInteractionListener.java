/*
 * Turns click and exposure events of one Baidu express ad into caller callbacks and reports. A
 * click goes to FeedAdListener.onAdClick with the response's express view and then to the click
 * report. An exposure goes to onAdShow, updates the AdInfo state, sends the showed report and asks
 * the preloader for the next feed ad of the same slot. Render and union-click callbacks do
 * nothing.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

final class BaiduExpressInteractionListener implements ExpressResponse.ExpressInteractionListener {
    final FeedAdController feedAdController;
    /**
     * Kept so each callback can pass the response's own express view to the caller.
     */
    final ExpressResponse response;

    BaiduExpressInteractionListener(FeedAdController feedAdController, ExpressResponse response) {
        this.feedAdController = feedAdController;
        this.response = response;
    }

    @Override
    public final void onAdClick() {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdClick(this.response.getExpressAdView());
        }
        AdEventReporter.reportClick(feedAdController.adInfo);
    }

    @Override
    public final void onAdExposed() {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdShow(this.response.getExpressAdView());
        }
        // The state is written only when AdInfo exists, but the report and the preload run either
        // way.
        if (feedAdController.adInfo != null) {
            feedAdController.adInfo.state = StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        AdEventReporter.reportShowed(feedAdController.adInfo);
        // Runs on each exposure, so a slot exposed several times asks the preloader several times.
        AdPreloader.getInstance().preloadFeedWf(feedAdController.slotId);
    }

    @Override
    public final void onAdRenderFail(final View view, final String msg, final int code) {
    }

    @Override
    public final void onAdRenderSuccess(final View view, final float width, final float height) {
    }

    @Override
    public final void onAdUnionClick() {
    }
}
