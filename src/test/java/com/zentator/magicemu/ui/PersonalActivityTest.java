/*
 * Tests PersonalActivity and its EditSignActivity editor under Robolectric. Users are signed up
 * through the backend, and the last one signed up is read back as the current user. Tapping a row
 * of the personal screen starts an activity for result, and that intent is used to build the
 * editor. Each save is then checked through toasts, whether the editor finishes, and the stored
 * current user. The intent and the editor controller stay in fields, so a test can return the
 * result to the personal screen or recreate the editor.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a user up through the backend stand-in; the last one signed up is the current user. */
    static AppUser signUp(String name, String nick, String signature) {
        AppUser user = new AppUser();
        user.setUsername(name);
        user.setPassword("secret");
        user.setNickName(nick);
        user.setSignature(signature);
        // onFailure throws, so a failed sign-up fails the test. idle runs right after, so queued
        // callbacks have run before refreshCurrentUser reads the user.
        user.signUp(MyApplication.getInstance(), new SaveListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        idle();
        return MyApplication.getInstance().refreshCurrentUser(true);
    }

    /**
     * Reads the current user held by the Bmob SDK rather than what a screen shows, so the asserts
     * check what was saved.
     */
    private static AppUser stored() {
        return BmobUser.getCurrentUser(MyApplication.getInstance(), AppUser.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent intent;
    private ActivityController<EditSignActivity> editorController;

    /** Taps a row of the personal screen and starts the editor it asks for. */
    private EditSignActivity openEditor(PersonalActivity personal, int row) {
        personal.findViewById(row).performClick();
        intent = shadowOf(personal).getNextStartedActivityForResult().intent;
        editorController = Robolectric.buildActivity(EditSignActivity.class, intent).setup();
        idle();
        return editorController.get();
    }

    /**
     * Types input into the editor and taps save, then idles so toasts, backend callbacks and
     * finishing have all happened before the caller asserts.
     */
    private static void save(EditSignActivity editor, String input) {
        ((EditText) editor.findViewById(R.id.input_edit)).setText(input);
        editor.findViewById(R.id.save_button).performClick();
        idle();
    }

    @Test
    public void showsNicknameAndSignature() {
        signUp("alice", "Alice", "hello");
        PersonalActivity personal = Robolectric.setupActivity(PersonalActivity.class);
        idle();
        assertEquals("Alice", text(personal, R.id.person_nick));
        assertEquals("hello", text(personal, R.id.person_signature));
    }

    @Test
    public void signatureEditSavesOnlyAChangedNonEmptyText() {
        signUp("alice", "Alice", "hello");
        PersonalActivity personal = Robolectric.setupActivity(PersonalActivity.class);
        idle();

        EditSignActivity editor = openEditor(personal, R.id.person_signature_row);
        assertEquals("hello", ((EditText) editor.findViewById(R.id.input_edit)).getText().toString());
        save(editor, "hello");
        // Robolectric clears toasts between tests, so null here means saving the unchanged "hello"
        // showed no toast and left the editor open.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(editor.isFinishing());
        // A text of a single space is refused with the "请先输入。。。" toast, and the editor stays open.
        save(editor, " ");
        assertEquals("请先输入。。。", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        save(editor, "new words");
        assertEquals("new words", stored().getSignature());
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not pass the editor's result back by itself. receiveResult calls the
        // personal screen's onActivityResult with RESULT_OK and no data, and after that the screen
        // must show the new signature.
        shadowOf(personal).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("new words", text(personal, R.id.person_signature));
    }

    @Test
    public void nicknameEditRefusesATakenName() {
        // Bob signs up first so his nickname is taken; Alice signs up last and so is the current
        // user.
        signUp("bob", "Bob", "");
        signUp("alice", "Alice", "hello");
        PersonalActivity personal = Robolectric.setupActivity(PersonalActivity.class);
        idle();

        EditSignActivity editor = openEditor(personal, R.id.person_nick_row);
        save(editor, "Bob");
        // A taken nickname shows "已存在：" plus the name. The editor stays open and the stored
        // nickname stays "Alice".
        assertEquals("已存在：Bob", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals("Alice", stored().getNickName());

        // the system can make the editor again, as on a rotation
        editor = editorController.recreate().get();
        // The recreated editor must still edit the nickname, so saving "Carol" changes the stored
        // nickname and finishes it.
        idle();

        save(editor, "Carol");
        assertEquals("Carol", stored().getNickName());
        assertTrue(editor.isFinishing());
    }
}
