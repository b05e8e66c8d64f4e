/*
 * Click handler for the dialog's OK button. It dismisses the dialog, then reports R.id.btnOK to
 * the ButtonCallback, so the callback runs after closing.
 */
package com.nortaza.util.ui;

import android.app.Dialog;
import android.view.View;

import com.zentator.magicemu.R;

class PositiveClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ButtonCallback callback;

    PositiveClickListener(Dialog dialog, ButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onButtonClicked(R.id.btnOK);
    }
}
