/*
 * The constructor leaves both view fields null; RelatedGameAdapter.onCreateViewHolder fills them
 * after looking them up in the row.
 */
package com.zentator.magicemu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of a related list: cover image and title.
 */
public class EssayViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView title;

    public EssayViewHolder(View view) {
        super(view);
    }
}
