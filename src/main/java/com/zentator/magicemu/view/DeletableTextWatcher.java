/*
 * Text watcher that keeps the clear icon of a DeletableEditText in step with the typed text.
 */
package com.zentator.magicemu.view;

import android.text.Editable;
import android.text.TextWatcher;

class DeletableTextWatcher implements TextWatcher {

	final DeletableEditText editText;
	DeletableTextWatcher (DeletableEditText editText) {
		this.editText = editText;
	}

	/**
	 * Only the text's length matters here, and while the field is unfocused the icon's state is
	 * left as it was.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear icon shows only while focused with text.
		if (editText.focused) {
			editText.setClearDrawableVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
