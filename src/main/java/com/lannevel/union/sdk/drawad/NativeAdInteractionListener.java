/*
 * Connects a native ad's interaction callbacks to the controller. A creative click is reported and
 * forwarded with click type 0. A show is forwarded without a view, reported as both an event and
 * statistics, and triggers preloading of the next draw ad for the slot. The plain onAdClicked
 * callback is empty, so only creative clicks count.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

final class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    NativeAdInteractionListener(DrawAdController drawAdController) {
        this.controller = drawAdController;
    }

    final DrawAdController controller;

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
    }
}
