/*
 * Handles a tap on a browser entry by its type. A folder (type 0) becomes the current path and is
 * reloaded. A game ROM (type 2) opens GameDetail with its path and title. Any other file is passed
 * to FileHelper to open.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnofen.fbaapp.GameDetail;
import com.nortaza.model.FileItem;
import com.nortaza.tools.file.FileHelper;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {

    FileItemClickListener(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has two header views before the first entry
        if (position >= 2) {
            // Subtracting the two header rows turns the list position into an adapter index;
            // position 2 is adapter item 0.
            final FileItem entry = (FileItem) fragment.adapter
                    .getItem(position - 2);

            if (entry.getType() == 0) {
                fragment.currentPath = entry.getPath();
                fragment.refresh();
            } else {
                if (entry.getType() == 2) {
                    Intent intent = new Intent(fragment.activity, GameDetail.class);
                    // GameDetail receives the ROM under the "romPath" and "romTitle" extra keys.
                    intent.putExtra("romPath", entry.getPath());
                    intent.putExtra("romTitle", entry.getRomTitle());
                    fragment.startActivity(intent);
                } else {
                    FileHelper.openFile(fragment.activity, new File(entry
                            .getPath()));
                }
            }
        }
    }

    final FileBrowserFragment fragment;
}
