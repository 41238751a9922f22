/*
 * Holds app-wide string constants whose values come from StringFog.decrypt and are computed once,
 * when the class is first loaded.
 */
package com.android.utils;

import com.android.appconfig.AppConfigManager;
import com.unity3d.player.StringFog;

public class Constants {
    public static final String USER_AGENT = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String BASE_URL = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static String mWXFrom="";
    /**
     * Built at class load by putting AppConfigManager's base URL between two decoded pieces, so
     * that singleton must be usable before Constants is first touched.
     */
    public static final String UPDATE_DOWNLOAD_URL = (StringFog.decrypt(new byte[]{}, new byte[]{}))+ (AppConfigManager.getInstance().getBaseUrl())+(StringFog.decrypt(new byte[]{}, new byte[]{}));

    public static String FILE_PROVIDER_AUTHORITY = String.format(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
}
