/*
 * Download listener for Liquid feed ads, set by FeedAdController.bindLiquid. Each callback only
 * writes a debug log line, with the message appended on failure, so no download event is reported
 * or passed to the caller.
 */
package com.lannevel.union.sdk.drawad;

import com.lannevel.union.sdk.StringFog;

final class LiquidDownloadListener implements com.lannevel.adx.sdk.LiquidAdDownloadListener {
    final FeedAdController feedAdController;

    LiquidDownloadListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onDownloadFailed(final int code, final String message) {
        // The failure code is not logged; only the message is appended.
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
    }

    @Override
    public final void onDownloadFinished() {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onDownloadStarted() {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
}
