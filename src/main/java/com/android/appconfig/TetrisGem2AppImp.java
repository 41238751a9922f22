/*
 * Supplies one fixed set of app settings through the iAppConfig methods, with no state of its own.
 * Each string setting is rebuilt on every call by passing a pair of byte arrays to
 * StringFog.decrypt. The three page-address getters append the current channel name to that
 * result, and the ad slot getters return int constants. Since nothing is cached or shared, the
 * getters can be called in any order and any number of times.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

@SuppressWarnings("all")
public class TetrisGem2AppImp implements iAppConfig {

    public TetrisGem2AppImp() {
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
     * The channel name is read from UnityInteractHelper on every call and appended after the
     * decrypted prefix, so the result follows whichever channel is current; Java string
     * concatenation turns a null channel into the text "null".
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
     * This getter and getZFBAppid return null, while the other key getters return an empty string,
     * so callers must check for both null and empty.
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
        return 4323100;
    }

    /**
     * One above the splash slot id: 4323100 + 1 = 4323101.
     */
    public int getHotSplashSlotId() {
        return 4323101;
    }

    public int getAnswerSlotId() {
        return 4322100;
    }

    /**
     * Shares 4322102 with getFullScreenSlotId, so both kinds of request use the same slot.
     */
    public int getForceAnswerSlotId() {
        return 4322102;
    }

    public int getInsertSlotId() {
        return 4326100;
    }

    public int getFullScreenSlotId() {
        return 4322102;
    }

    public int getBannerSlotId() {
        return 4328100;
    }

    /**
     * Shares 4322100 with getAnswerSlotId, so reward and answer requests use the same slot.
     */
    public int getRewardSlotId() {
        return 4322100;
    }

    public int getImgSlotId() {
        return 4324000;
    }
}
