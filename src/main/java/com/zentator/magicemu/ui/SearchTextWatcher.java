/*
 * Connects a search field to FileBrowserFragment. Only onTextChanged acts, and it passes the whole
 * current text to filterEntries on each change, not just the characters edited.
 */
package com.zentator.magicemu.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change filters the loaded entries again; an empty text shows them all.
        fragment.filterEntries(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    final FileBrowserFragment fragment;
}
