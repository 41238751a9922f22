/*
 * Handles a KsDrawAd's interaction and video callbacks. Clicks and shows go to the controller's ad
 * listener and to the event reporter, and a show triggers preloading of the next draw ad for the
 * slot. Video callbacks keep videoStartTimeMs for pause reports, as the other video listeners do.
 * When the controller's countdownMode is 1, the listener also drives an on-screen countdown: play
 * start creates a timer over the whole video, pause cancels it, and resume builds a new one from
 * remainingTimeMs. The timer lives in the static DrawAdController.countDownTimer, so each new
 * timer cancels and replaces whatever timer that field held.
 */
package com.lannevel.union.sdk.drawad;

import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

final class KsDrawInteractionListener implements KsDrawAd.AdInteractionListener {
    final DrawAdController controller;

    KsDrawInteractionListener(DrawAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdClicked() {
        if (controller.adListener != null) {
            // This callback supplies no view or click type, so null and 0 are passed on.
            controller.adListener.onAdClick(null, 0);
        }
        AdEventReporter.reportClick(controller.adModel);
    }

    @Override
    public final void onAdShow() {
        if (controller.adListener != null) {
            controller.adListener.onAdShow(null, 0);
        }
        AdEventReporter.reportAdShow(controller.adModel);
        AdEventReporter.reportAdShowStats(controller.adModel);
        AdPreloader.getInstance().preloadDrawAdWf(controller.slotId);
    }

    @Override
    public final void onVideoPlayEnd() {
        AdEventReporter.reportVideoComplete(controller.adModel);
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdComplete();
        }
    }

    @Override
    public final void onVideoPlayError() {
        if (controller.videoListener != null) {
            // This callback carries no error codes, so the video listener receives 403 for both.
            controller.videoListener.onVideoError(403, 403);
        }
        AdEventReporter.reportVideoError(controller.adModel.adId, StringFog.decrypt(new byte[]{}, new byte[]{}), 60009, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onVideoPlayPause() {
        BLogger.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        AdEventReporter.reportVideoPause(controller.adModel, System.currentTimeMillis() - controller.videoStartTimeMs);
        controller.videoStartTimeMs = 0L;
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdPaused();
        }
        // Cancelling stops the ticks, while remainingTimeMs keeps the time left for
        // onVideoPlayResume to start from.
        if (DrawAdController.countDownTimer != null) {
            DrawAdController.countDownTimer.cancel();
        }
    }

    @Override
    public final void onVideoPlayResume() {
        BLogger.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdContinuePlay();
        }
        // continue the countdown from the time that was left at pause
        if (controller.countdownMode == 1 && controller.adModel != null && controller.remainingTimeMs > 0) {
            // The old timer is cancelled and dropped first so it stops ticking before its
            // replacement starts.
            if (DrawAdController.countDownTimer != null) {
                DrawAdController.countDownTimer.cancel();
                DrawAdController.countDownTimer = null;
            }
            // Example: with 7,000 ms left at the pause, the new timer counts down from 7,000 ms in
            // 1,000 ms steps.
            DrawAdController.countDownTimer = new VideoResumeCountDownTimer(this, controller.remainingTimeMs);
            DrawAdController.countDownTimer.start();
        }
    }

    @Override
    public final void onVideoPlayStart() {
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdStartPlay();
        }
        BLogger.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        // start a countdown over the whole video duration
        if (controller.countdownMode == 1 && controller.adModel != null && controller.adModel.videoDuration > 0.0D) {
            if (DrawAdController.countDownTimer != null) {
                DrawAdController.countDownTimer.cancel();
                DrawAdController.countDownTimer = null;
            }
            // The cast cuts the double duration to whole milliseconds, and the timer treats it as
            // milliseconds; 15000.0 gives a 15,000 ms timer whose first tick shows 15.
            controller.remainingTimeMs = (long) controller.adModel.videoDuration;
            DrawAdController.countDownTimer = new VideoStartCountDownTimer(this, controller.remainingTimeMs);
            DrawAdController.countDownTimer.start();
        }
    }
}
