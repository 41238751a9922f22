/*
 * Receives the confirmation dialog's button choices and forwards them, through the owning click
 * listener's controller, to the download listener when one is set.
 */
package com.lannevel.union.sdk.drawad;

import com.lannevel.union.sdk.ui.UnionSDKDialog;

/**
 * 下载对话框点击事件监听器。
 * 处理下载确认和取消的回调，
 * 在用户点击对话框的不同按钮时触发相应的业务逻辑处理。
 */
final class DownloadDialogListener implements UnionSDKDialog.OnDownloadDialogBtnClickListener {

    final DownloadClickListener clickListener;

    DownloadDialogListener(DownloadClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onCancel() {
        if (clickListener.controller.downloadListener != null) {
            clickListener.controller.downloadListener.onCancel();
        }
    }

    @Override
    public final void onDownload() {
        // Confirming replays a click on the ad's action layout, so that layout's own handler
        // starts the download. adViews must be set here.
        clickListener.controller.adViews.layoutAction.performClick();
        if (clickListener.controller.downloadListener != null) {
            clickListener.controller.downloadListener.onDownload();
        }
    }
}
