// Stand-in for the Kuaishou ad network's feed ad (com.kwad.sdk.api): a view that reports its first show and its clicks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.FirstShow;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    final View feedView;
    public AdInteractionListener interactionListener;

    public KsFeedAd(Context context) {
        feedView = new FrameLayout(context);
    }

    public View getFeedView() {
        return feedView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
        feedView.setOnClickListener(v -> listener.onAdClicked());
        FirstShow.onFirstAttach(feedView, listener::onAdShow);
    }
}
