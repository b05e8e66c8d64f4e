package com.zentator.magicemu.view;

import android.os.Handler;
import android.os.Message;

class GalleryHandler extends Handler {

	final MyGallery gallery;
	
	GalleryHandler (MyGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
            case 1:
            	
                // Ticks are skipped while a touch is in progress or with fewer than two items. At
                // the last item the selection steps back one, so it alternates between the last two
                // items.
                if(!gallery.userTouching && gallery.getCount() > 1){
	                int index = gallery.getSelectedItemPosition();
	                
	                if(index >= gallery.getCount() - 1 ) {
	                	gallery.setSelection (index - 1, true);
	                	
	                } else {
		                gallery.setSelection (index + 1, true);
	                }
                }
                break;
            case 2:
                // Sent 2 s after a release to let auto-scroll resume.
                gallery.userTouching = false;
                break;
            default:
                break;
        }
	}

}
