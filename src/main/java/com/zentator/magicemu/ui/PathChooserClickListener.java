/*
 * Handles taps on AppSettingFragment's two emulator path rows. The tapped row decides which path
 * is edited, and a dialog with a text field, filled with the current AppConfig path, collects the
 * new one. OK passes the text to the fragment's onResultReceived; cancel closes the dialog and
 * sends nothing.
 */
package com.zentator.magicemu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.R;

/**
 * A path row asks for its folder, starting from the current one. The choice comes back to the
 * fragment as the path chooser's result: request 0, RESULT_OK, extra "path".
 */
class PathChooserClickListener implements View.OnClickListener {

    PathChooserClickListener(AppSettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String path;
        if (v.getId() == R.id.fc_path_row) {
            // The answer carries only the path, so the fragment can match it to its row only
            // through this index: 0 for the fc row, 1 for the gba row.
            fragment.pendingPathIndex = 0;
            path = AppConfig.fcPath;
        } else if (v.getId() == R.id.gba_path_row) {
            fragment.pendingPathIndex = 1;
            path = AppConfig.gbaPath;
        } else {
            // Any other view is ignored and no dialog opens.
            return;
        }

        final EditText input = new EditText(fragment.activity);
        input.setText(path);
        new AlertDialog.Builder(fragment.activity)
                .setTitle(R.string.choose_path)
                .setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, and an empty field still sends an empty path.
                        Intent data = new Intent().putExtra("path", input.getText().toString().trim());
                        fragment.onResultReceived(0, Activity.RESULT_OK, data);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    final AppSettingFragment fragment;
}
