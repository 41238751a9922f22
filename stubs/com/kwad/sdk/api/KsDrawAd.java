// Stand-in for the Kuaishou ad network's draw (full-screen video) ad (com.kwad.sdk.api): a view that reports its first show and its clicks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.FirstShow;

public class KsDrawAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    final View drawView;
    public AdInteractionListener interactionListener;

    public KsDrawAd(Context context) {
        drawView = new FrameLayout(context);
    }

    public View getDrawView() {
        return drawView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
        drawView.setOnClickListener(v -> listener.onAdClicked());
        FirstShow.onFirstAttach(drawView, listener::onAdShow);
    }
}
