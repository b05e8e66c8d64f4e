/*
 * Holds a row's label so StringListAdapter avoids repeated findViewById calls.
 */
package com.alnofen.fbaapp;

import android.widget.TextView;

class ViewHolder {
	TextView label;
}
