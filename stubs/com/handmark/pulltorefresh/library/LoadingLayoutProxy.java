/*
 * Stand-in for the pull-to-refresh library's loading layout proxy
 * (com.handmark.pulltorefresh.library): sets the label the refresh indicator shows.
 */
package com.handmark.pulltorefresh.library;

import android.widget.TextView;

public class LoadingLayoutProxy {

    private final TextView label;

    LoadingLayoutProxy(TextView label) {
        this.label = label;
    }

    public void setLastUpdatedLabel(CharSequence text) {
        // The library sets only the small last-updated line of its loading views; this stub
        // replaces the indicator's whole text.
        label.setText(text);
    }
}
