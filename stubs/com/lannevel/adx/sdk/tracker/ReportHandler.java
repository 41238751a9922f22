// Replacement for the ADX core-event reporter (com.lannevel.adx.sdk): hands events to AppReportEngine once it is initialized, else logs them.
package com.lannevel.adx.sdk.tracker;

import android.util.Log;

import com.g.is.AppReportEngine;

import java.util.Map;

public class ReportHandler {
    public static void onCoreEvent(String name, Map<String, String> params) {
        AppReportEngine engine = AppReportEngine.getAppReportEngine();
        if (engine != null) {
            engine.onEvent(name, params);
        } else {
            Log.i("ReportHandler", name + " " + params);
        }
    }
}
