/*
 * Adapter backing the single-choice list dialog. Each row shows one string from items beside a
 * radio button, and only the row at selectedIndex is checked. setSelectedIndex changes that index
 * and notifies the list so the rows redraw and the check moves.
 */
package com.nortaza.util.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zentator.magicemu.R;

class SingleChoiceAdapter extends BaseAdapter {
    /**
     * Public and unchecked; a value outside 0 to items.length - 1 leaves no row checked.
     */
    public int selectedIndex = 0;
    public String[] items;
    private Context context;

    public SingleChoiceAdapter(Context context, int selIndex, String[] listitems) {
        super();
        items = listitems;
        selectedIndex = selIndex;
        this.context = context;
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        // Triggers getView again for the visible rows, which re-evaluates each radio against the
        // new index.
        notifyDataSetChanged();
    }


    public int getCount() {
        return items.length;
    }


    public Object getItem(int item) {
        return items[item];
    }


    /**
     * A row's id is simply its position.
     */
    public long getItemId(int id) {
        return id;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.choice_item, null);
        RadioButton radio;
        radio = (RadioButton) view.findViewById(R.id.choice_radio);
        TextView label = (TextView) view.findViewById(R.id.choice_label);
        if (position == selectedIndex) {
            radio.setChecked(true);
        } else {
            radio.setChecked(false);
        }
        label.setText(items[position]);
        return view;
    }
}
