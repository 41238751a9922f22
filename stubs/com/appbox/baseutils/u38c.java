// Replacement for the maker's key-value store (com.appbox.baseutils), on SharedPreferences; booleans and strings in separate files.
package com.appbox.baseutils;

import android.content.SharedPreferences;

public class u38c {
    private static SharedPreferences sp(String type) {
        return AppContextHolder.getContext().getSharedPreferences("u38c_" + type, 0);
    }

    public static boolean ư(String key, boolean def) {
        return sp("b").getBoolean(key, def);
    }

    public static void ᨠ(String key, boolean value) {
        sp("b").edit().putBoolean(key, value).apply();
    }

    public static String ư(String key, String def) {
        return sp("s").getString(key, def);
    }

    public static void ᨠ(String key, String value) {
        sp("s").edit().putString(key, value).apply();
    }
}
