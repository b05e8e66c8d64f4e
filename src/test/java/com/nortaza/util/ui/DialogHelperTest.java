/*
 * Checks DialogHelper's message and list dialogs on a plain Robolectric activity. Each test takes
 * the newest dialog ShadowDialog has seen, clicks inside its decor view, and collects the
 * listener's arguments in a list. That list shows what the listener was given and that the dialog
 * dismissed itself.
 */
package com.nortaza.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.zentator.magicemu.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void messageDialogShowsTextAndReportsButtonIds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> clicks = new ArrayList<>();
        // The listener receives the id of the clicked button. Both dialogs add to the same list,
        // so it keeps the order of the clicks.
        DialogHelper.showMessageDialog(activity, "Delete it?", clicks::add);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Delete it?", ((TextView) root.findViewById(R.id.dialog_message)).getText().toString());
        root.findViewById(R.id.btnOK).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        DialogHelper.showMessageDialog(activity, "Again?", clicks::add);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btnCancel).performClick();
        // OK came from the first dialog and Cancel from the second, in that order.
        assertEquals(List.of(R.id.btnOK, R.id.btnCancel), clicks);
    }

    @Test
    public void listDialogReportsTappedRow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> picked = new ArrayList<>();
        DialogHelper.showListDialog(activity, new String[] {"open", "cut", "delete"}, 0, picked::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getWindow().getDecorView().findViewById(R.id.dialog_list);
        // Row 2 is built straight from the adapter, so its label can be checked before the click.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("delete", ((TextView) row.findViewById(R.id.choice_label)).getText().toString());
        list.performItemClick(row, 2, 2);
        // The listener receives the row position, and the dialog closes after a pick.
        assertEquals(List.of(2), picked);
        assertFalse(dialog.isShowing());
    }
}
