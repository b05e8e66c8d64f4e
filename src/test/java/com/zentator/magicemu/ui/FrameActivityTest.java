/*
 * Exercises start-up and the main frame under Robolectric: SplashActivity handing over to
 * FrameActivity, the four tab buttons and the view pager, the user-centre page, the upgrade dialog
 * with DownloadService, and the back-key exit prompt. waitFor polls a condition while other
 * threads run and idles the main looper between tries. startFrame builds a resumed FrameActivity
 * and drains its pending messages. assertSelected checks the pager page, the visible fragment
 * view, the tab text colour and the checked icon together, and swipe sends a horizontal drag
 * across the pager. The upgrade test resets the static AppConfig.apkVersion in finally so later
 * tests see no pending upgrade.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.ConfigEntity;
import com.zentator.magicemu.srv.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * It tries up to 500 times at 10 ms, about 5 s, and the final assertion fails the test if the
     * condition never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static FrameActivity startFrame() {
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    /**
     * page is the pager index, tabText and tabIcon are the views expected to be highlighted, and
     * checkedIcon is the drawable resource that icon must be created from.
     */
    private static void assertSelected(FrameActivity frame, int page, int tabText, int checkedIcon, int tabIcon) {
        assertEquals(page, frame.viewPager.getCurrentItem());
        assertTrue(frame.viewPager.getAdapter() instanceof com.zentator.magicemu.adapter.FramePagerAdapter);
        // The page's fragment view must be showing, not merely attached.
        View shown = ((com.zentator.magicemu.adapter.FramePagerAdapter) frame.viewPager.getAdapter()).getItem(page).getView();
        assertTrue(shown.isShown());
        assertEquals(frame.selectedColor, ((android.widget.TextView) frame.findViewById(tabText)).getCurrentTextColor());
        assertEquals(checkedIcon, shadowOf(((android.widget.ImageView) frame.findViewById(tabIcon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Going to the next page moves the finger from 90 % to 10 % of the width, right to left, and
     * the reverse goes back. The events come 10 ms apart along the vertical middle.
     */
    private static void swipe(View pager, boolean toNext) {
        float from = pager.getWidth() * (toNext ? 0.9f : 0.1f);
        float to = pager.getWidth() * (toNext ? 0.1f : 0.9f);
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void splashInitialisesThenOpensFrameOnHomePage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper clock is moved 2.1 s ahead so the splash's delayed hand-over to
        // FrameActivity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the initialisation thread ends with the device login
        waitFor(() -> MyApplication.getInstance().getCurrentUser() != null);
        // Initialisation must have set the path before the frame is opened.
        assertNotNull(AppConfig.fbaPath);

        // The frame is built from the splash's own intent, so it starts as it would on a real
        // launch.
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(frame, 0, R.id.tab_text1, R.drawable.icon_order_checked, R.id.tab_icon_1);
    }

    @Test
    public void tabsShowTheirPagesAndSwipesMoveTheHighlight() {
        FrameActivity frame = startFrame();
        // Tabs 1 and 2 both select page 0, but the highlight follows the button that was pressed.
        frame.findViewById(R.id.tab_button2).performClick();
        assertSelected(frame, 0, R.id.tab_text2, R.drawable.icon_hot_author_checked, R.id.tab_icon_2);
        frame.findViewById(R.id.tab_button3).performClick();
        assertSelected(frame, 1, R.id.tab_text3, R.drawable.icon_chat_checked, R.id.tab_icon_3);
        frame.findViewById(R.id.tab_button4).performClick();
        assertSelected(frame, 2, R.id.tab_text4, R.drawable.icon_user_checked, R.id.tab_icon_4);
        // Only one tab stays highlighted, so leaving tab 3 returns it to the normal colour.
        assertEquals(frame.getResources().getColor(R.color.tab_txt_normal), frame.tabText3.getCurrentTextColor());
        frame.findViewById(R.id.tab_button1).performClick();
        assertSelected(frame, 0, R.id.tab_text1, R.drawable.icon_order_checked, R.id.tab_icon_1);

        // From page 0, swipes pass to pages 1 and 2 and highlight tabs 3 and 4, so a swipe never
        // highlights tab 2.
        swipe(frame.viewPager, true);
        assertSelected(frame, 1, R.id.tab_text3, R.drawable.icon_chat_checked, R.id.tab_icon_3);
        swipe(frame.viewPager, true);
        assertSelected(frame, 2, R.id.tab_text4, R.drawable.icon_user_checked, R.id.tab_icon_4);
        swipe(frame.viewPager, false);
        assertSelected(frame, 1, R.id.tab_text3, R.drawable.icon_chat_checked, R.id.tab_icon_3);
    }

    @Test
    public void userCenterShowsNicknameAndOpensUserScreens() {
        AppUser user = new AppUser();
        user.setUsername("player1");
        user.setPassword("secret12");
        user.setNickName("Arcade Fan");
        // Both callbacks are empty; the idle that follows lets the sign-up finish.
        user.signUp(app, new SaveListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The user is reloaded so the frame reads the nickname just saved.
        MyApplication.getInstance().refreshCurrentUser(true);

        FrameActivity frame = startFrame();
        frame.findViewById(R.id.tab_button4).performClick();
        assertEquals("Arcade Fan", ((android.widget.TextView) frame.findViewById(R.id.user_nick)).getText().toString());
        frame.findViewById(R.id.user_personal_row).performClick();
        assertEquals(PersonalActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        frame.findViewById(R.id.user_fav_row).performClick();
        assertEquals(FavGamesActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        frame.findViewById(R.id.user_setting_row).performClick();
        assertEquals(CommonActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        // The settings row reuses CommonActivity and picks the fragment by name.
        assertEquals("AppSettingFragment", CommonActivity.getFragmentName());
    }

    @Test
    public void upgradeDialogDownloadsAndStartsInstaller() throws Exception {
        ConfigEntity upgrade = new ConfigEntity("KEY_UPGRADE", "new levels");
        // the host's DownloadManager fetches nothing: the test reports the download done
        upgrade.setFile(new BmobFile("magicemu.apk", "", "https://example.com/magicemu.apk"));
        upgrade.save(app, null);
        // AppConfig.init reads both saved entries. With them, starting the frame shows a dialog
        // carrying the upgrade text.
        new ConfigEntity("KEY_APK_VERSION", "2").save(app, null);
        AppConfig.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            FrameActivity frame = startFrame();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("new levels", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Pressing OK starts DownloadService with the file's URL as EXTRA_URL.
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            assertEquals("https://example.com/magicemu.apk", download.getStringExtra("EXTRA_URL"));

            // Robolectric only records started services, so the recorded intent is run by building
            // the service by hand.
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            // The service queues its request off the main thread, so the test polls until it
            // reaches the manager.
            waitFor(() -> manager.getRequestCount() == 1);
            // Marking the request successful is what the service waits for before it starts the
            // installer.
            shadowOf(manager.getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer must point at the APK in the app's external Downloads folder under its
            // file name.
            File apk = new File(frame.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "magicemu.apk");
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        } finally {
            // apkVersion is static and changed by init, so it is reset even when an assertion
            // fails.
            AppConfig.apkVersion = 0;
        }
    }

    @Test
    public void removedDownloadEndsTheService() throws Exception {
        // The service is started directly with both extras, so no upgrade dialog is involved.
        Intent download = new Intent(app, DownloadService.class)
                .putExtra("EXTRA_URL", "https://example.com/magicemu.apk").putExtra("EXTRA_NAME", "magicemu.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1).get();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        // Removing the queued request must make the service stop itself and not wait forever.
        manager.remove(0);
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void backAsksBeforeClosingTheFrame() {
        // as on a phone after any tap: in touch mode no scroll view holds the focus and eats the key
        new Instrumentation().setInTouchMode(true);
        FrameActivity frame = startFrame();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only asks for confirmation and does not finish.
        frame.dispatchKeyEvent(back);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(frame.getString(R.string.msg_confirm_exist), shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and keeps the frame open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(frame.isFinishing());

        frame.dispatchKeyEvent(back);
        // A second back press shows a new dialog, and its positive button finishes the frame.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame.isFinishing());
    }
}
