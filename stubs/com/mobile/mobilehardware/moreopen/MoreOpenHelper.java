// Replacement for the device-info library's dual-open check (com.mobile.mobilehardware): the app's user id and data dir path.
package com.mobile.mobilehardware.moreopen;

import android.content.Context;
import android.os.Process;

import com.appbox.baseutils.AppContextHolder;

import org.json.JSONObject;

public class MoreOpenHelper {
    public static JSONObject checkVirtual() throws Exception {
        Context c = AppContextHolder.getContext();
        String dir = c.getApplicationInfo().dataDir, pkg = c.getPackageName();
        int userId = Process.myUid() / 100000;
        boolean ownDir = dir.equals("/data/data/" + pkg) || dir.equals("/data/user/" + userId + "/" + pkg);
        return new JSONObject().put("dataDir", dir).put("userId", userId)
                .put("isMoreOpen", userId != 0 || !ownDir);
    }
}
