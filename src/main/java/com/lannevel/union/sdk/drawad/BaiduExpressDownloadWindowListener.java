/*
 * Download-window listener for Baidu express feed ads, set by FeedAdController.bindBaiduExpress;
 * each callback is empty, so the window's show, close, permission, privacy and function events
 * reach neither the caller nor the reports.
 */
package com.lannevel.union.sdk.drawad;

import com.baidu.mobads.sdk.api.ExpressResponse;

final class BaiduExpressDownloadWindowListener implements ExpressResponse.ExpressAdDownloadWindowListener {
    final FeedAdController feedAdController;

    BaiduExpressDownloadWindowListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void adDownloadWindowClose() {
    }

    @Override
    public final void adDownloadWindowShow() {
    }

    @Override
    public final void onADFunctionClick() {
    }

    @Override
    public final void onADPermissionClose() {
    }

    @Override
    public final void onADPermissionShow() {
    }

    @Override
    public final void onADPrivacyClick() {
    }
}
