// Replacement for the maker's key-value store (com.appbox.baseutils), on SharedPreferences; booleans and strings in separate files.
package com.appbox.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferences sp(String type) {
        return AppContextHolder.getContext().getSharedPreferences("SharedPreferencesUtil_" + type, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp("b").getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp("b").edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp("s").getString(key, def);
    }

    public static void putString(String key, String value) {
        sp("s").edit().putString(key, value).apply();
    }
}
