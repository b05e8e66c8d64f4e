/*
 * Scrolls the browser list to the first entry under the letter touched on the side bar, or to the
 * top when no entry has that letter.
 */
package com.zentator.magicemu.ui;

import com.nortaza.util.ui.StringCallback;

class SideBarLetterListener implements StringCallback {

    SideBarLetterListener(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onValue(String value) {
        // Only the first character of the value is looked up; -1 means no entry under that
        // section.
        int position = fragment.adapter.getPositionForSection(value.charAt(0));

        // the list has two header views before the first entry
        if (position != -1) {
            // For example, a section starting at adapter item 4 selects list row 6.
            fragment.listView.setSelection(position + 2);
        }

        if (position == -1) {
            fragment.listView.setSelection(0);
        }
    }

    final FileBrowserFragment fragment;
}
