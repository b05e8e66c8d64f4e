/*
 * Exercises MyApplication.startLoginCheck against the Bmob backend, whose tables are JSON files
 * under the app's files directory. The device UUID serves as the account name. check() starts the
 * login and idles the main looper until the backend callbacks and the resulting toast are done.
 * storeUser creates an account in advance and logs out, so the check has to find an existing user.
 * The tests cover a first sign-up followed by login, a locked user, a forced check-in, and giving
 * up after a second failure.
 */
package com.zentator.magicemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.util.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LoginCheckTest {

    private MyApplication app;
    private String key;

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        key = DeviceUtils.getDeviceUuid(app);
    }

    private void check() {
        app.startLoginCheck();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void storeUser(int vip, BmobDate lastCheckin) {
        AppUser user = new AppUser();
        user.setUsername(key);
        // The password is the key's last eight characters, so the key must be at least eight
        // characters long.
        user.setPassword(key.substring(key.length() - 8));
        user.setVip(vip);
        user.setPoints(100);
        user.setLastCheckin(lastCheckin);
        user.signUp(app, new SaveListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // Logging out after sign-up leaves only the stored record, so the check has to log in by
        // itself.
        BmobUser.logOut(app);
    }

    @Test
    public void deviceKeySignsUpOnceThenLogsIn() {
        check();
        assertEquals(app.getString(R.string.has_login), ShadowToast.getTextOfLatestToast());
        assertNotNull(app.getCurrentUser());
        // The first login fails and the sign-up goes through, so one retry is counted.
        assertEquals(1, app.retryCount);

        BmobUser.logOut(app);
        check();
        assertEquals(app.getString(R.string.has_login), ShadowToast.getTextOfLatestToast());
        // This time the account already exists and the first login succeeds, so no retry is
        // counted.
        assertEquals(0, app.retryCount);
    }

    @Test
    public void lockedUserIsLoggedOut() {
        // A vip of -1 makes the check log the user out, both in the app and in Bmob's cached
        // current user.
        storeUser(-1, null);
        check();
        assertEquals(app.getString(R.string.non_vip_user), ShadowToast.getTextOfLatestToast());
        assertNull(app.getCurrentUser());
        assertNull(BmobUser.getCurrentUser(app, AppUser.class));
    }

    @Test
    public void checkInOverAWeekAgoCostsTenPoints() {
        // The last check-in was eight days ago, beyond a week. The check forces a new one and
        // charges 10 of the 100 points, leaving 90.
        storeUser(0, new BmobDate(new Date(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L)));
        check();
        assertEquals(app.getString(R.string.force_check_in), ShadowToast.getTextOfLatestToast());
        assertEquals(90, BmobUser.getCurrentUser(app, AppUser.class).getPoints());
    }

    @Test
    public void secondBackendFailureGivesUp() throws Exception {
        app.startLoginCheck();
        // the first login fails and the sign-up goes through
        File users = new File(app.getFilesDir(), "bmob/_User.json");
        // Runs one task at a time until the user table file appears, so the file can be broken
        // between the sign-up and the retried login. The idle check ends the loop if the file
        // never appears.
        while (!users.exists() && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // then the backend breaks before the second login
        Files.write(users.toPath(), "broken".getBytes());
        // The second failure ends the check with no current user and shows the cannot-login toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.cannot_login), ShadowToast.getTextOfLatestToast());
        assertNull(app.getCurrentUser());
    }
}
