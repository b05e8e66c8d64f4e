/*
 * Forwards a tap on a related-essay row to the adapter's RecyclerItemClickListener, passing the
 * row's view and the position captured when the row was bound.
 */
package com.zentator.magicemu.adapter;

import android.view.View;

class EssayItemClickListener implements View.OnClickListener {
    final RelatedEssayAdapter adapter;
    private final EssayViewHolder holder;
    private final int position;

    EssayItemClickListener(RelatedEssayAdapter adapter, EssayViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
