/*
 * Holds a page identifier constant decoded once at class load.
 */
package com.android.utils;

import com.unity3d.player.StringFog;

public class PageConstants {
    public static final String P_SPLASH = StringFog.decrypt(new byte[]{}, new byte[]{});
}
