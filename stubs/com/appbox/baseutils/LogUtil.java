// Replacement for the maker's logger (com.appbox.baseutils), on android.util.Log.
package com.appbox.baseutils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
