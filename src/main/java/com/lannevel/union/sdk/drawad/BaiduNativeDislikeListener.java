/*
 * Relays Baidu native dislike events to the controller's DislikeCallback when one was given.
 */
package com.lannevel.union.sdk.drawad;

import com.baidu.mobads.sdk.api.NativeResponse;

final class BaiduNativeDislikeListener implements NativeResponse.AdDislikeListener {
    final FeedAdController feedAdController;

    BaiduNativeDislikeListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onDislikeItemClick(String reason) {
        if (feedAdController.dislikeCallback != null) {
            // The reason text is dropped: the caller always gets position 0, an empty value and
            // enforce true.
            feedAdController.dislikeCallback.onSelected(0, "", true);
        }
    }

    @Override
    public final void onDislikeWindowClose() {
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onCancel();
        }
    }

    @Override
    public final void onDislikeWindowShow() {
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onShow();
        }
    }
}
