/*
 * Timer task that posts message 1 to the gallery's handler, so each auto-scroll step runs on the
 * handler's thread.
 */
package com.zentator.magicemu.view;

import java.util.TimerTask;

class GalleryScrollTask extends TimerTask {
	
	final MyGallery gallery;
	GalleryScrollTask (MyGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public void run() {
		gallery.handler.sendEmptyMessage (1);
	}
	
}
