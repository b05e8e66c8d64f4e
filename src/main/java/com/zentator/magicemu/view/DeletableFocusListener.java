/*
 * On focus change, records the state in the edit text's focused field. It shows the clear icon
 * only when the field gains focus holding text, and hides it when focus is lost.
 */
package com.zentator.magicemu.view;

import android.view.View;

class DeletableFocusListener implements View.OnFocusChangeListener {

	final DeletableEditText editText;
	DeletableFocusListener (DeletableEditText editText) {
		this.editText = editText;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		editText.focused = hasFocus; 
		if (editText.focused) {  
			// The icon shows only while focused with text.
			boolean empty = editText.getText().toString().length() < 1;
			editText.setClearDrawableVisible (!empty); 
		} else {  
				editText.setClearDrawableVisible(false); 
		} 
	}

}
