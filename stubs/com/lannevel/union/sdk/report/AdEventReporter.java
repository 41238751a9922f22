// Replacement for the maker's ad event reporter (com.lannevel.union.sdk.report): each event goes on to ReportHandler.onCoreEvent.
package com.lannevel.union.sdk.report;

import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.bean.AdInfo;

import java.util.HashMap;
import java.util.Map;

public final class AdEventReporter {
    public static void reportClick(AdInfo ad) {
        send("ad_click", ad);
    }

    public static void reportAdShow(AdInfo ad) {
        send("ad_show", ad);
    }

    public static void reportAdShowStats(AdInfo ad) {
        send("ad_show_stats", ad);
    }

    public static void reportShow(AdInfo ad) {
        send("feed_show", ad);
    }

    public static void reportShowed(AdInfo ad) {
        send("feed_showed", ad);
    }

    public static void reportDownloadStart(AdInfo ad) {
        send("download_start", ad);
    }

    public static void reportDownloadFinished(AdInfo ad) {
        send("download_finished", ad);
    }

    public static void reportVideoComplete(AdInfo ad) {
        send("video_complete", ad);
    }

    public static void reportVideoPause(AdInfo ad, long playedMs) {
        send("video_pause", ad, "duration", String.valueOf(playedMs));
    }

    public static void reportVideoError(String adId, String type, int code, String msg) {
        send("video_error", null, "ad_id", adId, "type", type, "code", String.valueOf(code), "msg", msg);
    }

    private static void send(String event, AdInfo ad, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        if (ad != null) {
            params.put("ad_id", ad.adId);
            params.put("state", ad.state);
        }
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        ReportHandler.onCoreEvent(event, params);
    }
}
