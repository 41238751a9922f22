/*
 * Supplies one fixed set of configuration values through the iAppConfig interface. String settings
 * are produced at call time by passing byte-array pairs to StringFog.decrypt, while numeric slot
 * identifiers and a few absent values are returned as literals. No getter holds or shares state,
 * so they can be called in any order. The three URL getters also append the current channel name
 * from UnityInteractHelper, so their results follow whatever that helper reports at call time.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

public class ZcxxxAppImp implements iAppConfig{

    @Override
    public String getpackageName() {
        // Decoded anew on every call and not cached, so each caller gets the result of a fresh
        // StringFog.decrypt run.
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});

    }

    @Override
    public String getWXID() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }


    @Override
    public String getSlsProject() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }


    @Override
    public String getSlsLogStoreName() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getTalkingDataKey() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getBuglyAppID() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getTTKEY() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getKSKEY() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getGDT() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getMQAppKey() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getSMKEY() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getHuoShanSafeSDK() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }
    @Override
    public String getUrlPrivacy() {
        // The channel name is joined directly after the decoded text with no separator, so any
        // delimiter has to be part of the decoded prefix; a null channel name would appear as the
        // text "null" under Java string concatenation.
        return StringFog.decrypt(new byte[]{},
                new byte[]{}) +
                UnityInteractHelper.getChannelName() ;
    }



    @Override
    public String getUrlDeal() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{}) +
                UnityInteractHelper.getChannelName() ;
    }

    @Override
    public String getUrlTestDeal() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{}) +
                UnityInteractHelper.getChannelName() ;
    }

    @Override
    public String getAppName() {
        return StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public int getSplashSlotId() {
        return 6983100;
    }

    @Override
    public int getAnswerSlotId() {
        return 6982100;
    }

    @Override
    public int getInsertSlotId() {
        return 6986100;
    }

    @Override
    public int getRewardSlotId() {
        // Returns the same value as getAnswerSlotId, and getFullScreenSlotId returns the same
        // value as getForceAnswerSlotId; these are separate literals, so editing one leaves its
        // twin unchanged.
        return 6982100;
    }

    @Override
    public int getImgSlotId() {
        return 6984000;
    }

    @Override
    public String getZFBAppid() {
        // Returns null, as does getSSPSKEY, so callers must check for null before using either
        // value.
        return null;
    }

    @Override
    public String getSSPSKEY() {
        return null;
    }

    @Override
    public int getFullScreenSlotId() {
        return 6982102;
    }

    @Override
    public int getHotSplashSlotId() {
        return 6983101;
    }

    @Override
    public int getBannerSlotId() {
        return 6988100;
    }

    @Override
    public int getForceAnswerSlotId() {
        return 6982102;
    }

    @Override
    public String getMQGroupId() {
        // Unlike the other string settings this one is a plain literal, not decoded through
        // StringFog.
        return "";
    }
}
