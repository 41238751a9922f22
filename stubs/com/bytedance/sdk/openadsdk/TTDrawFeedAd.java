// Stand-in for the Pangle ad network's draw (full-screen video) ad (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    public int interactionType;

    public TTDrawFeedAd(Context context) {
        super(context);
    }

    public int getInteractionType() {
        return interactionType;
    }
}
