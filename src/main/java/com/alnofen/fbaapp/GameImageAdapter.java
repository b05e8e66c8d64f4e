/*
 * Gallery adapter for a game's detail screen that shows one image per saved-state screenshot path,
 * or a single placeholder when there are none. The image size is fixed once in the constructor
 * from the shorter screen side. Pictures load through the shared ImageLoader.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.zentator.magicemu.MyApplication;

class GameImageAdapter extends BaseAdapter {
	final GameDetail detail;
	int currentIndex = 0;
	int galleryWidth;
	int galleryHeight;
    DisplayImageOptions placeholder;
    
    public GameImageAdapter(GameDetail detail, Context context) {
		this.detail = detail;

		WindowManager windowManager = (WindowManager)detail.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		// Taking the shorter side keeps the width within the screen in either orientation; on a
		// 720x1280 display it is 720.
		galleryWidth = (screenWidth < screenHeight ? screenWidth : screenHeight);
		// Fixes a 16:7 aspect with integer arithmetic; for example, 720 * 7 / 16 = 315.
		galleryHeight = galleryWidth * 7 / 16;
		
		placeholder = MyApplication.getInstance().createImageOptions(R.drawable.emu_thumb);
	}

	@Override
	public int getCount() {
		// Reports at least one item, so the gallery always has a cell for the placeholder.
		return (detail.savedImagePaths.size() > 0 ? detail.savedImagePaths.size() : 1);
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on each call; convertView is not reused.
		ImageView imageView = new ImageView(detail);

        if (detail.hasSaves) {
            ImageLoader.getInstance().displayImage(Scheme.FILE.wrap(detail.savedImagePaths.get(position)), imageView, placeholder);
        }
		else {
		    // With no saves, the null URI leaves what is shown to the options built from
		    // emu_thumb.
		    ImageLoader.getInstance().displayImage(null, imageView, placeholder);
		}
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(galleryWidth, galleryHeight));
		return imageView;
	}
}
