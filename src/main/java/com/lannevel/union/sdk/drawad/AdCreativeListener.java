/*
 * Connects a native ad's interaction callbacks to its DrawAdController. A creative click is
 * reported and passed to the controller's ad listener. A show is passed on, reported as both a
 * show event and show stats, starts a preload for the same slot, and then slides in the ad info
 * container.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

/**
 * 广告创意交互监听器。
 * 主要处理广告展示和点击相关的回调事件。
 * 在这里上报广告点击、展示和曝光事件，并在展示后预加载 Draw 广告。
 */
final class AdCreativeListener implements TTNativeAd.AdInteractionListener {

    /**
     * Supplies adModel, adListener, slotId and adViews. The listener and adViews may be null, so
     * both are checked before use.
     */
    final DrawAdController controller;

    AdCreativeListener(DrawAdController drawAdController) {
        this.controller = drawAdController;
    }

    /**
     * Plain ad clicks do nothing here; only creative clicks are reported and forwarded.
     */
    @Override
    public final void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd ad) {
        AdEventReporter.reportClick(controller.adModel);
        if (controller.adListener != null) {
            controller.adListener.onAdClick(view, 0);
        }
    }

    @Override
    public final void onAdShow(TTNativeAd ad) {
        if (controller.adListener != null) {
            controller.adListener.onAdShow(null, 0);
        }
        AdEventReporter.reportAdShow(controller.adModel);
        AdEventReporter.reportAdShowStats(controller.adModel);
        AdPreloader.getInstance().preloadDrawAdWf(controller.slotId);

        // Passes null when adViews is absent, so slideInAdInfo gets either the info container or
        // null.
        controller.slideInAdInfo(controller.adViews != null ? controller.adViews.adInfoContainer : null);

    }
}
