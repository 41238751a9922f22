/*
 * Runs the countdown started when a KsDrawAd video begins, spanning the full video length in
 * one-second steps. Every tick subtracts 1,000 ms from the controller's remainingTimeMs, which the
 * resume path later uses to build a new timer, and shows the whole seconds left in the
 * ad_video_time view.
 */
package com.lannevel.union.sdk.drawad;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.StringFog;

final class VideoStartCountDownTimer extends CountDownTimer {

    VideoStartCountDownTimer(KsDrawInteractionListener ksInteractionListener, long remainingTimeMs) {
        super(remainingTimeMs, 1000);
        this.listener = ksInteractionListener;
    }

    final KsDrawInteractionListener listener;

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // An exception from the state update or setText is swallowed, so the tick finishes and the
        // log line below still runs.
        try {
            listener.controller.remainingTimeMs = listener.controller.remainingTimeMs - 1000;
            String text;
            if (millisUntilFinished < 0) {
                text = StringFog.decrypt(new byte[]{}, new byte[]{});
            } else {
                // Adding 999 makes the division round up: 14,001 ms left shows 15, and 14,000 ms
                // shows 14.
                text = (millisUntilFinished + 999) / 1000 + StringFog.decrypt(new byte[]{}, new byte[]{});
            }
            listener.controller.adViews.ad_video_time.setText(text);
        } catch (Exception ignored) {

        }
        BLogger.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + millisUntilFinished);
    }
}
