// Replacement for the maker's key-value store (com.appbox.baseutils), on SharedPreferences.
package com.appbox.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("PreferenceUtils", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
