/*
 * Hosts the emulator core on an OpenGL surface: it sizes the on-screen image, turns hardware keys
 * into a button bitmask and drives the core one frame at a time. setupView installs the renderer
 * and initialises the core, and loadRom or resumeLast marks a game active. surfaceCreated may
 * start a thread whose run loop keeps calling runFrame, which feeds input to FbaEmu, steps it and
 * asks for a redraw when the frame skipper allows. The running, paused, emuActive and stateBusy
 * flags are shared between the UI thread and that loop. closeEmu stops and joins the loop before
 * it unloads and shuts down the core.
 */
package com.alnofen.fba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.alnofen.util.FrameSkipper;
import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.AppSettings;
import com.alnofen.fbaapp.ButtonFlags;
import com.alnofen.fbaapp.StateManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

public class FbaGLView extends GLSurfaceView implements EmuCallbacks, Runnable {
	FbaActivity activity;
	GLRenderer renderer;
	int viewWidth;
	int viewHeight;
	Rect displayRect;
	private Thread emuThread;
	/**
	 * Written from the UI thread and read by the loop thread, so it is volatile for the loop to
	 * see a stop request.
	 */
	volatile boolean running;
	/**
	 * Bitmask of held buttons from hardware keys, built by onKeyDown and onKeyUp and rewritten
	 * each frame by applyInput.
	 */
	private int keyState = 0;
	/**
	 * Counts frames passed through applyInput; its bits set the turbo phase.
	 */
	private long frameCounter;
	private int pendingAction;
	boolean screenReady;
	int videoWidth = 320;
	/**
	 * Default size until loadRom or resumeLast reads the real size from the core.
	 */
	int videoHeight = 240;
	private boolean paused = true;
	boolean emuActive = false;
	/**
	 * While true, setPaused ignores every request; the state and restart paths clear it first.
	 */
	private boolean stateBusy = false;
	FrameSkipper frameSkipper = new FrameSkipper();
	boolean romLoaded;

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		// The loop thread only exists in threaded mode; initEmu always sets this flag to true
		// before the surface appears.
		if (AppSettings.useThreadedInit) {
			emuThread = new Thread(this);
			emuThread.start();
		}
		super.surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// setPaused does nothing unless a ROM is active, so running is cleared separately. The
		// loop thread is waited for, so a new surface does not start a second one beside it.
		setPaused(true);
		running = false;
		try {
			if (emuThread != null) {
				emuThread.join();
				emuThread = null;
			}
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
		super.surfaceDestroyed(holder);
	}

	void drawFrame(GL10 gl) {
		if (emuActive) {
			gl.glClearColor(0.0f,0.0f,0.0f,1.0f);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			FbaEmu.drawGL();
		}
	}

