// Replacement for the maker's ad preloader (com.lannevel.union.sdk.preload): a stand-in that notes and logs the slots asked for.
package com.lannevel.union.sdk.preload;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();
    public final List<String> requestedSlots = new ArrayList<>();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preloadDrawAdWf(String slotId) {
        note("draw", slotId);
    }

    public void preloadFeedWf(String slotId) {
        note("feed", slotId);
    }

    private void note(String kind, String slotId) {
        requestedSlots.add(slotId);
        Log.d("AdPreloader", kind + " preload asked for slot " + slotId);
    }
}
