/*
 * Checks GamesOnlineActivity for one category. It saves fourteen games of type 3, one game of type
 * 0, and one type-3 game without a figure, then opens the activity with category id "3". The list
 * fragment's pull-to-refresh list must show twelve games per page ordered by love from high to
 * low, add the last two on a pull-up, and open the detail screen on a tap. save builds and stores
 * one GameEntity, drag sends a vertical touch sequence, and shows searches a view tree for a
 * TextView with the given text.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.GameEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamesOnlineActivityTest {

    private static void save(Context context, String title, int type, int love, boolean figure) {
        GameEntity game = new GameEntity();
        game.setGameTitile(title);
        game.setGameType(type);
        game.setLove(love);
        if (figure) {
            game.setFigure(new BmobFile(title + ".png", "", "drawable://" + R.drawable.img_red));
        }
        game.save(context, null);
    }

    /**
     * An upward drag is a smaller toY than fromY. The events are spread 50 ms apart.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /**
     * The search runs depth first and stops at the first TextView whose text equals the string.
     * contentEquals also compares styled text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void categoryGamesPageByPageAndOpenDetail() {
        Context context = RuntimeEnvironment.getApplication();
        // The name maps must be loaded before the activity or the test asks for
        // AppConfig.getTypeName.
        AppConfig.initNameMaps(context);
        for (int i = 0; i < 14; i++) {
            // Love runs from 0 to 13, so in descending order VS13 comes first and VS0 comes last.
            save(context, "VS" + i, 3, i, true);
        }
        save(context, "Shooter", 0, 99, true);
        save(context, "No figure", 3, 99, false);

        Intent intent = new Intent(context, GamesOnlineActivity.class);
        intent.putExtra(AppConfig.EXTRA_CATEGORY_ID, "3");
        GamesOnlineActivity activity = Robolectric.buildActivity(GamesOnlineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.findViewById(R.id.actionbar), AppConfig.getTypeName(3)));
        PullToRefreshListView pull = activity.listFragment.pullListView;
        ListView list = pull.getRefreshableView();
        // One leading entry plus twelve games. The type-0 game is left out by category, and "No
        // figure" is absent despite its love of 99, so games without a figure are not listed.
        // Items 1 to 12 are therefore VS13 down to VS2.
        assertEquals(1 + 12, list.getAdapter().getCount());
        assertEquals("VS13", ((GameEntity) list.getAdapter().getItem(1)).getGameTitile());
        assertEquals("VS2", ((GameEntity) list.getAdapter().getItem(12)).getGameTitile());

        // pull up at the end of the list loads the next page below
        list.setSelection(12);
        shadowOf(Looper.getMainLooper()).idle();
        // The drag runs from y = 400 up to y = 100, a pull-up while the last row is selected.
        drag(pull, 400, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // The second page adds VS1 and VS0, which gives 1 + 14, with VS0 last at index 14.
        assertEquals(1 + 14, list.getAdapter().getCount());
        assertEquals("VS0", ((GameEntity) list.getAdapter().getItem(14)).getGameTitile());

        // Position 2 is the second game on the first page, VS12.
        list.performItemClick(null, 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GameDetailFragment", CommonActivity.getFragmentName());
        assertEquals("VS12", ((GameEntity) started.getSerializableExtra(AppConfig.gameExtra)).getGameTitile());
    }
}
