/*
 * Supplies one app's settings through iAppConfig. Each string getter builds two byte arrays inside
 * the method, hands them to StringFog.decrypt and returns its result. The privacy, deal and
 * test-deal URLs then append UnityInteractHelper.getChannelName() to that result. Ad slot ids are
 * fixed int literals, and getMQGroupId, getZFBAppid and getSSPSKEY return constants without
 * decrypting. The class holds no fields, so every call recomputes its value and the getters can be
 * called in any order.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

public class FruitBowlImp implements iAppConfig {
    @Override
    public String getpackageName() {
        // Both arrays are created anew on each call and passed by position as the first and second
        // arguments of decrypt, so swapping them changes what decrypt receives.
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }
    @Override
    public String getBaseUrl() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getWXID() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getSlsProject() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getSlsLogStoreName() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getTalkingDataKey() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getBuglyAppID() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getTTKEY() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getKSKEY() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getGDT() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getMQAppKey() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getSMKEY() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return  StringFog.decrypt(b1,b2);
    }

    @Override
    public String getHuoShanSafeSDK() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }
    @Override
    public String getUrlPrivacy()
    {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        // The channel name is fetched at call time and concatenated after the decrypted text, so
        // this getter can return different URLs if the channel changes between calls.
        return StringFog.decrypt(b1,b2) + UnityInteractHelper.getChannelName();
    }
    @Override
    public String getUrlDeal() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2) + UnityInteractHelper.getChannelName();
    }
    @Override
    public String getUrlTestDeal() {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2) + UnityInteractHelper.getChannelName();
    }
    @Override
    public String getAppName()
    {
        byte[] b1 = new byte[]{};
        byte[] b2 = new byte[]{};
        return StringFog.decrypt(b1,b2);
    }

    @Override
    public String getMQGroupId() {
        // Unlike the other string getters, this one returns a literal and never calls decrypt.
        return "";
    }

    @Override
    public int getSplashSlotId() {
        // Splash 6463100 and hot splash 6463101 differ only in the last digit.
        return 6463100;
    }

    @Override
    public int getBannerSlotId() {
        return 6468100;
    }

    @Override
    public int getInsertSlotId() {
        return 6466100;
    }

    @Override
    public int getForceAnswerSlotId() {
        // Force-answer and full-screen return the same id, 6462102, and reward and answer below
        // both return 6462100, so callers cannot tell those placements apart by id.
        return 6462102;
    }

    @Override
    public int getRewardSlotId() {
        return 6462100;
    }

    @Override
    public int getAnswerSlotId() {
        return 6462100;
    }

    @Override
    public int getImgSlotId() {
        return 6464000;
    }
    @Override
    public int getFullScreenSlotId() {
        return 6462102;
    }

    @Override
    public int getHotSplashSlotId() {
        return 6463101;
    }

    /**
     * Returns null rather than a string, so callers must check before dereferencing; getSSPSKEY
     * below does the same.
     */
    @Override
    public String getZFBAppid() { return null;
    }

    @Override
    public String getSSPSKEY()
    {
        return null;
    }
}
