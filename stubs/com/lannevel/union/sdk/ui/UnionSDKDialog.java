// Replacement for the maker's SDK dialogs (com.lannevel.union.sdk.ui): the download confirmation, built in code.
package com.lannevel.union.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannevel.union.sdk.bean.AdInfo;

public final class UnionSDKDialog {
    public interface OnDownloadDialogBtnClickListener {
        void onCancel();

        void onDownload();
    }

    public static Dialog showDownloadSureDialog(Context context, OnDownloadDialogBtnClickListener listener, AdInfo ad) {
        Dialog dialog = new Dialog(context);
        LinearLayout buttons = new LinearLayout(context);
        Button download = new Button(context);
        Button cancel = new Button(context);
        download.setText("Download");
        cancel.setText("Cancel");
        download.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDownload();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        buttons.addView(download);
        buttons.addView(cancel);
        dialog.setContentView(buttons);
        return dialog;
    }
}
