// Stand-in for the Baidu ad network's native ad data (com.baidu.mobads.sdk.api): the app draws it; holds its action type and dislike listener.
package com.baidu.mobads.sdk.api;

public class NativeResponse {
    public interface AdDislikeListener {
        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();

        void onDislikeWindowShow();
    }

    final int adActionType;
    public AdDislikeListener dislikeListener;

    public NativeResponse(int adActionType) {
        this.adActionType = adActionType;
    }

    public int getAdActionType() {
        return adActionType;
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        dislikeListener = listener;
    }
}
