// Stand-in for the Pangle ad network's express (SDK-rendered) ad (com.bytedance.sdk.openadsdk): a view that reports its first show and its clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.FirstShow;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onClickRetry();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoError(int errorCode, int extraCode);

        void onVideoLoad();
    }

    final View expressAdView;
    public ExpressAdInteractionListener interactionListener;
    public ExpressVideoAdListener videoAdListener;
    public TTAppDownloadListener downloadListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public TTNativeExpressAd(Context context) {
        expressAdView = new FrameLayout(context);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /**
     * Clicks and first attach are reported with the type fixed at 0; unlike the real SDK, which
     * renders the ad and reports the result, this stub never calls onRenderSuccess or
     * onRenderFail.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
        expressAdView.setOnClickListener(v -> listener.onAdClicked(v, 0));
        FirstShow.onFirstAttach(expressAdView, () -> listener.onAdShow(expressAdView, 0));
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setDislikeCallback(TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }
}
