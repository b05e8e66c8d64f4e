/*
 * Array adapter for the key map list that draws each string as a plain TextView.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class KeyMapAdapter extends ArrayAdapter<String> {
    final KeyMapAct activity;
    private final Context context;

    KeyMapAdapter(KeyMapAct activity, Context context, int textViewResourceId, String[] objects, Context tContext) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        // Views are created with tContext, not with the context given to the super constructor.
        this.context = tContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new 20sp label is made on each call; convertView is not reused.
        TextView label = new TextView(context);
        label.setTextSize(20);
        label.setText(getItem(position));        
        return label;
    }
}
