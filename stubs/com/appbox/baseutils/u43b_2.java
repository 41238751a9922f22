// Replacement for the maker's logger (com.appbox.baseutils), on android.util.Log: ư debug, ᨠ error.
package com.appbox.baseutils;

import android.util.Log;

public class u43b_2 {
    public static void ư(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void ᨠ(String msg) {
        ᨠ("u43b_2", msg);
    }

    public static void ᨠ(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
