package com.lannevel.union.sdk.drawad;

import com.baidu.mobads.sdk.api.ExpressResponse;

final class FeedAdController$1 implements ExpressResponse.ExpressCloseListener {
    final FeedAdController feedAdController;

    FeedAdController$1(FeedAdController feedAdController) {
        this.feedAdController = feedAdController;
    }

    @Override
    public final void onAdClose(final ExpressResponse expressResponse) {
    }
}
