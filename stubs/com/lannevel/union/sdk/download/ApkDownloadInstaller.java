// Replacement for the maker's APK installer (com.lannevel.union.sdk.download): hands the downloaded APK to the system installer.
package com.lannevel.union.sdk.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.appbox.baseutils.AppContextHolder;
import com.lannevel.union.sdk.bean.AdInfo;

public final class ApkDownloadInstaller {
    public static void install(String downloadUrl, AdInfo ad) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(downloadUrl), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            AppContextHolder.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ApkDownloadInstaller", "no installer for " + downloadUrl);
        }
    }
}
