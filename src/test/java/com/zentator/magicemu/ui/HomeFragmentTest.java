/*
 * Checks HomeFragment under Robolectric. Each test first saves GameHotEntity, GameEntity and
 * AppUser records with save(context, null), then hosts the fragment through showHome. It then
 * checks what the fragment shows: the slide gallery and its indicators, the tag cloud, the
 * hot-game list and the user-rank tab. It also checks where slide and tag clicks lead, that
 * auto-scroll restarts, and the forced-upgrade dialog. showHome keeps the activity controller in a
 * field, so that the @After method and the auto-scroll test drive the lifecycle of the same
 * activity.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import com.alnofen.fbaapp.BrowserAct;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.entity.GameHotEntity;
import com.zentator.magicemu.view.MyGallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<FragmentActivity> controller;

    /**
     * Builds a FragmentActivity and runs it to resumed, then adds a new HomeFragment over
     * android.R.id.content through the platform fragment manager. commitNow makes the fragment's
     * view exist before the method returns. The final idle runs anything the fragment posted to
     * the main looper, so callers can assert at once.
     */
    private HomeFragment showHome() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        HomeFragment home = new HomeFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Takes the activity through pause, stop and destroy after each test. JUnit makes a new test
     * instance per test, so controller is still null when a test failed before showHome assigned
     * it.
     */
    @After
    public void stopGallery() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static GameHotEntity slide(String title, String id, int hotType, int action, boolean icon) {
        GameHotEntity hot = new GameHotEntity(title, id, 0, hotType, action);
        if (icon) {
            hot.setIcon(new BmobFile(id + ".png", "", "drawable://" + R.drawable.img_red));
        }
        return hot;
    }

    /**
     * The game id is the lower-cased title, so "High" gets id "high"; every game gets the same
     * img_red figure.
     */
    private static GameEntity game(String title, int type, int love) {
        GameEntity game = new GameEntity();
        game.setGameTitile(title);
        game.setGameID(title.toLowerCase());
        game.setGameType(type);
        game.setLove(love);
        game.setFigure(new BmobFile(title + ".png", "", "drawable://" + R.drawable.img_red));
        return game;
    }

    /**
     * Scans the children of cloudTags in order and returns the first whose text equals text, or
     * null if none does. Every child is cast to TextView, so any other kind of child would throw
     * ClassCastException.
     */
    private static TextView tag(HomeFragment home, String text) {
        for (int i = 0; i < home.cloudTags.getChildCount(); i++) {
            TextView tag = (TextView) home.cloudTags.getChildAt(i);
            if (text.contentEquals(tag.getText())) {
                return tag;
            }
        }
        return null;
    }

    @Test
    public void homeShowsSlidesTagsHotGamesAndRank() {
        Context context = RuntimeEnvironment.getApplication();
        slide("Kof", "kof97", 0, 1, true).save(context, null);
        slide("Other page", "x", 1, 1, true).save(context, null);
        slide("Dino", "dino", 0, 1, true).save(context, null);
        game("Low", 0, 1).save(context, null);
        game("High", 0, 9).save(context, null);
        AppUser poor = new AppUser();
        poor.setNickName("poor");
        poor.setPoints(3);
        poor.save(context, null);
        AppUser rich = new AppUser();
        rich.setNickName("rich");
        rich.setPoints(50);
        rich.save(context, null);

        HomeFragment home = showHome();

        // Three slides were saved, but only the two with hotType 0 are expected; "Other page" with
        // hotType 1 is left out, and the indicator count follows the slide count.
        assertEquals(2, home.slideImageUrls.size());
        assertEquals(2, home.indicatorLayout.getChildCount());
        assertEquals(14, home.cloudTags.getChildCount());
        assertNotNull(tag(home, "拳皇97"));

        // Position 0 of the hot list does not hold a saved game, so the games sit at 1 and 2. High
        // (love 9) comes before Low (love 1), so the list runs from the most loved down.
        ListView hot = (ListView) home.gameListFragment.pullListView.getRefreshableView();
        assertEquals("High", ((GameEntity) hot.getAdapter().getItem(1)).getGameTitile());
        assertEquals("Low", ((GameEntity) hot.getAdapter().getItem(2)).getGameTitile());

        // the tab strip turns the pager
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.tabs)).getChildAt(0);
        // The strip's first child holds one view per tab. Tab 1 is the user rank, and clicking it
        // must move the pager to page 1.
        assertEquals("用户榜", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.vPager)).getCurrentItem());
        // Both saved users are listed, rich with 50 points ahead of poor with 3.
        ListView rank = (ListView) ((UserRankFragment) home.pageFragments.get(1)).getScrollableView();
        assertEquals(2, rank.getAdapter().getCount());
        assertEquals("rich", ((AppUser) rank.getAdapter().getItem(0)).getNickName());
    }

    @Test
    public void slidesAutoScrollAgainAfterAPause() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        slide("Kof", "kof97", 0, 1, true).save(context, null);
        slide("Dino", "dino", 0, 1, true).save(context, null);
        HomeFragment home = showHome();
        MyGallery gallery = (MyGallery) home.getView().findViewById(R.id.index_gallery);

        // With two slides, the gallery starts at 0. The test pauses and resumes, sleeps 3.5 s of
        // real time and then idles the looper. The gallery must then have moved to 1 by itself, so
        // auto-scroll runs again after resume. The sleep makes this test take at least that long.
        controller.pause().resume();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, gallery.getSelectedItemPosition());
    }

    @Test
    public void slidesAndTagsOpenTheirTargets() {
        Context context = RuntimeEnvironment.getApplication();
        slide("Kof", "kof97", 0, 1, true).save(context, null);
        slide("No icon", "none", 0, 1, false).save(context, null);
        GameHotEntity web = slide("Web", "web", 0, 3, true);
        web.setHotUrl("https://example.com/news");
        web.save(context, null);
        slide("Essay", "essay7", 0, 5, true).save(context, null);
        HomeFragment home = showHome();
        ShadowActivity shadow = shadowOf(home.getActivity());
        MyGallery gallery = (MyGallery) home.getView().findViewById(R.id.index_gallery);

        // Four slides are saved, but "No icon" has no icon, so three remain: Kof, Web and Essay.
        // The expected targets fit the click position taken modulo 3: position 0 is Kof, 4 is Web
        // and 2 is Essay.
        gallery.performItemClick(null, 0, 0);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());
        // CommonActivity.getFragmentName is static, so it is read right after each click, before a
        // later click changes it.
        assertEquals("GameDetailFragment", CommonActivity.getFragmentName());
        assertEquals("kof97", started.getStringExtra(AppConfig.EXTRA_GAME_ID));

        // the slide after the first is the next game with an icon
        gallery.performItemClick(null, 4, 4);
        started = shadow.getNextStartedActivity();
        assertEquals(BrowserAct.class.getName(), started.getComponent().getClassName());
        // Action 3 opens BrowserAct with the slide's hotUrl in the "WEBVIEW_URL" extra. Action 1
        // opens CommonActivity on GameDetailFragment, and action 5 opens it on
        // EssayDetailFragment.
        assertEquals("https://example.com/news", started.getStringExtra("WEBVIEW_URL"));

        gallery.performItemClick(null, 2, 2);
        started = shadow.getNextStartedActivity();
        assertEquals("EssayDetailFragment", CommonActivity.getFragmentName());
        assertEquals("essay7", started.getStringExtra(AppConfig.EXTRA_ESSAY_ID));

        // The VS对战 tag opens GamesOnlineActivity with category "3" as a string extra. The 拳皇97 tag
        // opens the kof97 game detail, the same target as the first slide.
        tag(home, "VS对战").performClick();
        started = shadow.getNextStartedActivity();
        assertEquals(GamesOnlineActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra(AppConfig.EXTRA_CATEGORY_ID));

        tag(home, "拳皇97").performClick();
        started = shadow.getNextStartedActivity();
        assertEquals("GameDetailFragment", CommonActivity.getFragmentName());
        assertEquals("kof97", started.getStringExtra(AppConfig.EXTRA_GAME_ID));
    }

    @Test
    public void forcedUpgradeCancelClosesTheApp() {
        // leastVersion is set before showHome, so the upgrade dialog is already showing when the
        // fragment is up. It is a static field, so the finally block puts it back to 0 for later
        // tests.
        AppConfig.leastVersion = 1000;
        try {
            HomeFragment home = showHome();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Pressing the negative button must both dismiss the dialog and finish the hosting
            // activity.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(home.getActivity().isFinishing());
        } finally {
            AppConfig.leastVersion = 0;
        }
    }
}
