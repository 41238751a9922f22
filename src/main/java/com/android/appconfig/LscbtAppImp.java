/*
 * Implements iAppConfig for a second app variant in the same way. String settings are decrypted
 * from inline byte arrays by StringFog on every call, and the three document URLs get
 * UnityInteractHelper's current channel name appended each time. Ad placement getters return int
 * literals in a separate numeric range, so switching the iAppConfig implementation changes every
 * slot together. No state is kept between calls.
 */
package com.android.appconfig;

import com.android.UnityInteractHelper;
import com.unity3d.player.StringFog;

public class LscbtAppImp implements iAppConfig {
    @Override
    public String getpackageName  (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getBaseUrl      (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getWXID         (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getSlsProject   (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getSlsLogStoreName(){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getTalkingDataKey(){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getBuglyAppID   (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getTTKEY        (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getKSKEY        (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    @Override
    public String getGDT          (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    /**
     * This getter appears before getMQGroupId here, the reverse of the other variant; declaration
     * order has no effect on the interface.
     */
    @Override
    public String getMQAppKey     (){return  StringFog.decrypt(new byte[] {}, new byte[] {});}
    /**
     * Returns a literal directly instead of decrypting one, unlike the neighbouring getters, so
     * this value is fixed at compile time.
     */
    @Override
    public String getMQGroupId    (){return  "";}

    @Override
    public String getSMKEY(){ return StringFog.decrypt(new byte[]{},new byte[]{}); }
    @Override
    public String getHuoShanSafeSDK(){ return StringFog.decrypt(new byte[]{},new byte[]{}); }
    @Override
    public String getHuoShanSDKLicenseStr(){ return StringFog.decrypt(new byte[]{},new byte[]{}); }

    /**
     * The suffix is read from UnityInteractHelper at call time, so the URL is rebuilt on every
     * call and reflects the channel reported at that moment.
     */
    @Override
    public String getUrlPrivacy   ()    {return StringFog.decrypt(new byte[] {}, new byte[] {}) + UnityInteractHelper.getChannelName();}
    @Override
    public String getUrlDeal      ()    {return StringFog.decrypt(new byte[] {}, new byte[] {}) + UnityInteractHelper.getChannelName();}
    @Override
    public String getUrlTestDeal  ()    {return StringFog.decrypt(new byte[] {}, new byte[] {}) + UnityInteractHelper.getChannelName();}
    @Override
    public String getAppName      (){return StringFog.decrypt(new byte[] {}, new byte[] {});}
    /**
     * Returns null, so callers must guard against a missing value here.
     */
    @Override
    public String getZFBAppid     (){return null;}
    @Override
    public String getSSPSKEY(){ return null; }

    @Override
    public int getSplashSlotId    (){return 7623100;}
    @Override
    public int getHotSplashSlotId (){return 7623101;}
    @Override
    public int getInsertSlotId    (){return 7626100;}
    @Override
    public int getBannerSlotId    (){return 7628100;}
    @Override
    public int getRewardSlotId    (){return 7622100;}
    /**
     * Matches getRewardSlotId, so reward and answer placements share one slot.
     */
    @Override
    public int getAnswerSlotId    (){return 7622100;}
    @Override
    public int getForceAnswerSlotId(){return 7622102;}
    @Override
    public int getImgSlotId       (){return 7624000;}
    /**
     * Matches getForceAnswerSlotId, so full screen and forced answer placements share one slot.
     */
    @Override
    public int getFullScreenSlotId(){return 7622102;}
}
