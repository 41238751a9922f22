/*
 * Relays Kuaishou feed ad events to the caller and to reporting. A click goes to onAdClick with
 * the controller's adView and to the click report. A show goes to onAdShow, sets the AdInfo state,
 * sends the show reports and asks the preloader for the next feed ad of the slot. A dislike
 * becomes onSelected with position 0, an empty value and enforce true, and the download tips
 * callbacks do nothing.
 */
package com.lannevel.union.sdk.drawad;

import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    final FeedAdController feedAdController;

    KsFeedInteractionListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onAdClicked() {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdClick(feedAdController.adView);
        }
        AdEventReporter.reportClick(feedAdController.adInfo);
    }

    @Override
    public final void onAdShow() {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdShow(feedAdController.adView);
        }
        // The state is written only when AdInfo exists; the reports still receive the AdInfo even
        // when it is null.
        if (feedAdController.adInfo != null) {
            feedAdController.adInfo.state = StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        // Depends on the controller's showReported flag, which this listener reads but does not
        // set; reportShowed, by contrast, is sent on every show.
        if (!feedAdController.showReported) {
            AdEventReporter.reportShow(feedAdController.adInfo);
        }
        AdEventReporter.reportShowed(feedAdController.adInfo);
        AdPreloader.getInstance().preloadFeedWf(feedAdController.slotId);
    }

    @Override
    public final void onDislikeClicked() {
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onSelected(0, "", true);
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }
}
