/*
 * Runs one game. onCreate sets up the folders, puts the GL view under the inflated pad layout and
 * loads the ROM, plus the state file for startMode 1. It then registers the in-game menu receiver,
 * sends command 12 so the pad takes the game's buttons, and only then starts the core unpaused.
 * The in-game menu drives the game through the EmuControl methods, which forward to FbaGLView.
 * slotPath gives the state file names that saveState, getCountByName and getFreeSlot share with
 * AppConfig. onDestroy unregisters the receiver, dismisses the pad editor and closes the core.
 */
package com.alnofen.fba;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.AppSettings;
import com.alnofen.fbaapp.ButtonFlags;
import com.alnofen.fbaapp.ConfigFile;
import com.alnofen.fbaapp.R;
import com.alnofen.input.SoftwareInputView;

import java.io.File;

/**
 * The emulator screen: the emulator view under the on-screen pad. Started with the extras
 * "romPath" (the ROM zip) and "startMode" (0 starts the game, 1 then loads the state file named
 * by "statePath"). Quitting from the in-game menu ends it with result 1 and the extra "game".
 * The menu key edits the pad.
 */
public class FbaActivity extends Activity implements EmuControl {
	EmuControl emuControl = this;
	FbaGLView glView;
	View layoutView;
	SoftwareInputView emuPad;
	SoftwareInputView inputView;
	View.OnTouchListener padTouchListener;
	String gameName;
	String romPath;
	int startMode;
	/** Slot that saveState writes without asking; -1 asks. */
	int stateSlot = -1;
	GameMenuReceiver menuReceiver;
	EditModePopup editPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The folders, saveDir among them, must be set before any slot or ini path is built from
		// them.
		AppConfig.initRomPaths(this);
		romPath = getIntent().getStringExtra("romPath");
		startMode = getIntent().getIntExtra("startMode", 0);
		// The ROM name keys this game's ini and state files: "/roms/sf2.zip" gives "sf2".
		gameName = AppConfig.getRomName(romPath);
		AppConfig.screenName = gameName;

		glView = new FbaGLView(this);
		// The GL view goes in at index 0, so the pad and the other children of the layout draw
		// above it.
		layoutView = LayoutInflater.from(this).inflate(R.layout.emulator, null);
		((ViewGroup) layoutView).addView(glView, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(layoutView);
		emuPad = (SoftwareInputView) findViewById(R.id.gamePad);
		emuPad.setup(getWindowManager().getDefaultDisplay(), "com.alnofen.fbaapp", layoutView, 6, true);
		// inputView and padTouchListener are both this one pad.
		inputView = emuPad;
		padTouchListener = emuPad;
		// With the pad off, the keys drive the game, as command 11 sets the pad from the option.
		AppSettings.useInputView = AppConfig.padEnabled;
		emuPad.setActive(AppConfig.padEnabled);

		// On a failed load the core is closed and onCreate returns before the receiver is
		// registered, so menuReceiver stays null.
		if (glView.loadRom(romPath) != 0) {
			Toast.makeText(this, R.string.GameLoadFailed, Toast.LENGTH_LONG).show();
			glView.closeEmu();
			return;
		}
		// The state is loaded after the ROM and before startEmu, so the game starts from it.
		if (startMode == 1) {
			glView.loadState(getIntent().getStringExtra("statePath"));
		}
		menuReceiver = new GameMenuReceiver(this);
		IntentFilter filter = new IntentFilter("GameMenuAct.action");
		// From API 33 the flag form is used, so the receiver takes only this app's broadcasts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(menuReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(menuReceiver, filter);
		}
		// The pad takes the game's button settings as command 12 gives them.
		menuReceiver.onReceive(this, new Intent("GameMenuAct.action").putExtra("game cmd", 12));
		// setPaused(false) follows startEmu so the core runs at once.
		glView.startEmu();
		glView.setPaused(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A non-null menuReceiver shows that onCreate got past the ROM load; before that the menu
		// key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU && menuReceiver != null) {
			setPadEditing(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// GLSurfaceView must be told of the activity's pause and resume so its render thread stops
		// and restarts with it.
		glView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	protected void onDestroy() {
		if (menuReceiver != null) {
			unregisterReceiver(menuReceiver);
		}
		if (editPopup != null) {
			editPopup.dismiss();
		}
		glView.closeEmu();
		super.onDestroy();
	}

	/**
	 * Name "sf2" and slot 3 give saveDir + "sf2.3", the naming AppConfig.getRomStateText counts.
	 */
	String slotPath(String name, int slot) {
		return AppConfig.saveDir + name + "." + slot;
	}

	@Override
	public void resumeGame() {
		glView.setPaused(false);
	}

	@Override
	public void restartGame() {
		glView.restartEmu();
	}

	@Override
	public void pauseGame() {
		glView.setPaused(true);
	}

	/** Stops and unloads the core; the caller sets the result and finishes. */
	@Override
	public void stopGame() {
		// The game is paused first, then the ROM is unloaded and the core deinitialised.
		glView.setPaused(true);
		glView.unloadRom();
		glView.deinitEmu();
	}

	@Override
	public void saveState() {
		// With stateSlot 2 this writes saveDir + game + ".2"; at -1 saveStateToFile chooses the
		// file.
		if (stateSlot >= 0) {
			glView.saveState(slotPath(gameName, stateSlot));
		} else {
			glView.saveStateToFile();
		}
	}

	/** Takes the screen mode and frame skip of ConfigFile into the running game. */
	@Override
	public void applyScreenSettings() {
		// scaleMode is set from screenIndex before updateViewport lays out the picture; then frame
		// skip is synced and a frame is requested so the new layout is drawn.
		ButtonFlags.applyScreen();
		glView.updateViewport();
		glView.frameSkipper.sync();
		glView.requestRender();
	}

	/** true opens the pad editor and pauses the game; false resumes it. */
	@Override
	public void setPadEditing(boolean value) {
		if (value) {
			// The popup is made once and reused on later openings.
			if (editPopup == null) {
				editPopup = new EditModePopup(this, this);
			}
			emuPad.setEditMode(true);
			editPopup.showAtLocation(layoutView, Gravity.CENTER, 0, 0);
		}
		// false only unpauses; the popup and the pad's edit mode are left as they are.
		glView.setPaused(value);
	}

	@Override
	public void setSlot(int value) {
		stateSlot = value;
	}

	/** Sets the screen mode (ConfigFile.screenIndex) of the running game. */
	@Override
	public void setScreenMode(int value) {
		ConfigFile.screenIndex = value;
		applyScreenSettings();
	}

	@Override
	public int getStateCount() {
		return getCountByName(gameName);
	}

	@Override
	public int getCountByName(String name) {
		int count = 0;
		// Slots run 0 to 7 and gaps are skipped, so files in slots 0 and 5 give 2.
		for (int i = 0; i < 8; i++) {
			if (new File(slotPath(name, i)).exists()) {
				count++;
			}
		}
		return count;
	}

	/** The first free slot of the game, -1 when all eight are used. */
	@Override
	public int getFreeSlot(String name) {
		// With slots 0 and 1 taken, this returns 2.
		for (int i = 0; i < 8; i++) {
			if (!new File(slotPath(name, i)).exists()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean isImageFile(String path) {
		// Only the extension counts, in any case: "Shot.PNG" gives true.
		return path.toLowerCase().endsWith(".png");
	}

	@Override
	public boolean isArchive(String path) {
		return AppConfig.isGameRom(path);
	}
}
