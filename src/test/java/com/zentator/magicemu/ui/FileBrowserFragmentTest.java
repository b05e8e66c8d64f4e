/*
 * Tests FileBrowserFragment inside a plain FragmentActivity against a ROM folder tree that is
 * written to external storage before each test. The helpers read the adapter's file_name texts as
 * the visible rows, poll the main looper while the fragment's loader thread finishes, and turn row
 * names into ListView positions. Data rows start at position 2, after two leading entries, the
 * second being the header that holds the path, the up button and the search box. The tests cover
 * folder navigation, search, the letter side bar, cut, paste and delete from the long-press menu,
 * opening a ROM, and returning to the last folder on the next start.
 */
package com.zentator.magicemu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.GameDetail;
import com.zentator.magicemu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserFragmentTest {

    private ActivityController<FragmentActivity> controller;
    private FileBrowserFragment page;
    private File roms;

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    @Before
    public void makeTree() throws IOException {
        // Four files sit at the top and two subfolders hold one file each, so the roms folder
        // always lists six entries.
        roms = new File(Environment.getExternalStorageDirectory(), "roms");
        for (String name : new String[] {"sf2.zip", "kof97.zip", "apple.txt", "1942.zip", "Zeta/keep.txt", "魂斗罗/x.nes"}) {
            write(new File(roms, name), "x");
        }
    }

    @After
    public void close() {
        // Each test replaces controller through open, so only the last activity it started is torn
        // down here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        // setup runs the activity through create, start and resume. commitNow adds the fragment
        // synchronously, so page.listView and page.adapter exist once open returns.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        page = new FileBrowserFragment();
        controller.get().getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /**
     * Each row is built fresh with a null convertView, so the names reflect the adapter's current,
     * filtered contents and not what happens to be on screen.
     */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page.adapter.getCount(); i++) {
            View row = page.adapter.getView(i, null, page.listView);
            names.add(((TextView) row.findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    /** Lets the loader thread finish and its message arrive, until the rows satisfy done. */
    private List<String> awaitRows(Predicate<List<String>> done) throws InterruptedException {
        // It tries up to 300 times at 10 ms, about 3 s. The sleep lets the background thread run
        // and idle delivers the message it posted. The rows are returned even if done never held,
        // and the caller's assertion reports the failure.
        for (int i = 0; i < 300 && !done.test(rows()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows();
    }

    /**
     * The rows must match exactly, in order.
     */
    private List<String> awaitRows(String... expected) throws InterruptedException {
        List<String> want = Arrays.asList(expected);
        assertEquals(want, awaitRows(want::equals));
        return want;
    }

    private View header() {
        return page.listView.getAdapter().getView(1, null, page.listView);
    }

    private void clickRow(String name) {
        int index = rows().indexOf(name);
        assertTrue(name, index >= 0);
        // The two leading entries shift every data row, so the row at index 0 is clicked at
        // position 2.
        page.listView.performItemClick(null, index + 2, index + 2);
    }

    /**
     * The long-press listener is called directly, and the item is picked from the list in the
     * latest dialog. The tests use item 1 to cut, 2 to paste and 3 to delete.
     */
    private void menu(String name, int item) {
        int index = rows().indexOf(name);
        page.listView.getOnItemLongClickListener().onItemLongClick(page.listView, null, index + 2, index + 2);
        ListView list = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dialog_list);
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    private void openRoms() throws InterruptedException {
        open();
        // The first listing holds a single storage row; opening it and then roms gives the six
        // expected rows.
        awaitRows("我的SD卡");
        clickRow("我的SD卡");
        awaitRows(r -> r.contains("roms"));
        clickRow("roms");
        // In this expected order, sf2.zip is shown by its game title rather than its file name,
        // and files and folders are mixed in one letter order.
        awaitRows("apple.txt", "魂斗罗", "拳皇97", "街头霸王II", "Zeta", "未知游戏");
    }

    @Test
    public void browsesFoldersAndShowsRomTitlesSortedByLetter() throws InterruptedException {
        openRoms();
        TextView path = header().findViewById(R.id.list_col_textTitle);
        assertEquals(roms.getPath(), path.getText().toString());

        header().findViewById(R.id.path_nav_item).performClick();
        // The up button lists the parent folder, where roms is one of the rows, and the header
        // then shows the parent path.
        assertTrue(awaitRows(r -> r.contains("roms")).contains("roms"));
        assertEquals(roms.getParent(), path.getText().toString());
    }

    @Test
    public void searchNarrowsAndClearingRestores() throws InterruptedException {
        openRoms();
        EditText search = header().findViewById(R.id.search_input);
        // Filtering is read right after setText with no waiting, so it applies synchronously. The
        // letter a matches apple.txt and Zeta regardless of case, but none of the title rows.
        search.setText("a");
        assertEquals(Arrays.asList("apple.txt", "Zeta"), rows());
        // The non-Latin folder name is expected to match the Latin query hun.
        search.setText("hun");
        assertEquals(Arrays.asList("魂斗罗"), rows());
        search.setText("");
        assertEquals(6, rows().size());
    }

    @Test
    public void letterBarJumpsToFirstEntryWithLetter() throws IOException, InterruptedException {
        // More than 32 entries, mixing "#" with letters: the sort must keep the comparator contract.
        File many = new File(roms, "many");
        // Numbers 10 to 59 give 50 files. i % 3 == 1 gives 17 names with a (10, 13 … 58), i % 3 ==
        // 2 gives 17 with m (11 … 59), and i % 3 == 0 gives 16 bare numbers (12 … 57). Sorted,
        // that puts a at 0–16, m at 17–33 and digits last at 34–49.
        for (int i = 10; i < 60; i++) {
            write(new File(many, (i % 3 == 0 ? "" : i % 3 == 1 ? "a" : "m") + i + ".txt"), "x");
        }
        // Saving the last path makes the fragment open straight in the many folder.
        AppConfig.saveLastPath(RuntimeEnvironment.getApplication(), many.getPath());
        open();
        List<String> shown = awaitRows(r -> r.size() == 50);
        assertTrue(shown.get(16).startsWith("a"));
        assertTrue(shown.get(17).startsWith("m"));
        assertTrue(shown.get(34).matches("[0-9]+\\.txt"));

        long now = SystemClock.uptimeMillis();
        // The bar is split into 27 equal slots. 12.5/27 of its height is the centre of zero-based
        // slot 12, which the assertions expect to be M.
        float y = page.sideBar.getHeight() * 12.5f / 27;
        page.sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The first m entry is data index 17, plus the two leading positions, which gives 19.
        assertEquals(17 + 2, page.listView.getFirstVisiblePosition());
        assertEquals("M", ((TextView) controller.get().findViewById(R.id.dialog)).getText().toString());
    }

    @Test
    public void menuCutPasteMovesAndDeleteAsksFirst() throws InterruptedException {
        openRoms();
        menu("apple.txt", 1);
        clickRow("Zeta");
        awaitRows("keep.txt");
        // Pasting is done from the menu of a row inside the target folder, so the cut file lands
        // in Zeta.
        menu("keep.txt", 2);
        awaitRows("apple.txt", "keep.txt");
        assertTrue(new File(roms, "Zeta/apple.txt").exists());
        assertFalse(new File(roms, "apple.txt").exists());
        assertEquals("移动成功", ShadowToast.getTextOfLatestToast());

        // Delete only opens a confirmation, so the file must still exist until btnOK is pressed.
        menu("apple.txt", 3);
        assertTrue(new File(roms, "Zeta/apple.txt").exists());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btnOK).performClick();
        awaitRows("keep.txt");
        assertFalse(new File(roms, "Zeta/apple.txt").exists());
    }

    @Test
    public void romOpensGameDetail() throws InterruptedException {
        openRoms();
        clickRow("街头霸王II");
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GameDetail.class.getName(), started.getComponent().getClassName());
        // The intent carries the ROM's full path and its displayed title.
        assertEquals(new File(roms, "sf2.zip").getPath(), started.getStringExtra("romPath"));
        assertEquals("街头霸王II", started.getStringExtra("romTitle"));
    }

    @Test
    public void lastFolderIsShownOnNextStart() throws InterruptedException {
        openRoms();
        clickRow("Zeta");
        awaitRows("keep.txt");
        // Destroying the first activity before opening again checks that the last folder survives
        // across instances.
        controller.pause().stop().destroy();

        open();
        awaitRows("keep.txt");
        assertEquals(new File(roms, "Zeta").getPath(),
                ((TextView) header().findViewById(R.id.list_col_textTitle)).getText().toString());
    }
}
