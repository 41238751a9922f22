/*
 * Picks one per-app configuration out of many candidate implementations and exposes it through the
 * same iAppConfig interface. The constructor offers each known implementation to addConfig under a
 * decrypted package name. addConfig keeps only the one whose name matches package_name_kxzde and
 * stores it in the static apps map. getInstance builds the single shared instance lazily and
 * checks that the map was filled. Every getter then forwards to the map entry under
 * package_name_kxzde, so callers should obtain the instance through getInstance before reading any
 * value.
 */
package com.android.appconfig;

import com.unity3d.player.StringFog;

import java.util.HashMap;

/**
 * Acts as a forwarding wrapper: it implements the same interface as the configurations it holds,
 * so callers can treat the manager itself as the active app's configuration.
 */
public class AppConfigManager implements iAppConfig {

    /**
     * Each name is produced by StringFog.decrypt during class initialization. Static fields
     * initialize in textual order, so these constants are set before apps is created and before
     * any method of the class runs.
     */
    public static final String package_name_rzjz = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_xyfdc= StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_fklft = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_qmxfk = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_mhqq = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_zlge = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_wyjls = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_ghgs =StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_klyst = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_cpwzq = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_kxzde = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_clothesshop = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_fruitbowl = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_jswzq = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_zcxxx = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_kxlxt = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_tqbnt = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_lszj = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_wanls = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_fanpaiyx = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_fczw = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_lscbt = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String package_name_dddjls = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String SMKEY = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Shared by all instances and filled from the constructor. It is a plain HashMap with no
     * locking of its own.
     */
    public static HashMap<String, iAppConfig> apps = new HashMap<>();
    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile AppConfigManager appConfigManager;

    // Only the configuration of the active package is kept
    public static void addConfig(String packageName, iAppConfig config){
        // equals is called on the constant, so a null packageName does not match and is dropped
        // instead of throwing. A repeated match with the same name replaces the earlier entry,
        // because put overwrites by key.
        if(package_name_kxzde.equals(packageName)){
            apps.put(packageName, config);
        }
    }

    public static AppConfigManager getInstance() {
        // Double-checked locking: the outer null test avoids taking the lock once the instance
        // exists. The inner test, inside the lock, stops two threads that both saw null from each
        // building an instance.
        if (appConfigManager == null) {
            synchronized (AppConfigManager.class) {
                if (appConfigManager == null) {
                    appConfigManager = new AppConfigManager();
                    // The constructor can only add entries under package_name_kxzde. An empty map
                    // here therefore means none of the offered names matched, and the manager
                    // would have nothing to forward to.
                    if(apps.size() == 0){
                        throw new RuntimeException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        return appConfigManager;
    }

    /**
     * Offers 23 implementations in a fixed order. All matches go under the same key, so if several
     * decrypted names equalled package_name_kxzde, the last matching call would be the one kept.
     */
    public AppConfigManager() {
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new GrillAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new FishAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new TetrisGemAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new TetrisGem2AppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new ZumaAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new ZlgeAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new WyjlsAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new GhgsAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new KlystAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new CpwzqAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new ClothesshopAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new FruitBowlImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new JswzqAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new ZcxxxAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new KxlxtAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new Merge2048Imp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new LszjAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new WanlsAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new FanpaiyxAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new FczwAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new LscbtAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new KxzdeAppImp());
        addConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), new DddjlsAppImp());
    }

    @Override
    public String getZFBAppid() {
        // Like every getter below, this looks up the entry under package_name_kxzde on each call.
        // If no such entry exists, HashMap.get returns null and the call throws
        // NullPointerException.
        return apps.get(package_name_kxzde).getZFBAppid();
    }

    @Override
    public String getpackageName() {
        return apps.get(package_name_kxzde).getpackageName();
    }

    @Override
    public String getBaseUrl() {
        return apps.get(package_name_kxzde).getBaseUrl();
    }

    @Override
    public String getWXID() {
        return apps.get(package_name_kxzde).getWXID();
    }

    @Override
    public String getSlsProject() {
        return apps.get(package_name_kxzde).getSlsProject();
    }

    @Override
    public String getSlsLogStoreName() {
        return apps.get(package_name_kxzde).getSlsLogStoreName();
    }

    @Override
    public String getTalkingDataKey() {
        return apps.get(package_name_kxzde).getTalkingDataKey();
    }

    @Override
    public String getBuglyAppID() {
        return apps.get(package_name_kxzde).getBuglyAppID();
    }

    @Override
    public String getTTKEY() {
        return apps.get(package_name_kxzde).getTTKEY();
    }

    @Override
    public String getKSKEY() {
        return apps.get(package_name_kxzde).getKSKEY();
    }

    @Override
    public String getSSPSKEY() {
        return apps.get(package_name_kxzde).getSSPSKEY();
    }

    @Override
    public String getGDT() {
        return apps.get(package_name_kxzde).getGDT();
    }

    @Override
    public String getMQGroupId() {
        return apps.get(package_name_kxzde).getMQGroupId();
    }

    @Override
    public String getMQAppKey() {
        return apps.get(package_name_kxzde).getMQAppKey();
    }

    /**
     * Reads the key from the selected configuration, not from the SMKEY constant declared in this
     * class.
     */
    @Override
    public String getSMKEY() {
        return apps.get(package_name_kxzde).getSMKEY();
    }

    /**
     * Ad slot identifiers are returned as int and passed through unchanged from the selected
     * configuration, with no default when it has none.
     */
    @Override
    public int getBannerSlotId() {
        return apps.get(package_name_kxzde).getBannerSlotId();
    }

    @Override
    public int getAnswerSlotId() {
        return apps.get(package_name_kxzde).getAnswerSlotId();
    }

    @Override
    public int getForceAnswerSlotId() {
        return apps.get(package_name_kxzde).getForceAnswerSlotId();
    }

    @Override
    public int getImgSlotId() {
        return apps.get(package_name_kxzde).getImgSlotId();
    }

    @Override
    public int getRewardSlotId() {
        return apps.get(package_name_kxzde).getRewardSlotId();
    }

    @Override
    public int getSplashSlotId() {
        return apps.get(package_name_kxzde).getSplashSlotId();
    }

    @Override
    public int getFullScreenSlotId() {
        return apps.get(package_name_kxzde).getFullScreenSlotId();
    }

    @Override
    public int getInsertSlotId() {
        return apps.get(package_name_kxzde).getInsertSlotId();
    }

    @Override
    public int getHotSplashSlotId() {
        return apps.get(package_name_kxzde).getHotSplashSlotId();
    }

    @Override
    public String getHuoShanSafeSDK() {
        return apps.get(package_name_kxzde).getHuoShanSafeSDK();
    }

    @Override
    public String getHuoShanSDKLicenseStr() {
        return apps.get(package_name_kxzde).getHuoShanSDKLicenseStr();
    }

    @Override
    public String getUrlPrivacy() {
        return apps.get(package_name_kxzde).getUrlPrivacy();
    }

    @Override
    public String getUrlDeal() {
        return apps.get(package_name_kxzde).getUrlDeal();
    }

    @Override
    public String getUrlTestDeal() {
        return apps.get(package_name_kxzde).getUrlTestDeal();
    }
    /**
     * As with the other getters, the result is whatever the selected configuration returns, with
     * no caching or checks in the manager.
     */
    @Override
    public String getAppName() {
        return apps.get(package_name_kxzde).getAppName();
    }
}
