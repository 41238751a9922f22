/*
 * Close listener for a Baidu express feed ad, set by FeedAdController.bindBaiduExpress; its close
 * callback takes no action.
 */
package com.lannevel.union.sdk.drawad;

import com.baidu.mobads.sdk.api.ExpressResponse;

final class BaiduExpressCloseListener implements ExpressResponse.ExpressCloseListener {
    final FeedAdController feedAdController;

    BaiduExpressCloseListener(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onAdClose(final ExpressResponse expressResponse) {
    }
}
