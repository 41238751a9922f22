/*
 * Counts a video's remaining time down in 1 s ticks. Each tick lowers the controller's
 * remainingTimeMs by 1000 and writes the seconds left, rounded up, into the ad's time view.
 * Finishing does nothing, and errors while updating the view are swallowed.
 */
package com.lannevel.union.sdk.drawad;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.StringFog;

final class VideoCountdownTimer extends CountDownTimer {

    final VideoProgressListener listener;

    // 视频倒计时计时器
    VideoCountdownTimer(VideoProgressListener progressListener, long millisInFuture) {
        super(millisInFuture, 1000);
        this.listener = progressListener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            // Kept in step with the ticks, so a timer rebuilt on resume starts from what was left
            // at pause.
            listener.controller.remainingTimeMs -= 1000;

            // A negative remainder shows fixed text instead of a number.
            if (millisUntilFinished < 0) {
                listener.controller.adViews.ad_video_time.setText(
                        StringFog.decrypt(new byte[]{}, new byte[]{}));
            } else {
                // This is ceiling division: 4001 ms gives (4001 + 999) / 1000 = 5, and 4000 ms
                // gives 4.
                listener.controller.adViews.ad_video_time.setText(
                        ((millisUntilFinished + 999) / 1000) + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) {
        }
        BLogger.d(StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}) + millisUntilFinished);
    }

    @Override
    public final void onFinish() {
    }
}
