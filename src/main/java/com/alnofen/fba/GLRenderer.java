/*
 * Runs on GLSurfaceView's render thread. Creating the surface marks the view ready. Each frame
 * sets the GL viewport to view.displayRect and then has the view draw. Size changes do nothing
 * here; the rectangle and viewHeight come from the view.
 */
package com.alnofen.fba;

import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the frames that the emulator thread asks for, into the picture area that the view's
 * scale mode gives. The core itself runs on the emulator thread, not here.
 */
class GLRenderer implements GLSurfaceView.Renderer {
	final FbaGLView view;
	final FbaActivity activity;

	GLRenderer(FbaGLView view, FbaActivity activity) {
		this.view = view;
		this.activity = activity;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		view.markReady();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		Rect r = view.displayRect;
		// With viewHeight 720 and a rectangle from 100 to 600 down, the viewport starts 120 up and
		// is 500 high; with no rectangle the last viewport stays.
		if (r != null) {
			// GL counts y from the bottom.
			gl.glViewport(r.left, view.viewHeight - r.bottom, r.width(), r.height());
		}
		view.drawFrame(gl);
	}
}
