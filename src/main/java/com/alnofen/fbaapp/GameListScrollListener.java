package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AbsListView;

class GameListScrollListener implements AbsListView.OnScrollListener {
	final GameListAct activity;
	
	GameListScrollListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The overlay appears only while a finger is down and after a scroll state change has set
		// scrollStarted.
		if (activity.touching && activity.scrollStarted) {
			if (firstVisibleItem >= 0 && firstVisibleItem < activity.gameItems.size()) {
				String name = (String) activity.gameItems.get(firstVisibleItem).get("GameTitle");
				if (name.length() > 0) {
					// Shows the first character of the top visible title; an empty title leaves
					// the overlay as it was.
					activity.overlayText.setText(name.substring(0, 1));
					activity.overlayText.setVisibility(View.VISIBLE);
				}
				
				// Hidden at the very top and once the last item is visible.
				if (firstVisibleItem == 0 || firstVisibleItem + visibleItemCount == activity.gameItems.size()) {
					activity.overlayText.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		System.out.println("onScrollStateChanged");
		// scrollStarted is set on the first scroll state change and never cleared here.
		activity.scrollStarted = true;
		// Idle and fling both hide the overlay, so it shows only while dragging.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
			|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			activity.overlayText.setVisibility(View.INVISIBLE);
		}
	}
}
