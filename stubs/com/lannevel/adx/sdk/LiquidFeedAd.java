// Stand-in for the ADX's own feed ad (com.lannevel.adx.sdk): holds a view, reports show on attach and click on click; it downloads nothing.
package com.lannevel.adx.sdk;

import android.view.View;
import android.view.ViewGroup;

import standin.FirstShow;

public class LiquidFeedAd {
    public interface InteractionListener {
        void onAdClick(View view, LiquidFeedAd ad);

        void onAdShow(LiquidFeedAd ad);
    }

    private final View view;

    public LiquidFeedAd(View view) {
        this.view = view;
    }

    public void registerViewForInteraction(ViewGroup container, final InteractionListener listener) {
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.setOnClickListener(v -> listener.onAdClick(v, this));
        FirstShow.onFirstAttach(view, () -> listener.onAdShow(this));
    }

    public void setDownloadListener(LiquidAdDownloadListener listener) {
        // nothing to download in the stand-in, so the listener is never called
    }
}
