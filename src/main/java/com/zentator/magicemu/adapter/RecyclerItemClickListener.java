/*
 * A row tap callback that gives the tapped view and its adapter position.
 */
package com.zentator.magicemu.adapter;

import android.view.View;

/**
 * A tap on a row of a recycler list, by position.
 */
public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
