/*
 * Gallery that advances its selection every three seconds after startAutoScroll, pausing while
 * touched. A Timer runs GalleryScrollTask, which posts message 1 to the handler, and the handler
 * moves the selection unless userTouching is set. Down or move sets userTouching; up or cancel
 * posts message 2 two seconds later to clear it.
 */
package com.zentator.magicemu.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;

public class MyGallery extends Gallery {

	/**
	 * Built during construction, so it uses the Looper of the thread creating the view.
	 */
	final Handler handler = new GalleryHandler (this);
	private Timer timer;
	boolean userTouching = false;
	Context context;
	
	public MyGallery(Context context) {
		super(context);
		this.context = context;
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public void startAutoScroll(){
		// Both the first run and the repeat interval are 3 s. A cancelled Timer cannot schedule
		// again, so each start replaces the timer and its task.
		stopAutoScroll();
		timer = new Timer();
		timer.schedule (new GalleryScrollTask (this), 3000, 3000);
	}
	public void stopAutoScroll() {
		if(timer != null)
			timer.cancel ();
	}
	@Override
	public boolean onTouchEvent (MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			userTouching = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			handler.sendEmptyMessageDelayed(2, 2000); 
		}
		return super.onTouchEvent(event);
	}
}
