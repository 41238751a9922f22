/*
 * Checks that AppConfigManager's active configuration answers exactly like DddjlsAppImp and that
 * the registry holds one app, ignoring a config added under another key. It also checks that three
 * other app configs place their banner and image slots at fixed offsets from the splash slot.
 */
package com.android.appconfig;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The active app's configuration.
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void hiddenPackageNamesKeepTheLastConfigAdded() throws Exception {
        AppConfigManager m = AppConfigManager.getInstance();
        iAppConfig last = new DddjlsAppImp();
        for (Method g : iAppConfig.class.getMethods()) {
            // Every public interface method is invoked reflectively with no arguments on both
            // objects, and the method name serves as the failure message.
            assertEquals(g.getName(), g.invoke(last), g.invoke(m));
        }
        assertEquals(7288100, m.getBannerSlotId());
        // The banner slot sits 5000 above the splash slot: 7283100 + 5000 = 7288100.
        assertEquals(7283100, m.getSplashSlotId());
        // hidden url + the channel
        assertEquals("default", m.getUrlPrivacy());
        assertEquals(1, AppConfigManager.apps.size());
        AppConfigManager.addConfig("other", new ZumaAppImp());
        assertFalse(AppConfigManager.apps.containsKey("other"));
        // banner and image slots follow the splash slot: ...3100 -> ...8100 and ...4000
        for (iAppConfig c : new iAppConfig[]{new GrillAppImp(), new LscbtAppImp(), new ZcxxxAppImp()}) {
            assertEquals(c.getSplashSlotId() + 5000, c.getBannerSlotId());
            assertEquals(c.getSplashSlotId() + 900, c.getImgSlotId());
        }
    }
}
