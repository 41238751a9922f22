/*
 * Handles a download click on a Draw feed ad. It builds a confirmation dialog wired to a
 * DownloadDialogListener. It tells the controller's download listener about the title click,
 * passing the ad's interaction type. It then shows the dialog only when a current activity exists
 * and is neither destroyed nor finishing.
 */
package com.lannevel.union.sdk.drawad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.StringFog;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * 自定义下载点击监听器，用于拦截和处理广告下载点击事件。
 * 先构建下载确认对话框并通知标题点击，当前 Activity 仍有效时再显示对话框，
 * 由用户选择执行下载操作或取消下载操作。
 */
final class DownloadClickListener implements View.OnClickListener {
    final DrawAdController controller;
    /**
     * This is the context the dialog is built with. It is separate from the current activity
     * checked before showing.
     */
    private final Context context;
    private final TTDrawFeedAd ad;

    DownloadClickListener(DrawAdController drawAdController, Context adContext, TTDrawFeedAd drawFeedAd) {
        this.controller = drawAdController;
        this.context = adContext;
        this.ad = drawFeedAd;
    }

    @Override
    public final void onClick(View view) {
        BLogger.d(StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}));
        // The dialog is built, and the title click reported, even when the activity check below
        // then leaves the dialog unshown.
        Dialog dialog = UnionSDKDialog.showDownloadSureDialog(
                context,
                new DownloadDialogListener(this),
                controller.adModel
        );
        if (controller.downloadListener != null) {
            controller.downloadListener.onTitleClick(ad.getInteractionType());
        }
        Activity currentActivity = UnionActivityUtils.getInstance().getCurrentActivity();
        // Showing a dialog on a destroyed or finishing activity fails on Android, so those cases
        // and a null activity are skipped.
        if (currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing()) {
            dialog.show();
        }
    }
}
