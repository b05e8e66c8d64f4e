/*
 * Runs the emulator loop on its own thread, calling runFrame on the surface until its running flag
 * turns false.
 */
package com.alnofen.fba;

import com.alnofen.fbaapp.AppConfig;

class GameThread extends Thread {
	
	final FbaGLView surface;
	GameThread(FbaGLView fbaGLSurface) {
		super();
		surface = fbaGLSurface;
	}

	@Override
	public void run() {
		AppConfig.log("gameThread start");
		while (surface.running) {
			surface.runFrame();
		}
		AppConfig.log("gameThread end");
	}
	
}
