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
			// The name is inverted: this flag is true when the text is empty. The icon shows only
			// while focused with text.
			boolean visible = editText.getText().toString().length() < 1;
			editText.setClearDrawableVisible (!visible); 
		} else {  
				editText.setClearDrawableVisible(false); 
		} 
	}

}
