// Replacement for the maker's context holder (com.appbox.baseutils): the application context handed over by RetrofitHttpManager.init.
package com.appbox.baseutils;

import android.content.Context;

public class AppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c;
    }
}
