/*
 * Dislike callback for TTNativeExpressAd feed ads, set by FeedAdController.bindPangleExpress. It
 * logs each selection and passes show, cancel and select events through unchanged to the caller's
 * DislikeCallback when one exists.
 */
package com.lannevel.union.sdk.drawad;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.lannevel.union.sdk.StringFog;

final class PangleDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final FeedAdController feedAdController;

    PangleDislikeCallback(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onCancel() {
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onCancel();
        }
    }

    @Override
    public final void onSelected(final int position, final String value, final boolean enforce) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + position + StringFog.decrypt(new byte[]{}, new byte[]{}) + value + StringFog.decrypt(new byte[]{}, new byte[]{}) + enforce);
        if (feedAdController.dislikeCallback != null) {
            // Position, value and enforce come straight from the SDK, while the Baidu native and
            // Kuaishou listeners send fixed values instead.
            feedAdController.dislikeCallback.onSelected(position, value, enforce);
        }
    }

    @Override
    public final void onShow() {
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onShow();
        }
    }
}
