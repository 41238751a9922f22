/*
 * Feeds a feed ad's video callbacks into the same controller state that the express video path
 * uses: start and continue record videoStartTimeMs, a pause reports the played span and clears it,
 * and completion and errors reach the event reporter. Each callback is also passed to the
 * controller's video listener when one is set, without the TTFeedAd argument. Errors are reported
 * under code 60009, with the error and extra codes joined into one detail string.
 */
package com.lannevel.union.sdk.drawad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.report.AdEventReporter;

final class FeedVideoAdListener implements TTFeedAd.VideoAdListener {

    final DrawAdController controller;

    FeedVideoAdListener(DrawAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onVideoAdStartPlay(TTFeedAd ad) {
        // Start time shared with the controller's other video listeners; a pause subtracts it from
        // the current time.
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    public final void onVideoAdPaused(TTFeedAd ad) {
        // If playback started at 2,000 ms and paused at 9,000 ms, the reported play span is 7,000
        // ms.
        AdEventReporter.reportVideoPause(controller.adModel, System.currentTimeMillis() - controller.videoStartTimeMs);
        controller.videoStartTimeMs = 0L;
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdPaused();
        }
    }

    @Override
    public final void onVideoAdContinuePlay(TTFeedAd ad) {
        // Continue opens a new span, so time played before the last pause is not counted twice.
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdContinuePlay();
        }
    }

    @Override
    public final void onProgressUpdate(long current, long duration) {
        if (controller.videoListener != null) {
            controller.videoListener.onProgressUpdate(current, duration);
        }
    }

    @Override
    public final void onVideoAdComplete(TTFeedAd ad) {
        AdEventReporter.reportVideoComplete(controller.adModel);
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdComplete();
        }
    }

    @Override
    public final void onVideoError(int errorCode, int extraCode) {
        if (controller.videoListener != null) {
            controller.videoListener.onVideoError(errorCode, extraCode);
        }
        AdEventReporter.reportVideoError(controller.adModel.adId, StringFog.decrypt(new byte[]{51, 90}, new byte[]{}), 60009, errorCode + StringFog.decrypt(new byte[]{77}, new byte[]{}) + extraCode);
    }

    @Override
    public final void onVideoLoad(TTFeedAd ad) {
        if (controller.videoListener != null) {
            controller.videoListener.onVideoLoad();
        }
    }
}
