/*
 * Supplies a second set of iAppConfig settings with the same shape as the other implementation.
 * String values come from StringFog.decrypt on each call, and slot ids are seven-digit literal
 * constants. The three URL getters differ by joining a decrypted prefix with
 * UnityInteractHelper.getChannelName(), so their result depends on that helper's channel at the
 * moment of the call. Only getSSPSKEY and getZFBAppid return null here.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

public class JswzqAppImp implements iAppConfig {


    @Override
    public String getBaseUrl() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getWXID() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getSlsProject() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getSlsLogStoreName() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getTalkingDataKey() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getBuglyAppID() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getTTKEY() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    /**
     * Equal to getRewardSlotId, and getForceAnswerSlotId shares 6402102 with getFullScreenSlotId,
     * so each paired slot needs a matching edit.
     */
    @Override
    public int getAnswerSlotId() {
        return 6402100;
    }

    @Override
    public int getForceAnswerSlotId() {
        return 6402102;
    }

    @Override
    public int getRewardSlotId() {
        return 6402100;
    }

    @Override
    public int getSplashSlotId() {
        return 6403100;
    }

    @Override
    public int getInsertSlotId() {
        return 6406100;
    }

    @Override
    public int getFullScreenSlotId() {
       return 6402102;
    }

    @Override
    public int getBannerSlotId() {
        return 6408100;
    }

    @Override
    public int getHotSplashSlotId() {
       // Returns 6403101, one above getSplashSlotId's 6403100.
       return 6403101;
    }

    @Override
    public int getImgSlotId() {
        return 6404000;
    }

    @Override
    public String getKSKEY() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getGDT() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    /**
     * Returns null, as does getZFBAppid, so callers need a null check for both.
     */
    @Override
    public String getSSPSKEY() {
        return null;
    }




    @Override
    public String getMQGroupId() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getMQAppKey() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getSMKEY() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }


    @Override
    public String getZFBAppid() {
        return null;
    }

    /**
     * The concatenation runs on every call, so a channel name that changes after startup shows up
     * in the next result. Java's string + turns a null channel name into the text "null" rather
     * than throwing.
     */
    @Override
    public String getUrlPrivacy() {
        return StringFog.decrypt(new byte[0], new byte[0]) + UnityInteractHelper.getChannelName() ;
    }

    @Override
    public String getUrlDeal() {
        return StringFog.decrypt(new byte[0], new byte[0]) + UnityInteractHelper.getChannelName();
    }

    /**
     * Built the same way as getUrlPrivacy and getUrlDeal, so all three change together when the
     * channel name changes.
     */
    @Override
    public String getUrlTestDeal() {
        return  StringFog.decrypt(new byte[0], new byte[0]) + UnityInteractHelper.getChannelName();
    }

    @Override
    public String getAppName() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getHuoShanSafeSDK() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public String getpackageName() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }
}
