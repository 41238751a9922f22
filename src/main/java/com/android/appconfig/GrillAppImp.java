/*
 * Supplies one fixed set of app settings through the iAppConfig interface. String settings are
 * produced on demand by StringFog.decrypt, numeric slot ids are literal constants, and several
 * string settings return null. There are no fields or shared state, so every getter is
 * independent, and each call to a string getter runs decrypt again rather than reusing an earlier
 * result.
 */
package com.android.appconfig;

import com.unity3d.player.StringFog;

public class GrillAppImp implements iAppConfig {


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
     * Returns the same id as getRewardSlotId, so a change meant to keep these two slots paired
     * must be made in both getters.
     */
    @Override
    public int getAnswerSlotId() {
        return 662100;
    }

    @Override
    public int getRewardSlotId() {
        return 662100;
    }

    @Override
    public int getSplashSlotId() {
        return 663100;
    }

    @Override
    public int getBannerSlotId() {
        return 668100;
    }

    @Override
    public int getInsertSlotId() {
        return 666100;
    }

    @Override
    public int getImgSlotId() {
        return 664000;
    }

    /**
     * Returns 663101, one above the 663100 that getSplashSlotId returns.
     */
    @Override
    public int getHotSplashSlotId() {
        return  663101;
    }

    /**
     * Shares 662102 with getForceAnswerSlotId, so editing one without the other splits them apart.
     */
    @Override
    public int getFullScreenSlotId() {
        return  662102;
    }

    @Override
    public int getForceAnswerSlotId() {
        return  662102;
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
     * This getter returns null, and so does every getter from getZFBAppid through
     * getHuoShanSDKLicenseStr, so callers must check for null before using any of them.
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

    @Override
    public String getUrlPrivacy() {
        return null;
    }

    @Override
    public String getUrlDeal() {
        return null;
    }

    @Override
    public String getUrlTestDeal() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getHuoShanSafeSDK() {
        return null;
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        return null;
    }

    @Override
    public String getpackageName() {
        return StringFog.decrypt(new byte[0], new byte[0]);
    }
}
