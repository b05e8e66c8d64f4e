/*
 * Feeds a Gallery with ImageViews whose images Universal Image Loader loads from the URL list. The
 * list is held by reference, so the owner can refill it and call notifyDataSetChanged. A huge
 * count lets scrolling wrap around, and getItem maps any position back into the list.
 */
package com.zentator.magicemu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;

import java.util.ArrayList;

/**
 * Images of a detail screen's gallery, from the URL list it is given. The gallery runs on without
 * end: position p shows image p % size.
 */
public class GameImageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> imageUrls;

    public GameImageAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // An empty list reports 0, so getItem never takes a modulo by zero; otherwise there are
        // Integer.MAX_VALUE positions.
        return imageUrls.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With 2 URLs, position 7 gives 7 % 2 = 1, the second image.
        return imageUrls.get(position % imageUrls.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always the ImageViews created below, so the cast holds.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The loader is given the URL for this position and the options built with img_default;
        // the view is returned before the image arrives.
        ImageLoader.getInstance().displayImage((String) getItem(position), image, MyApplication.getInstance().createImageOptions(R.drawable.img_default));
        return image;
    }
}
