/*
 * Wraps a backend load: show before the request, hide when it answers.
 */
package com.zentator.magicemu.ui;

/**
 * Implemented by the host screen, so a fragment can report its loading.
 */
public interface ProgressListener {
	void showProgress();

	void hideProgress();
}
