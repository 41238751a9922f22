/*
 * Supplies a second app's settings through the same iAppConfig contract. Each string getter passes
 * a matching pair of final byte-array fields, named ...Data and ...Key and declared at the end of
 * the class, to StringFog.decrypt and returns the result. Because these are fields, the same
 * arrays are reused on every call instead of being rebuilt. Unlike FruitBowlImp, getMQGroupId also
 * decrypts here rather than returning a literal. The three URL getters append the current channel
 * name, and every ad slot id is an int literal starting with 665.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

public class GhgsAppImp implements iAppConfig {
    @Override
    public String getpackageName() {
        // Each getter must pair the Data field with the Key field of the same setting; mixing
        // pairs would feed decrypt mismatched input.
        return StringFog.decrypt(packageNameData,packageNameKey);
    }
    @Override
    public String getBaseUrl() {
        return StringFog.decrypt(baseUrlData,baseUrlKey);
    }

    @Override
    public String getWXID() {
        return StringFog.decrypt(wxIdData,wxIdKey);
    }

    @Override
    public String getSlsProject() {
        return StringFog.decrypt(slsProjectData,slsProjectKey);
    }

    @Override
    public String getSlsLogStoreName() {
        return StringFog.decrypt(slsLogStoreNameData,slsLogStoreNameKey);
    }

    @Override
    public String getTalkingDataKey() {
        return StringFog.decrypt(talkingDataKeyData,talkingDataKeyKey);
    }

    @Override
    public String getBuglyAppID() {
        return StringFog.decrypt(buglyAppIdData,buglyAppIdKey);
    }

    @Override
    public String getTTKEY() {
        return StringFog.decrypt(ttKeyData,ttKeyKey);
    }

    @Override
    public String getKSKEY() {
        return StringFog.decrypt(ksKeyData,ksKeyKey);
    }

    @Override
    public String getGDT() {
        return StringFog.decrypt(gdtData,gdtKey);
    }

    @Override
    public String getMQGroupId() {
        // FruitBowlImp returns a literal here, but this class puts the value through decrypt like
        // the other strings.
        return StringFog.decrypt(mqGroupIdData,mqGroupIdKey);
    }

    @Override
    public String getMQAppKey() {
        return StringFog.decrypt(mqAppKeyData,mqAppKeyKey);
    }

    @Override
    public String getSMKEY() {
        return  StringFog.decrypt(smKeyData,smKeyKey);
    }

    @Override
    public String getHuoShanSafeSDK() {
        return StringFog.decrypt(huoShanSafeSdkData,huoShanSafeSdkKey);
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        return StringFog.decrypt(huoShanLicenseData,huoShanLicenseKey);
    }
    @Override
    public String getUrlPrivacy()
    {
        // The decrypted prefix is followed by the channel name looked up on each call; getUrlDeal
        // and getUrlTestDeal follow the same pattern.
        return StringFog.decrypt(urlPrivacyData,urlPrivacyKey) + UnityInteractHelper.getChannelName();
    }
    @Override
    public String getUrlDeal() {
        return StringFog.decrypt(urlDealData,urlDealKey) + UnityInteractHelper.getChannelName();
    }
    @Override
    public String getUrlTestDeal() {
        return StringFog.decrypt(urlTestDealData,urlTestDealKey) + UnityInteractHelper.getChannelName();
    }
    @Override
    public String getAppName()
    {
        return StringFog.decrypt(appNameData,appNameKey);
    }
    @Override
    public int getSplashSlotId() {
        // Each slot id here is the matching FruitBowlImp id with its leading 646 replaced by 665.
        // For example, splash 6463100 becomes 6653100 and image 6464000 becomes 6654000.
        return 6653100;
    }

    @Override
    public int getBannerSlotId() {
        return 6658100;
    }

    @Override
    public int getInsertSlotId() {
        return 6656100;
    }

    @Override
    public int getForceAnswerSlotId() {
        // Force-answer and full-screen share 6652102, and reward and answer share 6652100,
        // mirroring the duplicates in FruitBowlImp.
        return 6652102;
    }

    @Override
    public int getRewardSlotId() {
        return 6652100;
    }

    @Override
    public int getAnswerSlotId() {
        return 6652100;
    }

    @Override
    public int getImgSlotId() {
        return 6654000;
    } @Override
    public int getFullScreenSlotId() {
        return 6652102;
    }

    @Override
    public int getHotSplashSlotId() {
        return 6653101;
    }

    /**
     * Null, not a decrypted string, is returned for this and getSSPSKEY, so callers must handle a
     * missing value.
     */
    @Override
    public String getZFBAppid() { return null;
    }

    @Override
    public String getSSPSKEY()
    {
        return null;
    }

    /**
     * Instance field initializers run during construction, before any getter can be called on the
     * object, so declaring these arrays after the methods does not affect them. The fields are
     * final, but that fixes only the references: the array contents stay writable, and every call
     * shares them.
     */
    private final byte[] packageNameData = new byte[]{};
    private final byte[] packageNameKey = new byte[]{};
    private final byte[] baseUrlData = new byte[]{};
    private final byte[] baseUrlKey = new byte[]{};
    private final byte[] wxIdData = new byte[]{};
    private final byte[] wxIdKey = new byte[]{};
    private final byte[] slsProjectData = new byte[]{};
    private final byte[] slsProjectKey = new byte[]{};
    private final byte[] slsLogStoreNameData = new byte[]{};
    private final byte[] slsLogStoreNameKey = new byte[]{};
    private final byte[] talkingDataKeyData = new byte[]{};
    private final byte[] talkingDataKeyKey = new byte[]{};
    private final byte[] buglyAppIdData = new byte[]{};
    private final byte[] buglyAppIdKey = new byte[]{};
    private final byte[] ttKeyData = new byte[]{};
    private final byte[] ttKeyKey = new byte[]{};
    private final byte[] ksKeyData = new byte[]{};
    private final byte[] ksKeyKey = new byte[]{};
    private final byte[] gdtData = new byte[]{};
    private final byte[] gdtKey = new byte[]{};
    private final byte[] mqGroupIdData = new byte[]{};
    private final byte[] mqGroupIdKey = new byte[]{};
    private final byte[] mqAppKeyData = new byte[]{};
    private final byte[] mqAppKeyKey = new byte[]{};
    private final byte[] smKeyData = new byte[]{};
    private final byte[] smKeyKey = new byte[]{};
    private final byte[] huoShanSafeSdkData = new byte[]{};
    private final byte[] huoShanSafeSdkKey = new byte[]{};
    private final byte[] huoShanLicenseData = new byte[]{};
    private final byte[] huoShanLicenseKey = new byte[]{};
    private final byte[] urlPrivacyData = new byte[]{};
    private final byte[] urlPrivacyKey = new byte[]{};
    private final byte[] urlDealData = new byte[]{};
    private final byte[] urlDealKey = new byte[]{};
    private final byte[] urlTestDealData = new byte[]{};
    private final byte[] urlTestDealKey = new byte[]{};
    private final byte[] appNameData = new byte[]{};
    private final byte[] appNameKey = new byte[]{};
}
