/*
 * Forwards an express ad's video events to the controller's optional video listener and tracks
 * play time for pause reports. Start and continue store the current time in the controller's
 * shared videoStartTimeMs, and a pause reports the time elapsed since then and resets the field to
 * zero. Completion and errors are reported too; errors carry the fixed code 60009, with both SDK
 * codes joined into one string.
 */
package com.lannevel.union.sdk.drawad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.report.AdEventReporter;

final class ExpressVideoAdListener implements TTNativeExpressAd.ExpressVideoAdListener {
    final DrawAdController controller;

    ExpressVideoAdListener(DrawAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClickRetry() {
    }

    @Override
    public final void onProgressUpdate(long current, long duration) {
        if (controller.videoListener != null) {
            controller.videoListener.onProgressUpdate(current, duration);
        }
    }

    @Override
    public final void onVideoAdComplete() {
        AdEventReporter.reportVideoComplete(controller.adModel);
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdComplete();
        }
    }

    @Override
    public final void onVideoAdContinuePlay() {
        // Resuming restarts the timing window, so a later pause reports only the time played since
        // this resume, not since the first start.
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdContinuePlay();
        }
    }

    @Override
    public final void onVideoAdPaused() {
        // Example: a start at 10,000 ms and a pause at 14,500 ms report a played duration of 4,500
        // ms.
        AdEventReporter.reportVideoPause(controller.adModel, System.currentTimeMillis() - controller.videoStartTimeMs);
        // Cleared after reporting so the field holds no stale start time until the next start or
        // continue sets it.
        controller.videoStartTimeMs = 0L;
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdPaused();
        }
    }

    @Override
    public final void onVideoAdStartPlay() {
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    public final void onVideoError(int errorCode, int extraCode) {
        if (controller.videoListener != null) {
            controller.videoListener.onVideoError(errorCode, extraCode);
        }
        AdEventReporter.reportVideoError(controller.adModel.adId, StringFog.decrypt(new byte[]{25, 119}, new byte[]{}), 60009, errorCode + StringFog.decrypt(new byte[]{-89}, new byte[]{-99, 53}) + extraCode);
    }

    @Override
    public final void onVideoLoad() {
        if (controller.videoListener != null) {
            controller.videoListener.onVideoLoad();
        }
    }
}
