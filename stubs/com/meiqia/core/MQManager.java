// Stand-in for the customer-service chat service's manager: closing the service is only recorded.
package com.meiqia.core;

import android.content.Context;
import android.util.Log;

public class MQManager {
    private static final MQManager INSTANCE = new MQManager();
    public static boolean serviceClosed;

    public static MQManager getInstance(Context context) {
        return INSTANCE;
    }

    public void closeMeiqiaService() {
        Log.i("MQManager", "closeMeiqiaService");
        serviceClosed = true;
    }
}
