/*
 * Reports a draw ad's app download to the event reporter, at most once per stage for each listener
 * instance. The first active-download callback sends a download-start event. The first finished
 * callback sends a download-finished event and then hands the ad model's download URL to the
 * installer. Per-instance flags gate both stages, so repeated progress callbacks from the ad SDK
 * add no further events, and the failed, paused, idle and installed callbacks only log or do
 * nothing.
 */
package com.lannevel.union.sdk.drawad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.download.ApkDownloadInstaller;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.report.AdEventReporter;

final class AppDownloadStatusListener implements TTAppDownloadListener {

    /**
     * Controller whose ad model supplies the data for every report and for the install.
     */
    final DrawAdController controller;

    AppDownloadStatusListener(DrawAdController controller) {
        this.controller = controller;
    }

    /**
     * Set after the first active callback, because onDownloadActive fires again on each progress
     * change and would otherwise send a start event every time.
     */
    private boolean downloadActiveReported;
    private boolean downloadFinishedReported;

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadActiveReported) {
            android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdEventReporter.reportDownloadStart(controller.adModel);
            downloadActiveReported = true;
        }
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!downloadFinishedReported) {
            android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdEventReporter.reportDownloadFinished(controller.adModel);
            // The finished event above goes out even with a null model; only the install step
            // needs the model for its URL.
            if (controller.adModel != null) {
                String downloadUrl = controller.adModel.downloadUrl;
                android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + downloadUrl);
                ApkDownloadInstaller.install(downloadUrl, controller.adModel);
            }
            // Set outside the null check, so a later finished callback is ignored whether or not
            // an install was started.
            downloadFinishedReported = true;
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
    }
}
