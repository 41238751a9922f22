// Stand-in for the Pangle ad network's native ad (com.bytedance.sdk.openadsdk): a view that reports its first show and its clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.FirstShow;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    final View adView;
    public AdInteractionListener interactionListener;
    public TTAppDownloadListener downloadListener;

    public TTNativeAd(Context context) {
        adView = new FrameLayout(context);
    }

    public View getAdView() {
        return adView;
    }

    public void registerViewForInteraction(View creativeView, AdInteractionListener listener) {
        interactionListener = listener;
        adView.setOnClickListener(v -> listener.onAdClicked(v, this));
        creativeView.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        FirstShow.onFirstAttach(adView, () -> listener.onAdShow(this));
    }

    /**
     * The listener is only stored; this stub downloads nothing, so, unlike the real SDK, it never
     * makes a download callback.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
