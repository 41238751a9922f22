// Replacement for the maker's context getter (com.appbox.baseutils): the context kept by AppContextHolder.
package com.appbox.baseutils;

import android.content.Context;

public class u1024_2 {
    public static Context ᨠ() {
        return AppContextHolder.getContext();
    }
}
