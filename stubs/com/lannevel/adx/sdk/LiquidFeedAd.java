// Stand-in for the ADX's own feed ad (com.lannevel.adx.sdk): holds a view, reports show on attach and click on click; it downloads nothing.
package com.lannevel.adx.sdk;

import android.view.View;
import android.view.ViewGroup;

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
        if (view.isAttachedToWindow()) {
            listener.onAdShow(this);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow(LiquidFeedAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setDownloadListener(LiquidAdDownloadListener listener) {
        // nothing to download in the stand-in, so the listener is never called
    }
}
