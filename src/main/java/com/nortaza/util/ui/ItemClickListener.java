/*
 * Handles a tap in the single-choice list dialog. It checks the tapped row in the adapter,
 * dismisses the dialog, then passes the position to the ItemSelectListener, in that order.
 */
package com.nortaza.util.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    private final SingleChoiceAdapter adapter;
    private final AlertDialog dialog;
    private final ItemSelectListener listener;

    ItemClickListener(SingleChoiceAdapter adapter, AlertDialog dialog, ItemSelectListener listener) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index, which is also the index into the adapter's items array.
        adapter.setSelectedIndex(position);
        dialog.dismiss();
        listener.onItemSelected(position);
    }
}
