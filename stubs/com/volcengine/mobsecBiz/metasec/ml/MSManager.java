// Stand-in for the risk-control service's per-app manager: reports are logged.
package com.volcengine.mobsecBiz.metasec.ml;

import android.util.Log;

public class MSManager {
    private final String appId;

    MSManager(String appId) {
        this.appId = appId;
    }

    public void report(String scene) {
        Log.i(MSManagerUtils.TAG, "report " + appId + ": " + scene);
    }
}
