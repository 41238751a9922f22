/*
 * Download listener for TTNativeExpressAd feed ads, set by FeedAdController.bindPangleExpress. The
 * first progress callback sends the download-start report. The first finish sends the finished
 * report and hands the AdInfo download URL to the APK installer. Failures are only logged, and
 * pause, idle and installed do nothing. Two per-instance flags keep each report to one send even
 * if the callbacks repeat.
 */
package com.lannevel.union.sdk.drawad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.download.ApkDownloadInstaller;
import com.lannevel.union.sdk.report.AdEventReporter;

final class PangleDownloadListener implements TTAppDownloadListener {
    // each download stage is reported only once
    private boolean activeReported;
    private boolean finishedReported;
    final FeedAdController feedAdController;

    PangleDownloadListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onDownloadActive(final long totalBytes, final long currBytes, final String fileName, final String appName) {
        // Progress can arrive many times during one download; for example, three onDownloadActive
        // calls still give a single reportDownloadStart.
        if (!this.activeReported) {
            android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdEventReporter.reportDownloadStart(feedAdController.adInfo);
            this.activeReported = true;
        }
    }

    @Override
    public final void onDownloadFailed(final long totalBytes, final long currBytes, final String fileName, final String appName) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onDownloadFinished(final long totalBytes, final String fileName, final String appName) {
        // A second finish call neither reports nor installs again.
        if (!this.finishedReported) {
            android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdEventReporter.reportDownloadFinished(feedAdController.adInfo);
            // Without AdInfo the finished report still gets the null, install is skipped, and the
            // flag is still set, so a later finish does nothing.
            if (feedAdController.adInfo != null) {
                final String downloadUrl = feedAdController.adInfo.downloadUrl;
                android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + downloadUrl);
                // Installs from the AdInfo URL; the fileName the SDK passes is not used.
                ApkDownloadInstaller.install(downloadUrl, feedAdController.adInfo);
            }
            // Set only after install returns; if install throws, the flag stays false and the next
            // finish call repeats the report and the install.
            this.finishedReported = true;
        }
    }

    @Override
    public final void onDownloadPaused(final long totalBytes, final long currBytes, final String fileName, final String appName) {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onInstalled(final String fileName, final String appName) {
    }
}
