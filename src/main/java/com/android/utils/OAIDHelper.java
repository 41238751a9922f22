/*
 * Reads the OAID synchronously from OaidService and hands it, on the calling thread, to the
 * callback given at construction.
 */
package com.android.utils;

import android.content.Context;

import device.oaid.OaidService;

/**
 * Reads the OAID from the device's advertising-identifier service.
 */
public class OAIDHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    private final AppIdsUpdater appIdsUpdater;

    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        String oaid = OaidService.getOaid(context);
        // A null updater is allowed; the ID is then read and dropped.
        if (appIdsUpdater != null) {
            appIdsUpdater.onIdsValid(oaid);
        }
    }
}
