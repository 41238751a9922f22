/*
 * Tracks the download of the controller's advertised app and reports each milestone at most once
 * per listener instance. The first active callback reports a download start. The first finished
 * callback reports completion and, if an ad model exists, gives its download URL and the model to
 * the installer. Failures are only logged; the pause, install and idle callbacks do nothing.
 */
package com.lannevel.union.sdk.drawad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.download.ApkDownloadInstaller;
import com.lannevel.union.sdk.report.AdEventReporter;

final class AppDownloadListener implements TTAppDownloadListener {

    final DrawAdController controller;

    /**
     * Set after the first active callback, so later progress callbacks on this instance do not
     * report the start again.
     */
    private boolean activeLogged = false;

    /**
     * Set after the first finished callback, so a repeated finish neither reports again nor
     * installs twice.
     */
    private boolean finishedLogged = false;

    AppDownloadListener(DrawAdController drawAdController) {
        this.controller = drawAdController;
    }


    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!activeLogged) {
            Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}),
                    StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdEventReporter.reportDownloadStart(controller.adModel);
            activeLogged = true;

        }

    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!finishedLogged) {
            Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}),
                    StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdEventReporter.reportDownloadFinished(controller.adModel);
            // With no ad model there is no URL to install. The finished report above still runs,
            // and the flag is still set.
            if (controller.adModel != null) {
                String downloadUrl = controller.adModel.downloadUrl;
                Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}),
                        StringFog.decrypt(new byte[]{}, new byte[]{}) + downloadUrl);
                ApkDownloadInstaller.install(downloadUrl, controller.adModel);
            }
            finishedLogged = true;
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public final void onInstalled(String fileName, String appName) {

    }

    @Override
    public final void onIdle() {

    }
}
