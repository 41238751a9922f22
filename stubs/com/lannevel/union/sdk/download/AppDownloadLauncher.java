// Replacement for the maker's app download launcher (com.lannevel.union.sdk.download): a stand-in that opens the url for download.
package com.lannevel.union.sdk.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.appbox.baseutils.AppContextHolder;
import com.lannevel.union.sdk.bean.AdInfo;

public final class AppDownloadLauncher {
    public static void launch(String url, AdInfo ad) {
        try {
            AppContextHolder.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("AppDownloadLauncher", "nothing opens " + url);
        }
    }
}
