// Replacement for the ADX feed ad's download callbacks (com.lannevel.adx.sdk).
package com.lannevel.adx.sdk;

public interface LiquidAdDownloadListener {
    void onDownloadFailed(int code, String message);

    void onDownloadFinished();

    void onDownloadStarted();
}
