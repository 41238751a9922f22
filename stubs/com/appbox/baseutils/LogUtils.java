// Replacement for the maker's logger (com.appbox.baseutils), on android.util.Log.
package com.appbox.baseutils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i("LogUtils", String.valueOf(msg));
    }

    public static void e(String msg) {
        e("LogUtils", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
