// Stand-in for the Baidu ad network's express (SDK-rendered) ad (com.baidu.mobads.sdk.api): a view that reports its first exposure and its clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.FirstShow;

/**
 * Unlike the real SDK, which renders the ad and reports the result, this stub's view is an empty
 * FrameLayout and onAdRenderSuccess, onAdRenderFail and onAdUnionClick are never called; only
 * clicks and first attach are reported.
 */
public class ExpressResponse {
    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public interface ExpressDislikeListener {
        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();

        void onDislikeWindowShow();
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressAdDownloadWindowListener {
        void adDownloadWindowClose();

        void adDownloadWindowShow();

        void onADFunctionClick();

        void onADPermissionClose();

        void onADPermissionShow();

        void onADPrivacyClick();
    }

    final View expressAdView;
    public ExpressInteractionListener interactionListener;
    public ExpressCloseListener closeListener;
    public ExpressDislikeListener dislikeListener;
    public ExpressAdDownloadWindowListener downloadWindowListener;

    public ExpressResponse(Context context) {
        expressAdView = new FrameLayout(context);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
        expressAdView.setOnClickListener(v -> listener.onAdClick());
        FirstShow.onFirstAttach(expressAdView, listener::onAdExposed);
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        closeListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setAdDownloadWindowListener(ExpressAdDownloadWindowListener listener) {
        downloadWindowListener = listener;
    }
}
