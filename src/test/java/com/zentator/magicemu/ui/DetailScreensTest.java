/*
 * Drives the game and essay detail screens and the app settings screen through CommonActivity,
 * which hosts whatever fragment setFragmentName named before the activity is built. setUp signs up
 * a VIP user with 100 points and makes it the app's current user. The Bmob backend keeps each
 * table as a JSON array file, and stored() reads a row back by objectId to check what the screens
 * wrote. Entities are saved with zero love and comment counts, so every change can be measured
 * from a known start. Each click idles the main looper so backend callbacks finish before the next
 * assertion.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.BaseEntity;
import com.zentator.magicemu.entity.EssayEntity;
import com.zentator.magicemu.entity.GameEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private MyApplication app;
    private AppUser user;

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        user = new AppUser();
        user.setUsername("ann");
        user.setPassword("secret");
        user.setNickName("Ann");
        user.setVip(10);
        user.setPoints(100);
        user.signUp(app, new SaveListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // Refreshes the app's current user so that the screens see the user just signed up.
        app.refreshCurrentUser(true);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends BaseEntity> T save(T entity, String content) {
        // Both figures share one file that points to a bundled drawable by its resource id.
        BmobFile shot = new BmobFile("shot.png", "", "drawable://" + R.drawable.img_default);
        entity.setFigure(shot);
        entity.setFigureSec(shot);
        entity.setType(1);
        entity.setLove(0);
        entity.setComment(0);
        entity.setContent(content);
        // The entity is saved with a null listener. Its objectId is used right afterwards by
        // stored() and by the essay screens.
        entity.save(app, null);
        return entity;
    }

    private GameEntity game(String title, String id) {
        GameEntity game = new GameEntity();
        game.setGameTitile(title);
        game.setGameID(id);
        game.setGameType(1);
        game.setCompany("Capcom");
        return save(game, "about " + title);
    }

    private EssayEntity essay(String title) {
        EssayEntity essay = new EssayEntity();
        essay.setTitle(title);
        return save(essay, "about " + title);
    }

    private JSONObject stored(String table, BmobObject object) throws Exception {
        // Reads the whole table file on every call, so it sees the screens' latest writes. It
        // returns null when no row matches.
        JSONArray rows = new JSONArray(new String(Files.readAllBytes(new File(app.getFilesDir(), "bmob/" + table + ".json").toPath())));
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("objectId").equals(object.getObjectId())) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private CommonActivity open(String fragmentName, Intent intent) {
        // The fragment name is set statically before the activity is built, because CommonActivity
        // picks its fragment when it is created.
        CommonActivity.setFragmentName(fragmentName);
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private CommonActivity open(String fragmentName, String key, String value) {
        return open(fragmentName, new Intent(app, CommonActivity.class).putExtra(key, value));
    }

    private String text(CommonActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(CommonActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void comment(CommonActivity activity, int input, int send, String text) {
        ((TextView) activity.findViewById(input)).setText(text);
        click(activity, send);
    }

    /** Long-presses the first comment and confirms the delete dialog. */
    private void deleteFirstComment(ListView list) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // OK confirms the delete, and idling lets the delete and its count updates reach the
        // backend.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btnOK).performClick();
        idle();
    }

    /** The first row of the stand-in recycler view (frame, scroller, rows). */
    private View firstRelated(View recycler) {
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) recycler).getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void gameDetailShowsCountsCommentsAndRelatedGames() throws Exception {
        GameEntity game = game("Street Fighter II", "sf2");
        game("Street Fighter Alpha", "sfa");
        game("Metal Slug", "mslug");
        // The game is passed by its game id, so the screen loads it from the backend.
        CommonActivity activity = open("GameDetailFragment", AppConfig.EXTRA_GAME_ID, "sf2");

        assertEquals("Street Fighter II", text(activity, R.id.game_title));
        assertTrue(text(activity, R.id.game_info).contains("Capcom"));
        // There are two indicator children, one for each figure that save() set.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.game_indicator)).getChildCount());
        assertEquals("0", text(activity, R.id.game_btnLove));

        click(activity, R.id.game_btnLove);
        // The second like is refused with the already-love toast, so love stays at 1.
        click(activity, R.id.game_btnLove);
        assertEquals(app.getString(R.string.already_love), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.game_btnHate);
        click(activity, R.id.game_btnFavorite);
        JSONObject row = stored("GameEntity", game);
        assertEquals(1, row.getInt("love"));
        assertEquals(1, row.getInt("hate"));
        assertEquals(1, row.getInt("fav"));
        // Favoriting also adds the game to the user's favorite relation, whose objects list starts
        // with the game's objectId.
        assertEquals(game.getObjectId(), stored("_User", user).getJSONObject("favorite").getJSONArray("objects").get(0));

        click(activity, R.id.game_btnComment);
        comment(activity, R.id.game_commentEdit, R.id.game_btnPostcomment, "good");
        // The text "good" is refused with the comment hint toast, and only the longer text is
        // posted.
        assertEquals(app.getString(R.string.comment_content_hint), ShadowToast.getTextOfLatestToast());
        comment(activity, R.id.game_commentEdit, R.id.game_btnPostcomment, "A great game");
        ListView list = activity.findViewById(R.id.game_commentList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", text(activity, R.id.game_btnComment));
        // Posting the comment earns 2 points: 100 becomes 102.
        assertEquals(102, stored("_User", user).getInt("points"));

        deleteFirstComment(list);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, stored("GameEntity", game).getInt("comment"));
        // Deleting it costs 5 points, so 102 becomes 97, and the game's comment count returns to
        // 0.
        assertEquals(97, stored("_User", user).getInt("points"));

        View related = activity.findViewById(R.id.game_relatedRecycle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_relatedLayout).getVisibility());
        // The first related row is the second game saved, not the game that is open.
        assertEquals("Street Fighter Alpha", ((TextView) firstRelated(related).findViewById(R.id.title)).getText().toString());
        firstRelated(related).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The row's click starts CommonActivity again, and building it from that intent shows the
        // related game's detail.
        assertEquals("Street Fighter Alpha", text(open("GameDetailFragment", next), R.id.game_title));
    }

    @Test
    public void guestsAndNonVipsCannotActOnAGamePassedWholeOrAnEssay() throws Exception {
        GameEntity game = game("Metal Slug", "mslug");
        // Setting vip to 0 and updating makes the user a non-VIP who stays logged in.
        user.setVip(0);
        user.update(app);
        app.refreshCurrentUser(true);
        // Here the whole GameEntity is passed in the intent under gameExtra, rather than an id.
        CommonActivity activity = open("GameDetailFragment", new Intent(app, CommonActivity.class).putExtra(AppConfig.gameExtra, game));
        assertEquals("Metal Slug", text(activity, R.id.game_title));
        click(activity, R.id.game_btnComment);
        comment(activity, R.id.game_commentEdit, R.id.game_btnPostcomment, "Run and gun");
        ListView list = activity.findViewById(R.id.game_commentList);
        assertEquals(1, list.getAdapter().getCount());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // A non-VIP can post a comment, but a long press opens no delete dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // With no current user, a like is refused with the must-login toast and nothing is stored.
        app.setCurrentUser(null);
        activity = open("GameDetailFragment", new Intent(app, CommonActivity.class).putExtra(AppConfig.gameExtra, game));
        click(activity, R.id.game_btnLove);
        assertEquals(app.getString(R.string.must_login), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("GameEntity", game).getInt("love"));
        assertEquals(0, ((ListView) activity.findViewById(R.id.game_commentList)).getAdapter().getCount());

        EssayEntity essay = essay("Mario guide");
        click(open("EssayDetailFragment", AppConfig.EXTRA_ESSAY_ID, essay.getObjectId()), R.id.hateText);
        assertEquals(app.getString(R.string.must_login), ShadowToast.getTextOfLatestToast());
        // optInt reads 0 when the essay row has no hate field at all.
        assertEquals(0, stored("EssayEntity", essay).optInt("hate"));
    }

    @Test
    public void essayDetailShowsContentCommentsAndRelatedEssays() throws Exception {
        EssayEntity essay = essay("Mario guide");
        essay("Mario secrets");
        // Essays are opened by objectId, whereas games are opened by their game id.
        CommonActivity activity = open("EssayDetailFragment", AppConfig.EXTRA_ESSAY_ID, essay.getObjectId());

        assertEquals("about Mario guide", text(activity, R.id.contextContent));
        click(activity, R.id.loveText);
        click(activity, R.id.hateText);
        JSONObject row = stored("EssayEntity", essay);
        assertEquals(1, row.getInt("love"));
        assertEquals(1, row.getInt("hate"));

        click(activity, R.id.commentText);
        comment(activity, R.id.commentEditText, R.id.commentSend, "Nice read");
        ListView list = activity.findViewById(R.id.commentList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, stored("EssayEntity", essay).getInt("comment"));
        click(activity, R.id.commentText);
        // With the comment input opened again, the screen consumes back and hides the input layout
        // rather than leaving.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, activity.findViewById(R.id.commentInputLayout).getVisibility());
        deleteFirstComment(list);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, stored("EssayEntity", essay).getInt("comment"));

        firstRelated(activity.findViewById(R.id.relatedRecycle)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("about Mario secrets", text(open("EssayDetailFragment", next), R.id.contextContent));

        // The local cache remembers the like: a second visit does not count it again.
        click(open("EssayDetailFragment", AppConfig.EXTRA_ESSAY_ID, essay.getObjectId()), R.id.loveText);
        assertEquals(app.getString(R.string.already_love), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored("EssayEntity", essay).getInt("love"));
    }

    @Test
    public void settingsAreSavedAndShownAgain() {
        CommonActivity activity = open("AppSettingFragment", new Intent(app, CommonActivity.class));
        click(activity, R.id.switch_sound);
        click(activity, R.id.switch_vibrate);
        // Sound's value is captured after the toggle, because its start value is not fixed here.
        // Vibrate is expected to be on after its click.
        boolean sound = AppConfig.soundOn;
        click(activity, R.id.fc_path_row);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) shadowOf(dialog).getView()).setText("/sdcard/nes/");
        // The path dialog's view is its text field, and the positive button saves what was typed.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The statics are changed before loadPrefs runs: fcPath is nulled, soundOn flipped and
        // vibrateOn cleared. The new screen can therefore show only what was saved.
        AppConfig.fcPath = null;
        AppConfig.soundOn = !sound;
        AppConfig.vibrateOn = false;
        AppConfig.loadPrefs(app);
        CommonActivity again = open("AppSettingFragment", new Intent(app, CommonActivity.class));
        assertEquals("/sdcard/nes/", text(again, R.id.fc_path_text));
        assertEquals(sound, ((android.widget.CheckBox) again.findViewById(R.id.switch_sound)).isChecked());
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.switch_vibrate)).isChecked());
    }
}
