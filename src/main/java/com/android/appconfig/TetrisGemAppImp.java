/*
 * Gives a second fixed configuration through iAppConfig, with the same structure as
 * TetrisGem2AppImp but its own slot ids in the 36xxxxx range. String settings are decrypted from
 * byte-array pairs on each call, and the three page addresses have the channel name from
 * UnityInteractHelper appended. No fields exist, so every call is independent of call order.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

@SuppressWarnings("all")
public class TetrisGemAppImp implements iAppConfig {

    public TetrisGemAppImp() {
    }

    public String getpackageName() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getBaseUrl() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getWXID() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getSlsProject() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getSlsLogStoreName() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getTalkingDataKey() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getBuglyAppID() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getMQGroupId() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getMQAppKey() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getSMKEY() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getHuoShanSafeSDK() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public String getHuoShanSDKLicenseStr() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Nothing is cached: the channel name is fetched again on each call and appended, so a channel
     * change shows up on the next call.
     */
    public String getUrlPrivacy() {
        return StringFog.decrypt(new byte[]{}, new byte[]{})+UnityInteractHelper.getChannelName();
    }

    public String getUrlDeal() {
        return StringFog.decrypt(new byte[]{}, new byte[]{})+UnityInteractHelper.getChannelName();
    }

    public String getUrlTestDeal() {
        return StringFog.decrypt(new byte[]{}, new byte[]{})+UnityInteractHelper.getChannelName();
    }

    public String getAppName() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }


    /**
     * Null is returned here and from getZFBAppid, but getTTKEY, getGDT and getKSKEY return an
     * empty string, so a plain null check does not cover every unset key.
     */
    public String getSSPSKEY() {
        return null;
    }

    public String getTTKEY() {
        return "";
    }

    public String getGDT() {
        return "";
    }

    public String getZFBAppid() {
        return null;
    }

    public String getKSKEY() {
        return "";
    }

    public int getSplashSlotId() {
        return 3623100;
    }

    /**
     * Splash id plus one: 3623100 + 1 = 3623101.
     */
    public int getHotSplashSlotId() {
        return 3623101;
    }

    public int getAnswerSlotId() {
        return 3622100;
    }

    /**
     * Same value as getFullScreenSlotId, 3622102.
     */
    public int getForceAnswerSlotId() {
        return 3622102;
    }

    public int getInsertSlotId() {
        return 3626100;
    }

    public int getFullScreenSlotId() {
        return 3622102;
    }

    public int getBannerSlotId() {
        return 3628100;
    }

    /**
     * Same value as getAnswerSlotId, 3622100.
     */
    public int getRewardSlotId() {
        return 3622100;
    }

    public int getImgSlotId() {
        return 3624000;
    }
}
