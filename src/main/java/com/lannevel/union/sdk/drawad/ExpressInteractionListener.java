/*
 * Relays an express ad's click, show and render callbacks to the controller's optional ad listener
 * and adds analytics for clicks and shows. A show also asks the preloader to prepare the next draw
 * ad for the same slot, so a replacement is fetched once the current ad is on screen. Render
 * results are only forwarded.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;

final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final DrawAdController controller;

    ExpressInteractionListener(DrawAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        if (controller.adListener != null) {
            controller.adListener.onAdClick(view, type);
        }
        // The click is reported whether or not an ad listener is set.
        AdEventReporter.reportClick(controller.adModel);
    }

    @Override
    public final void onAdShow(View view, int type) {
        if (controller.adListener != null) {
            controller.adListener.onAdShow(view, type);
        }
        // Two show reports go out, a show event and show statistics, before the preload for the
        // slot starts.
        AdEventReporter.reportAdShow(controller.adModel);
        AdEventReporter.reportAdShowStats(controller.adModel);
        AdPreloader.getInstance().preloadDrawAdWf(controller.slotId);
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        if (controller.adListener != null) {
            controller.adListener.onRenderFail(view, msg, code);
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        if (controller.adListener != null) {
            controller.adListener.onRenderSuccess(view, width, height);
        }
    }
}
