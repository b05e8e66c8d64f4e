/*
 * Decides for each frame whether to draw it. frameDone advances the frame count, and frameEnd
 * measures how late the loop is against that count; sync or init restart both the count and the
 * clock.
 */
package com.alnofen.util;

import com.alnofen.fbaapp.ConfigFile;

/**
 * Frame skip of the emulator loop. sync takes the game's frame skip (ConfigFile.frameSkip,
 * -1 auto) and starts the timing afresh; in auto mode a frame is not drawn while the loop runs
 * behind 60 frames a second.
 */
public class FrameSkipper {
	static final long FRAME_NANOS = 1000000000L / 60;
	int frameSkip = -1;
	int config;
	long frame;
	long startNanos;
	long lateNanos;

	public void init() {
		frame = 0;
		lateNanos = 0;
		startNanos = System.nanoTime();
	}

	public void setConfig(int buttonSet) {
		config = buttonSet;
	}

	public void sync() {
		frameSkip = ConfigFile.frameSkip;
		init();
	}

	public boolean shouldSkipRender() {
		if (frameSkip < 0) {
			// In auto mode a frame is skipped once the loop is more than one frame period behind.
			// For example, being 20 ms late against a period of about 16.67 ms skips the frame.
			return lateNanos > FRAME_NANOS;
		}
		// In fixed mode every (frameSkip+1)th frame is drawn. frameSkip 2 draws frames 0, 3, 6 and
		// so on, and 0 draws every frame.
		return frame % (frameSkip + 1) != 0;
	}

	public void frameDone() {
		frame++;
	}

	/** Measures how far the loop runs behind the frame rate. */
	public void frameEnd() {
		// The expected time is the frame count times the period. After 60 frames taking 1.1 s,
		// lateNanos is about 100 ms.
		lateNanos = System.nanoTime() - startNanos - frame * FRAME_NANOS;
	}
}
