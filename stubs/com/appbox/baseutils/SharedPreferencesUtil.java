// Replacement for the maker's key-value store (com.appbox.baseutils): the same store as u38c, so ReportUtils sees the switch that the privacy agreement turns off.
package com.appbox.baseutils;

public class SharedPreferencesUtil {
    public static boolean getBoolean(String key, boolean def) {
        return u38c.ư(key, def);
    }

    public static String getString(String key, String def) {
        return u38c.ư(key, def);
    }

    public static void putString(String key, String value) {
        u38c.ᨠ(key, value);
    }
}
