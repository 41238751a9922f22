/*
 * Supplies fixed configuration values through the iAppConfig interface. String settings are built
 * at call time by StringFog.decrypt on byte arrays, three URL getters append the channel name from
 * UnityInteractHelper, and ad slot ids come back as int literals. No state is held, so each call
 * recomputes its value and getters can be called in any order. Three getters return an empty
 * string and two return null, so callers must handle both.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

public class ZumaAppImp implements iAppConfig {
    @Override
    public String getpackageName() {
        // Decryption runs on every call with no caching, so repeated calls repeat the work.
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getWXID() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSlsProject() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSlsLogStoreName() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTalkingDataKey() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuglyAppID() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMQGroupId() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMQAppKey() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSMKEY() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHuoShanSafeSDK() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrlPrivacy() {
        // The decrypted prefix and the channel name are joined directly with no separator added
        // here, so the result depends on the channel name at call time.
        return StringFog.decrypt(new byte[]{}, new byte[]{}) + UnityInteractHelper.getChannelName();
    }

    @Override
    public String getUrlDeal() {
        // Built the same way as getUrlPrivacy, from its own decrypted prefix.
        return StringFog.decrypt(new byte[]{}, new byte[]{}) + UnityInteractHelper.getChannelName();
    }

    @Override
    public String getUrlTestDeal() {
        // Also built from a decrypted prefix plus the channel name.
        return StringFog.decrypt(new byte[]{}, new byte[]{}) + UnityInteractHelper.getChannelName();
    }

    @Override
    public String getAppName() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public int getAnswerSlotId() {
        // Returns the same value as getRewardSlotId, so changing only one makes the two slots
        // differ.
        return 3962100;
    }

    @Override
    public int getBannerSlotId() {
        return 3968100;
    }

    @Override
    public int getForceAnswerSlotId() {
        // Returns the same value as getFullScreenSlotId.
        return 3962102;
    }

    @Override
    public int getFullScreenSlotId() {
        return 3962102;
    }

    @Override
    public String getGDT() {
        // Returns an empty string rather than null, unlike getSSPSKEY and getZFBAppid.
        return "";
    }

    @Override
    public int getHotSplashSlotId() {
        return 3963101;
    }

    @Override
    public int getImgSlotId() {
        return 3964000;
    }

    @Override
    public int getInsertSlotId() {
        return 3966100;
    }

    @Override
    public String getKSKEY() {
        return "";
    }

    @Override
    public int getRewardSlotId() {
        return 3962100;
    }

    @Override
    public String getSSPSKEY() {
        // Returns null, so callers must check for null before using the result.
        return null;
    }

    @Override
    public int getSplashSlotId() {
        return 3963100;
    }

    @Override
    public String getTTKEY() {
        return "";
    }

    @Override
    public String getZFBAppid() {
        // Also returns null rather than an empty string.
        return null;
    }
}
