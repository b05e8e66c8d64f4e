/*
 * Lets a SimpleAdapter put Bitmap values into ImageViews. Returning false for any other pair
 * leaves binding to the adapter's default handling.
 */
package com.alnofen.fbaapp;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

public class BitmapViewBinder implements SimpleAdapter.ViewBinder {
	final GameListAct activity;

	public BitmapViewBinder(GameListAct act) {
		activity = act;
	}

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
    	//判断是否为我们要处理的对象  
        if(view instanceof ImageView  & data instanceof Bitmap){  
            ImageView iv = (ImageView) view;  
            Bitmap bmp = (Bitmap) data;  
            iv.setImageBitmap(bmp);  
            return true;  
        }
        return false;
	}
}
