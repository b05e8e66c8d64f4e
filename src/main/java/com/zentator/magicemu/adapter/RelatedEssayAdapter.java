/*
 * Shows a list of related essays in a RecyclerView, with a cover image and a title on each row.
 * onCreateViewHolder and onBindViewHolder delegate to the public createHolder and bindHolder.
 * Those methods inflate the row layout and fill it from the essay at the given position. Covers
 * load through Universal Image Loader with bordered options that use an empty-state drawable. Row
 * taps reach the listener set through setOnEssayClickListener by way of EssayItemClickListener.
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
import com.zentator.magicemu.entity.EssayEntity;

import java.util.List;

public class RelatedEssayAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Package-visible so that EssayItemClickListener can read it when a row is tapped. It stays
     * null until setOnEssayClickListener is called.
     */
    RecyclerItemClickListener listener;
    DisplayImageOptions displayOptions;
    private LayoutInflater inflater;
    private List<EssayEntity> essays;

    public RelatedEssayAdapter(Context context, List<EssayEntity> essays) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Only the reference is stored, so getItemCount reports whatever the caller's list holds
        // at that moment.
        this.essays = essays;

        displayOptions = MyApplication.getInstance().createBorderedImageOptions(R.drawable.ic_empty);
    }


    @Override
    public int getItemCount() {
        return essays.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder, the only source of holders here, returns an
        // EssayViewHolder.
        bindHolder((EssayViewHolder) holder, position);
    }

    public void setOnEssayClickListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Binds cover, title and click handler; a null title clears the text the recycled view shows.
     */
    public void bindHolder(final EssayViewHolder holder, final int position) {
        EssayEntity entity = essays.get(position);

        // essay cover image
        String url = entity.getFigure().getFileUrl(context);
        // getFigure is dereferenced without a check, so every essay in the list must carry a
        // figure.
        ImageLoader.getInstance().displayImage(url, holder.image, displayOptions);

        if (entity.getTitle() != null) {
            holder.title.setText(entity.getTitle());
        } else {
            holder.title.setText("");
        }

        // No handler is attached while the listener is null, so set the listener before rows are
        // bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new EssayItemClickListener(this, holder, position));
        }
    }


    public EssayViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so that the row's layout parameters are resolved.
        View view = inflater.inflate(R.layout.list_item_essay_related, parent, false);
        EssayViewHolder holder = new EssayViewHolder(view);
        holder.image = (ImageView) view.findViewById(R.id.pic);

        holder.title = (TextView) view.findViewById(R.id.title);

        return holder;
    }
}
