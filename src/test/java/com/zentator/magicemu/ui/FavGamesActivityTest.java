/*
 * Drives FavGamesActivity under Robolectric for a signed-up user whose favourite relation holds
 * twelve saved games, and checks that the pull-to-refresh list shows them ten at a time. drag
 * fakes a vertical finger swipe on the list and then runs PersonalActivityTest.idle so the
 * resulting load is delivered, while rows counts data entries without headers. The test breaks the
 * stored game data so that one page load fails, restores it, and expects the next pull-up to fetch
 * the remaining two games. A pull-down then resets the list to the first page, and a tap opens the
 * detail screen.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import cn.bmob.v3.datatype.BmobRelation;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.GameEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FavGamesActivityTest {

    /**
     * A negative dy drags upward, which is the pull-up that loads more at the end of the list; a
     * positive dy drags downward to refresh. The four events start at (50, 200), then move half
     * way, then the full distance, and lift, 10 ms apart.
     */
    private static void drag(PullToRefreshListView view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 50, y = 200;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        PersonalActivityTest.idle();
    }

    /**
     * getCount includes header views, so with one header and ten games it returns 11 and this
     * returns 10.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void favouritesPageByTenAndOpenTheTappedGame() throws Exception {
        AppUser user = PersonalActivityTest.signUp("alice", "Alice", "");
        BmobRelation favorites = new BmobRelation();
        // Twelve favourites against a page of ten leave exactly two for the second page.
        for (int n = 1; n <= 12; n++) {
            GameEntity game = new GameEntity();
            game.setGameTitile("Game " + n);
            game.save(MyApplication.getInstance(), null);
            favorites.add(game);
        }
        user.setFavorite(favorites);
        user.update(MyApplication.getInstance(), null);

        ActivityController<FavGamesActivity> controller = Robolectric.buildActivity(FavGamesActivity.class).setup();
        FavGamesActivity activity = controller.get();
        PersonalActivityTest.idle();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_list);
        ListView list = pull.getRefreshableView();
        // Only the first page of ten out of twelve is loaded at start.
        assertEquals(10, rows(list));

        // a page that fails to load is asked for again by the next pull
        File games = new File(activity.getFilesDir(), "bmob/GameEntity.json");
        // The real store contents are kept so they can be written back after the failed load.
        byte[] rows = Files.readAllBytes(games.toPath());
        // Replacing the JSON with plain text makes the next page request fail.
        Files.write(games.toPath(), "offline".getBytes());
        // The list must sit at its last row for an upward drag to count as a load-more pull.
        list.setSelection(list.getCount() - 1);
        PersonalActivityTest.idle();
        drag(pull, -300);
        // The failed page adds nothing, so the count stays at 10.
        assertEquals(10, rows(list));
        Files.write(games.toPath(), rows);
        // The retry must ask for the same second page again rather than skip it: 10 + 2 = 12.
        drag(pull, -300);
        assertEquals(12, rows(list));

        // Scrolling back to the top makes the downward drag a refresh instead of a scroll.
        list.scrollListBy(-list.getHeight());
        PersonalActivityTest.idle();
        drag(pull, 300);
        // A refresh drops the second page and reloads only the first ten.
        assertEquals(10, rows(list));

        // The position counts header views, and the test expects the game at position 2 to be
        // "Game 2".
        list.performItemClick(null, 2, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Game 2", ((GameEntity) started.getSerializableExtra(AppConfig.gameExtra)).getGameTitile());
        assertEquals("GameDetailFragment", CommonActivity.getFragmentName());

        // the system can make the list again, as on a rotation
        controller.recreate();
    }
}
