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
    public final void onSelected(final int n, final String s, final boolean b) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + n + StringFog.decrypt(new byte[]{}, new byte[]{}) + s + StringFog.decrypt(new byte[]{}, new byte[]{}) + b);
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onSelected(n, s, b);
        }
    }

    @Override
    public final void onShow() {
        if (feedAdController.dislikeCallback != null) {
            feedAdController.dislikeCallback.onShow();
        }
    }
}
