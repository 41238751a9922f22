// Replacement for the device-info library's network facts (com.mobile.mobilehardware), from ConnectivityManager.
package com.mobile.mobilehardware.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appbox.baseutils.AppContextHolder;

import org.json.JSONObject;

public class NetWorkHelper {
    public static JSONObject mobGetMobNetWork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo n = cm.getActiveNetworkInfo();
        return new JSONObject().put("type", n == null ? -1 : n.getType())
                .put("typeName", n == null ? "NONE" : n.getTypeName())
                .put("subtype", n == null ? "" : n.getSubtypeName()).put("connected", n != null && n.isConnected());
    }
}
