/*
 * Runnable that makes the detail panel's video action button visible when run, reaching the
 * binding through the given listener's controller.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

final class VideoActionShowRunnable implements Runnable {
    VideoActionShowRunnable(DetailCardAnimatorListener listener) {
        this.listener = listener;
    }

    final DetailCardAnimatorListener listener;

    @Override
    public final void run() {
        listener.controller.detailBinding.btn_video_ad_action.setVisibility(View.VISIBLE);
    }
}
