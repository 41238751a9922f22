/*
 * Supplies one app's configuration through the iAppConfig interface, with no fields or shared
 * state. Most string getters build a fresh pair of data and key byte arrays and return
 * StringFog.decrypt of that pair on every call; nothing is cached. getZFBAppid and getSSPSKEY
 * return null, and getMQGroupId returns a literal empty string. The slot-id getters return fixed
 * integers. The three URL getters append the current channel name from UnityInteractHelper to
 * their decoded prefix, so their results can differ from call to call.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

/**
 * Holds no state, so any instance gives the same results and calls can come in any order.
 */
public class ClothesshopAppImp implements iAppConfig {
    @Override
    public String getpackageName() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        // The arrays are rebuilt and decoded on each call, so a caller that reads a value often
        // should keep the returned string rather than call again.
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getBaseUrl() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }


    @Override
    public String getWXID() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getSlsProject() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getSlsLogStoreName() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getTalkingDataKey() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getBuglyAppID() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getZFBAppid() {
        // Callers get null here, not a string, and must check for it before use.
        return null;
    }

    @Override
    public String getTTKEY() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getKSKEY() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getSSPSKEY() {
        // Null as well, so callers need the same check as for getZFBAppid.
        return null;
    }

    @Override
    public String getGDT() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public int getSplashSlotId() {
        return 6073100;
    }

    @Override
    public int getRewardSlotId() {
        // Same number as getAnswerSlotId, so both placements share one id; changing one alone
        // splits them.
        return 6072100;
    }


    @Override
    public int getBannerSlotId() {
        return 6078100;
    }

    @Override
    public int getAnswerSlotId() {
        return 6072100;
    }

    @Override
    public int getForceAnswerSlotId() {
        // Shared with getFullScreenSlotId, so keep the two in step if one changes.
        return 6072102;
    }

    @Override
    public int getInsertSlotId() {
        return 6076100;
    }

    @Override
    public int getFullScreenSlotId() {
        return 6072102;
    }

    @Override
    public int getHotSplashSlotId() {
        // Differs from getSplashSlotId only in the last digit (6073101 against 6073100).
        return 6073101;
    }

    @Override
    public int getImgSlotId() {
        return 6074000;
    }

    @Override
    public String getMQGroupId() {
        // A literal empty string, where CpwzqAppImp decodes a value for this getter.
        return "";
    }

    @Override
    public String getMQAppKey() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getSMKEY() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getHuoShanSafeSDK() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getHuoShanSDKLicenseStr() {

        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }

    @Override
    public String getUrlPrivacy() {

        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        // The channel name is read at call time and joined with no separator, so a decoded prefix
        // P and channel C give PC; any delimiter must already end the prefix.
        return StringFog.decrypt(data,key)+UnityInteractHelper.getChannelName();
    }

    @Override
    public String getUrlDeal() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        // Built like getUrlPrivacy: decoded prefix plus the current channel name.
        return StringFog.decrypt(data,key)+UnityInteractHelper.getChannelName();
    }

    @Override
    public String getUrlTestDeal() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        // Same prefix-plus-channel rule as the other two URL getters.
        return StringFog.decrypt(data,key)+UnityInteractHelper.getChannelName();
    }

    @Override
    public String getAppName() {
        byte[] data=new byte[]{};
        byte[] key=new byte[]{};
        return StringFog.decrypt(data,key);
    }
}
