/*
 * Inflates list_item_essay_related rows into EssayViewHolder objects, fills each row's cover and
 * title from its GameEntity, and forwards taps to a RecyclerItemClickListener set after
 * construction. Covers load through Universal Image Loader with one bordered option set that the
 * constructor builds and every row shares. The games list is held by reference, so the owner
 * changes it and then notifies the adapter.
 */
package com.zentator.magicemu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.GameEntity;

import java.util.List;

/**
 * Recycler adapter over a list of games held by reference, in the rows of the related essays:
 * cover and title; a tap reports the row's position.
 */
public class RelatedGameAdapter extends RecyclerView.Adapter {
    Context context;
    RecyclerItemClickListener listener;
    /**
     * Built once with ic_empty and reused on every bind.
     */
    DisplayImageOptions displayOptions;
    private LayoutInflater inflater;
    private List<GameEntity> games;

    public RelatedGameAdapter(Context context, List<GameEntity> games) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.games = games;

        displayOptions = MyApplication.getInstance().createBorderedImageOptions(R.drawable.ic_empty);
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_essay_related, parent, false);
        EssayViewHolder holder = new EssayViewHolder(view);
        // The views are looked up once per holder here, not on every bind.
        holder.image = (ImageView) view.findViewById(R.id.pic);
        holder.title = (TextView) view.findViewById(R.id.title);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EssayViewHolder row = (EssayViewHolder) holder;
        GameEntity game = games.get(position);

        // A game with no figure passes a null URL to the loader instead of failing on getFileUrl.
        String url = game.getFigure() == null ? null : game.getFigure().getFileUrl(context);
        ImageLoader.getInstance().displayImage(url, row.image, displayOptions);
        row.title.setText(game.getGameTitile());

        // Each bind attaches a new listener that captures this bind's position. The listener field
        // is read at click time, so setting it after binding still takes effect.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }
}
