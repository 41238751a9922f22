/*
 * Relays Liquid feed ad clicks and shows to the caller's FeedAdListener, passing the registered
 * container instead of the view or ad the SDK supplies. Unlike the other feed listeners, it sends
 * no reports, sets no AdInfo state and starts no preload.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.LiquidFeedAd;
import com.lannevel.union.sdk.StringFog;

final class LiquidInteractionListener implements LiquidFeedAd.InteractionListener {
    final FeedAdController feedAdController;
    /**
     * The same container that bindLiquid registers with the ad and stores as adView.
     */
    final ViewGroup container;

    LiquidInteractionListener(FeedAdController feedAdController, ViewGroup container) {
        this.feedAdController = feedAdController;
        this.container = container;
    }

    @Override
    public final void onAdClick(final View view, final LiquidFeedAd liquidFeedAd) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdClick(this.container);
        }
    }

    @Override
    public final void onAdShow(final LiquidFeedAd liquidFeedAd) {
        android.util.Log.d(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdController.interactionListener != null) {
            feedAdController.interactionListener.onAdShow(this.container);
        }
    }
}
