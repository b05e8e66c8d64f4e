package com.alnofen.fbaapp;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {
	final GameListAct activity;
	
    ListTouchListener(GameListAct act) {
		activity = act;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();

		// 触摸下滑块,启动显示
		if (action == MotionEvent.ACTION_DOWN) {
		    // touching is true only while a finger is down; the scroll listener shows the letter
		    // overlay only then.
		    activity.touching = true;
			if (activity.overlayText != null) {
				activity.overlayText.setVisibility(View.INVISIBLE);
			}
		}
		// 离开屏幕,隐藏
		else if (action == MotionEvent.ACTION_UP) {
		    activity.touching = false;
			if (activity.overlayText != null) {
				activity.overlayText.setVisibility(View.INVISIBLE);
			}
		}
		// Returning false lets the list still scroll and handle clicks.
		return false;
	}
}