	void updateViewport()
	{
		if (AppSettings.landscapeMode) {
			if (ButtonFlags.scaleMode == 1) {
				displayRect = new Rect(0,0,viewWidth,viewHeight);
			} else if (ButtonFlags.scaleMode == 2) {
				int scaledHeight = videoHeight;
				int scaledWidth = videoWidth;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			} else if (ButtonFlags.scaleMode == 3) {
				int scaledHeight = videoHeight*2;
				int scaledWidth = videoWidth*2;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			} else if (ButtonFlags.scaleMode == 4) {
				int scaledHeight = viewHeight;
				int scaledWidth = scaledHeight*4/3;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			} else { //auto-fit
				// Landscape fits to the height, e.g. a 1280x720 view and 320x240 video give width
				// 320*720/240 = 960, origin x (1280-960)/2 = 160, rect 160,0,1120,720.
				int scaledHeight = viewHeight;
				int scaledWidth = videoWidth*scaledHeight/videoHeight;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			}
		} else {
			if (ButtonFlags.scaleMode == 1) {
				displayRect = new Rect(0,0,viewWidth,viewHeight);
			} else if (ButtonFlags.scaleMode == 2) {
				int scaledHeight = videoHeight;
				int scaledWidth = videoWidth;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			} else if (ButtonFlags.scaleMode == 3) {
				int scaledHeight = videoHeight*2;
				int scaledWidth = videoWidth*2;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			} else if (ButtonFlags.scaleMode == 4) {
				int scaledWidth = viewWidth;
				int scaledHeight = scaledWidth*3/4;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			} else { //auto-fit
				// Portrait fits to the width, e.g. a 720x1280 view and 320x240 video give height
				// 240*720/320 = 540, origin y (1280-540)/2 = 370.
				int scaledWidth = viewWidth;
				int scaledHeight = videoHeight*scaledWidth/videoWidth;
				int xOrigin = (viewWidth-scaledWidth)/2;
				int yOrigin = (viewHeight-scaledHeight)/2;
				displayRect = new Rect(xOrigin,yOrigin,xOrigin+scaledWidth,yOrigin+scaledHeight);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		if (viewWidth > viewHeight) {
			// Orientation mode 0 lets the surface's shape decide landscape; other modes keep the
			// setting already chosen.
			if (AppSettings.orientationMode == 0) {
				AppSettings.landscapeMode = true;
			}
			updateViewport();
		} else {
			if (AppSettings.orientationMode == 0) {
				AppSettings.landscapeMode = false;
			}
			updateViewport();
		}
		super.surfaceChanged(holder, format, width, height);
	}

	void runFrame() {
		// Paused or idle, the loop sleeps 100 ms per pass instead of spinning.
		if (emuActive && !paused) {
			applyInput();
			// A skipped frame still advances the core (argument 0) but requests no redraw, so game
			// speed holds while drawing falls behind.
			if (frameSkipper.shouldSkipRender()) {
				FbaEmu.coreLoop(0);
			} else {
				FbaEmu.coreLoop(1);
				this.requestRender();
			}
			frameSkipper.frameDone();
			frameSkipper.frameEnd();
		} else {
			try {
				Thread.sleep(100);
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void run() {
		while(running) {
			runFrame();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (AppSettings.keyboardEnabled) {
			int keyIdx = findKeyIndex(keyCode);
			if (keyIdx != -1) {
				AppSettings.log("keyup:" + keyIdx);
				if (ButtonFlags.altMapping) {
					keyState &= ~AppSettings.altKeyMasks[keyIdx];
					ButtonFlags.setButton(AppSettings.altKeyMasks[keyIdx], false);
				} else {
					keyState &= ~AppSettings.keyMasks[keyIdx];
					ButtonFlags.setButton(AppSettings.keyMasks[keyIdx], false);
				}
			}
		}
		return super.onKeyUp(keyCode,event);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		AppSettings.log("keyCode:" + AppSettings.keyboardEnabled + " " + keyCode);
		if (AppSettings.keyboardEnabled) {
			int keyIdx = findKeyIndex(keyCode);
			if (keyIdx != -1) {
				AppSettings.log("keydown:" + keyIdx);
				if (ButtonFlags.altMapping) {
					keyState |= AppSettings.altKeyMasks[keyIdx];
					ButtonFlags.setButton(AppSettings.altKeyMasks[keyIdx], true);
				} else {
					keyState |= AppSettings.keyMasks[keyIdx];
					ButtonFlags.setButton(AppSettings.keyMasks[keyIdx], true);
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	// Turbo buttons are held for 8 frames, then released for 8 frames
	private void applyInput() {
		frameCounter++;
		// The source is the on-screen pad's state or this view's hardware key state, and the
		// result is written back to the same place.
		int currentKeyState = (AppSettings.useInputView) ? activity.inputView.keyState : keyState;
		if (ButtonFlags.turboAEnabled && ButtonFlags.turboAOn) {
			// Example: frame 5 gives 5&0xc = 4, below 7, so the button is held; frame 9 gives 8,
			// so it is released.
			if ((frameCounter&0xc) < 7) {
				currentKeyState |= ButtonFlags.turboAMask;
			} else {
				currentKeyState &= ~ButtonFlags.turboAMask;
			}
		}
		if (ButtonFlags.turboBEnabled && ButtonFlags.turboBOn) {
			if ((frameCounter&0xc) < 7) {
				currentKeyState |= ButtonFlags.turboBMask;
			} else {
				currentKeyState &= ~ButtonFlags.turboBMask;
			}
		}
		// Buttons 0x40 to 0x200 pulse in the same phase when ButtonFlags marks them set.
		if (ButtonFlags.isSet(64)) {
			if ((frameCounter&0xc) < 7) {
				currentKeyState |= 0x40;
			} else {
				currentKeyState &= ~0x40;
			}			
		}
		if (ButtonFlags.isSet(128)) {
			if ((frameCounter&0xc) < 7) {
				currentKeyState |= 0x80;
			} else {
				currentKeyState &= ~0x80;
			}			
		}
		if (ButtonFlags.isSet(256)) {
			if ((frameCounter&0xc) < 7) {
				currentKeyState |= 0x100;
			} else {
				currentKeyState &= ~0x100;
			}			
		}
		if (ButtonFlags.isSet(512)) {
			if ((frameCounter&0xc) < 7) {
				currentKeyState |= 0x200;
			} else {
				currentKeyState &= ~0x200;
			}			
		}
		
		FbaEmu.setKeyState(currentKeyState);
		if (AppSettings.useInputView) {
			activity.inputView.keyState = currentKeyState;
		} else {
			keyState = currentKeyState;
		}
	}

	int findKeyIndex(int keyCode) {
		// Only the first 15 key codes are searched; the first match wins and -1 means the key is
		// unmapped.
		for(int i = 0; i < 15; i++) {
			if (keyCode == AppSettings.keyCodes[i]) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int loadRom(String filename)
	{
		// unloadRom clears AppSettings.romPath, so restartEmu still works because filename already
		// holds the path.
		unloadRom();
		int loadResult = FbaEmu.loadRom(filename);
		// Size is read after loading so the next updateViewport fits the new game.
		videoWidth = FbaEmu.getVideoWidth();
		videoHeight = FbaEmu.getVideoHeight();
		AppSettings.log("video size:" + videoWidth + " " + videoHeight); 
		// A failed load leaves no game, so the frame loop must not run the core.
		emuActive = loadResult == 0;
		frameSkipper.init();
		running = true;
		AppSettings.romPath = filename;
		
		ButtonFlags.altMapping = FbaEmu.getRomInfo("", 0) != 0;
		// Per-game button settings come from an ini named by the game key; the frame skipper is
		// configured afterwards so it sees the loaded buttonSet.
		ButtonFlags.loadConfig(activity, AppConfig.iniDir + AppConfig.getGameKey(AppSettings.romPath) + ".ini", 1);

		romLoaded = true;
		frameSkipper.setConfig(ButtonFlags.buttonSet);
		frameSkipper.sync();		
		AppSettings.log("emuLoadrom:" + filename + loadResult);
		return loadResult;
	}
	
	@Override
	public void restartEmu()
	{
		AppSettings.log("onRestart");
		stateBusy = false;
		// loadRom leaves the game paused, and the final setPaused(false) only takes effect if the
		// reload succeeded and made emuActive true.
		setPaused(true);
		loadRom(AppSettings.romPath);
		setPaused(false);
	}

	void renderStep(GL10 gl)
	{
		if (emuActive && !paused) {
			applyInput();
			if (frameSkipper.shouldSkipRender()) {
				FbaEmu.coreLoop(0);
			} else {
				FbaEmu.coreLoop(1);
			}
			drawFrame(gl);
			frameSkipper.frameDone();
			frameSkipper.frameEnd();
		} else {
			try {
				Thread.sleep(100);
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
		}			
	}

	@Override
	public void setPaused(boolean p)
	{
		// With no active game or a state operation in progress the request is dropped; each
		// accepted change also re-syncs the frame skipper.
		if (emuActive && !stateBusy) {
			paused = p;
			frameSkipper.sync();
			AppSettings.log("emuSetPause:" + paused);
		}		
	}
	
	@Override
	public int loadState(String path)
	{
		int result = FbaEmu.loadState(path);
		AppSettings.log("emu_loadstate:" + result);
		return result;
	}
	
	@Override
	public void startEmu()
	{
		if (AppSettings.soundEnabled) {
			FbaEmu.setSoundEnable(1);
		} else {
			FbaEmu.setSoundEnable(0);
		}
		updateViewport();
		frameSkipper.setConfig(ButtonFlags.buttonSet);
		frameSkipper.sync();		
		pendingAction = 4;
		romLoaded = true;		
		// The view renders only when dirty, so this forces a first draw.
		this.requestRender();
	}
	
	public int initEmu()
	{
		int initResult = 0;
		AppSettings.useThreadedInit = true;
		if (AppSettings.useThreadedInit) {
			initResult = FbaEmu.init(1);
		} else {
			initResult = FbaEmu.init(0);
		}
		if (AppSettings.soundEnabled) {
			FbaEmu.setSoundEnable(1);
		} else {
			FbaEmu.setSoundEnable(0);
		}
		if (AppSettings.highQualityGl) {
			FbaEmu.setGLQuality(1);
		} else {
			FbaEmu.setGLQuality(0);			
		}
		running = true;
		paused = true;
		AppSettings.log("emu_init():" + initResult);
		return initResult;
	}

	String getScreenShotPath()
	{
		// Returns the first of the 32 numbered PNG paths for the current game that has no file
		// yet, e.g. with _0 and _1 present it returns _2, or null when all 32 exist.
		String[] filePaths = new String[32];
		String shortFn = AppSettings.romName(AppSettings.romPath);
		File testFile;
		String testFn;
		int ssIdx;
		for (ssIdx = 0; ssIdx < 32; ssIdx++) {
			testFn = "/sdcard/fba/.rominfo/" + shortFn + "_" + ssIdx + ".png";
			testFile = new File(testFn);
			filePaths[ssIdx] = testFn;
			if (!testFile.exists()) {
				break;
			}
		}
		if (ssIdx < 32) {
			AppSettings.log("picpath:" + filePaths[ssIdx]);
			return filePaths[ssIdx];
		}		
		return null;
	}
	
	@Override
	public boolean saveState(String ssFn)
	{
		AppSettings.log("GameSaveState:" + ssFn);
		// stateBusy is cleared so the pause takes effect, keeping the frame loop out of the core
		// while it writes the state.
		stateBusy = false;
		setPaused(true);
		FbaEmu.saveState(ssFn);
		setPaused(false);
		return true;
	}

	@Override
	public boolean loadGameState(String ssFn)
	{
		AppSettings.log("GameLoadState:" + ssFn);
		stateBusy = false;
		setPaused(true);
		FbaEmu.loadState(ssFn);
		setPaused(false);
		return true;		
	}

	public int saveBitmap(Bitmap bm, String picPath){
		// Returns -1 if the file cannot be created, opened or closed, otherwise 0; a failed flush
		// is only printed. PNG ignores the quality value.
		File f = new File(picPath);
		try {
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
		bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	@Override
	public int resumeLast()
	{
		// Marks a game active without loading, trusting the core to still hold one, and takes its
		// current video size.
		videoWidth = FbaEmu.getVideoWidth();
		videoHeight = FbaEmu.getVideoHeight();
		AppSettings.log("video size:" + videoWidth + " " + videoHeight); 
		emuActive = true;
		frameSkipper.init();
		running = true;
		AppSettings.log("emuResumeLast");	
		return 0;
	}
	
	public int unloadRom()
	{
		int unloadResult = 0;
		// The core is only asked to unload when a game is active, but the stored ROM path is
		// cleared either way.
		if (emuActive) {
			emuActive = false;
			paused = true;
			unloadResult = FbaEmu.unloadRom();
			AppSettings.log("emu_unload" + unloadResult);
		}
		AppSettings.romPath = "";
		return unloadResult;
	}
	
	public int deinitEmu()
	{
		int closeResult = 0;
		running = false;
		paused = true;
		closeResult = FbaEmu.deinit();
		AppSettings.log("emu_exit()" + closeResult);	
		return closeResult;
	}

	@Override
	public void closeEmu()
	{
		AppSettings.log("onClose");
		stateBusy = false;
		setPaused(true);
		running = false;
		// The loop thread is joined before unloading so no frame runs while the core is torn down.
		try {
			if (emuThread != null) {
				emuThread.join();
				emuThread = null;
			}			
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
		unloadRom();
		deinitEmu();
		((Activity)this.getContext()).finish();	
	}

	@Override
	public void loadStateFromFile() {
		AppSettings.log("onLoadState");
		stateBusy = false;
		// Each call builds a fresh StateManager for the current ROM and gives it this view as its
		// callbacks.
		StateManager gs = new StateManager(activity, AppSettings.romPath);
		gs.setCallbacks(this);
		gs.load();
	}

	@Override
	public void saveStateToFile() {
		AppSettings.log("onSaveState");
		stateBusy = false;
		StateManager gs = new StateManager(activity, AppSettings.romPath);
		gs.setCallbacks(this);
		gs.save();
	}

	public void setupView()
	{
		renderer = new GLRenderer(this, activity);
		setRenderer(renderer);
		// Frames are drawn only on requestRender, and focus is taken so key events reach onKeyDown
		// and onKeyUp.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.requestFocus();
		initEmu();
		frameCounter = 0;
		pendingAction = 0;
	}

	@Override
	public void markReady()
	{
		screenReady = true;
	}

	public FbaGLView(Context context, AttributeSet attrs) {
		// This constructor, used when inflating from layout, leaves setupView to the caller; the
		// context must be an FbaActivity or the cast throws.
		super(context, attrs);
		activity = (FbaActivity)context;
	}

	public FbaGLView(Context context) {
		super(context);
		activity = (FbaActivity)context;
		setupView();
	}


}
