/*
 * Forwards Baidu express dislike events to the controller's DislikeCallback when one was given: a
 * chosen reason becomes onSelected, closing the window becomes onCancel, and opening it becomes
 * onShow.
 */
package com.lannevel.union.sdk.drawad;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lannevel.union.sdk.StringFog;

final class BaiduExpressDislikeListener implements ExpressResponse.ExpressDislikeListener {
    final FeedAdController feedAdController;

    BaiduExpressDislikeListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onDislikeItemClick(final String reason) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + reason);
        if (feedAdController.dislikeCallback != null) {
            // Position is fixed at 0 and enforce at false, and the reason text passes through,
            // unlike the Baidu native listener, which sends an empty value with enforce true.
            feedAdController.dislikeCallback.onSelected(0, reason, false);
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
