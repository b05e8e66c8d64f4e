/*
 * Stand-in for the markupartist ActionBar view (com.markupartist.android.widget): a row with a
 * home button, a title and a progress bar; only the members this app calls.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ActionBar extends LinearLayout implements View.OnClickListener {

    /** An icon and what a click on it does. */
    public interface Action {

        /** drawable resource of the icon, 0 for none */
        int getDrawable();

        void performAction(View view);
    }

    private final TextView homeButton;
    private final TextView titleView;
    private final ProgressBar progressBar;
    private Action homeAction;

    public ActionBar(Context context, AttributeSet attrs) {
        // The XML attributes are ignored, so a title set in the layout does not show here, while
        // the markupartist bar reads a title attribute from them.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        homeButton = new TextView(context);
        homeButton.setPadding(pad, pad, pad, pad);
        homeButton.setTextSize(20);
        homeButton.setOnClickListener(this);
        homeButton.setVisibility(GONE);
        addView(homeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Shows the "up" arrow on the home button. */
    public void setDisplayHomeAsUpEnabled(boolean show) {
        // A "<" text stands in for the library's back-indicator image.
        homeButton.setText(show ? "<" : null);
        updateHomeButton();
    }

    public void setHomeAction(Action action) {
        homeAction = action;
        int icon = action == null ? 0 : action.getDrawable();
        homeButton.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        updateHomeButton();
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    private void updateHomeButton() {
        boolean shown = homeAction != null || homeButton.getText().length() > 0;
        homeButton.setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        if (homeAction != null) {
            homeAction.performAction(view);
        }
    }
}
