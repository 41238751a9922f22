/*
 * Relays Draw feed video callbacks to the controller's optional video listener and reports errors,
 * pauses and completion. Start and resume record videoStartTimeMs; pause uses it to report the
 * time played and then resets it to 0. When countdownMode is 1, start builds a timer from the ad
 * model's videoDuration, pause cancels it, and resume builds a new one from remainingTimeMs. The
 * timer sits in a static field on DrawAdController, so only one countdown runs at a time across
 * all controllers.
 */
package com.lannevel.union.sdk.drawad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.report.AdEventReporter;

/**
 * 视频播放进度监听器。
 * 处理视频播放的各种状态回调，包括播放开始、暂停、完成、错误等事件，
 * 并负责视频播放数据的上报和倒计时管理。
 */
final class VideoProgressListener implements TTFeedAd.VideoAdListener {

    final DrawAdController controller;

    VideoProgressListener(DrawAdController drawAdController) {
        this.controller = drawAdController;
    }

    @Override
    public final void onVideoLoad(TTFeedAd ad) {
        if (controller.videoListener != null) {
            controller.videoListener.onVideoLoad();
        }
    }

    @Override
    public final void onVideoError(int errorCode, int extra) {
        if (controller.videoListener != null) {
            controller.videoListener.onVideoError(errorCode, extra);
        }
        // Sends the ad id with an error detail that joins errorCode and extra around a separator.
        // adModel is read without a null check here.
        AdEventReporter.reportVideoError(controller.adModel.adId,
                StringFog.decrypt(new byte[]{}, new byte[]{-65, -29}), 60009,
                errorCode + StringFog.decrypt(new byte[]{-50}, new byte[]{}) + extra);
    }

    @Override
    public final void onVideoAdStartPlay(TTFeedAd ad) {
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdStartPlay();
        }
        // With any countdown mode other than 1, this start creates no timer.
        if (controller.countdownMode != 1) {
            return;
        }
        // A missing model or a non-positive duration skips the timer, and any timer already
        // running is left as it is.
        if (controller.adModel == null || !(controller.adModel.videoDuration > 0)) {
            return;
        }
        // 取消并替换已有的倒计时
        if (DrawAdController.countDownTimer != null) {
            DrawAdController.countDownTimer.cancel();
            DrawAdController.countDownTimer = null;
        }
        // Each start resets the remaining time to the full duration, so with 15000 ms a replay
        // counts from 15 s again.
        controller.remainingTimeMs = (long) controller.adModel.videoDuration;
        DrawAdController.countDownTimer = new VideoCountdownTimer(this, controller.remainingTimeMs);
        DrawAdController.countDownTimer.start();
    }

    @Override
    public final void onVideoAdPaused(TTFeedAd ad) {
        // Measures from the last start or resume. If pause comes with videoStartTimeMs at 0, the
        // span is the raw current time.
        long videoPlayDuration = System.currentTimeMillis() - controller.videoStartTimeMs;
        AdEventReporter.reportVideoPause(controller.adModel, videoPlayDuration);
        controller.videoStartTimeMs = 0;
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdPaused();
        }
        if (DrawAdController.countDownTimer != null) {
            // The timer is cancelled but kept, and remainingTimeMs keeps the value that resume
            // restarts from.
            DrawAdController.countDownTimer.cancel();
        }
    }

    @Override
    public final void onVideoAdContinuePlay(TTFeedAd ad) {
        controller.videoStartTimeMs = System.currentTimeMillis();
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdContinuePlay();
        }
        // 从暂停时剩余的时间继续倒计时
        if (controller.countdownMode == 1 && controller.adModel != null && controller.remainingTimeMs > 0) {
            if (DrawAdController.countDownTimer != null) {
                DrawAdController.countDownTimer.cancel();
                DrawAdController.countDownTimer = null;
            }
            DrawAdController.countDownTimer = new VideoCountdownTimer(this, controller.remainingTimeMs);
            DrawAdController.countDownTimer.start();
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
        // Completion is reported before the listener hears of it, and no countdown timer is
        // cancelled here.
        AdEventReporter.reportVideoComplete(controller.adModel);
        if (controller.videoListener != null) {
            controller.videoListener.onVideoAdComplete();
        }
    }
}
