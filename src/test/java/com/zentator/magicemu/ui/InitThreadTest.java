/*
 * Runs InitThread against saved ConfigEntity records and a saved sound preference. It then checks
 * the static AppConfig fields the thread fills: the fba directory, type and region names, the
 * reloaded sound setting, the pop-ad flag, the upgrade details and the network date. The thread is
 * started and joined, and the main looper is idled after that, so work the thread posted to the
 * main thread has run before the asserts. AppConfig is static, so the finally block resets the
 * fields this test changed.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobFile;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.entity.ConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InitThreadTest {

    @Test
    public void initialisationFillsConfigFromBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigEntity upgrade = new ConfigEntity("KEY_UPGRADE", "new levels");
        upgrade.setFile(new BmobFile("magicemu.apk", "", "https://example.com/magicemu.apk"));
        upgrade.save(app, null);
        new ConfigEntity("KEY_AD_POP", "1").save(app, null);
        new ConfigEntity("KEY_LEAST_VERSION", "5").save(app, null);
        // a setting saved in an earlier run
        AppConfig.soundOn = false;
        AppConfig.savePrefs(app);
        // soundOn is stored as false but set to true in memory. A false value after the thread
        // runs therefore shows that InitThread read the saved preference back.
        AppConfig.soundOn = true;

        Thread thread = new InitThread(app);
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();

        try {
            assertTrue(AppConfig.fbaPath.endsWith("/fba/"));
            assertTrue(new File(AppConfig.fbaPath).isDirectory());
            assertEquals("VS FIGHT", AppConfig.getTypeName(3));
            assertEquals("Japan", AppConfig.regionNames.get("J"));
            assertFalse(AppConfig.soundOn);
            assertTrue(AppConfig.isPopAdEnabled());
            // KEY_LEAST_VERSION was saved as "5", and needsUpgrade must report true once it is
            // loaded.
            assertTrue(AppConfig.needsUpgrade(app));
            assertEquals("magicemu.apk", AppConfig.apkName);
            assertEquals("https://example.com/magicemu.apk", AppConfig.upgradeUrl);
            assertEquals("new levels", AppConfig.upgradeMessage);
            assertNotNull(AppConfig.networkDate);
            // The date must lie within one minute of the local clock.
            assertTrue(Math.abs(AppConfig.networkDate.getTime() - System.currentTimeMillis()) < 60000);
        } finally {
            AppConfig.soundOn = true;
            AppConfig.adPopFlag = 0;
            AppConfig.leastVersion = 0;
        }
    }
}
