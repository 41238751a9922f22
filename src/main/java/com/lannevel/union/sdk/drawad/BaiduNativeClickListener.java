/*
 * Click handler that bindBaiduNative sets on the whole container: each tap sends the click report,
 * starts an app download for download-type ads, and then notifies the caller.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.lannevel.union.sdk.download.AppDownloadLauncher;
import com.lannevel.union.sdk.report.AdEventReporter;

final class BaiduNativeClickListener implements View.OnClickListener {
    final FeedAdController feedAdController;
    final NativeResponse response;

    BaiduNativeClickListener(FeedAdController feedAdController, NativeResponse response) {
        this.feedAdController = feedAdController;
        this.response = response;
    }

    @Override
    public final void onClick(final View view) {
        AdEventReporter.reportClick(feedAdController.adInfo);
        // action type 2 is an app download
        if (this.response.getAdActionType() == 2) {
            // The download URL comes from AdInfo, not from the Baidu response, and the start
            // report is sent after the launch call.
            AppDownloadLauncher.launch(feedAdController.adInfo.downloadUrl, feedAdController.adInfo);
            AdEventReporter.reportDownloadStart(feedAdController.adInfo);
        }
        if (feedAdController.interactionListener != null) {
            // Passes null as the view, whereas the express, Kuaishou and Liquid feed listeners
            // pass an ad or container view.
            feedAdController.interactionListener.onAdClick(null);
        }
    }
}
