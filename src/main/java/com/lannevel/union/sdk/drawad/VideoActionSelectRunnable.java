/*
 * Runnable that switches the detail panel's video action button to its selected state when run,
 * reaching the view through the listener's controller.
 */
package com.lannevel.union.sdk.drawad;

final class VideoActionSelectRunnable implements Runnable {
    VideoActionSelectRunnable(DetailCardAnimatorListener listener) {
        this.listener = listener;
    }

    final DetailCardAnimatorListener listener;

    @Override
    public final void run() {
        listener.controller.detailBinding.btn_video_ad_action.setSelected(true);
    }
}
