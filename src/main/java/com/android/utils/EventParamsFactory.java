/*
 * Builds a string map of event parameters from up to five values. Each argument that is not null
 * is stored under its own decoded key, so absent values are left out rather than stored as null.
 */
package com.android.utils;

import com.unity3d.player.StringFog;

import java.util.HashMap;

public class EventParamsFactory {
    public static HashMap<String, String> generateUEventParams(String imp, String clk, String cpmprice, String desc,String format) {
        // A new map is made on each call, so when all arguments are null the map is empty.
        HashMap<String, String> hashMap = new HashMap<>();
        if (imp != null) {
            hashMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}),imp);
        }
        if (clk != null) {
            hashMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}),clk);
        }
        if (cpmprice != null) {
            hashMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}),cpmprice);
        }
        if (desc != null) {
            hashMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}),desc);
        }
        if (format!=null) {
            hashMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}),format);
        }

        return hashMap;
    }
}
