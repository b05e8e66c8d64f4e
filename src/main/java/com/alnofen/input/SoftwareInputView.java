/*
 * Draws an on-screen arcade pad over an anchor view: a stick, action buttons with combination
 * zones between them, two toggle buttons and a menu button. Multi-touch events become a bitmask of
 * directions and buttons, which is sent to FbaEmu.setKeyState whenever it changes. setup must run
 * before layout, drawing or touch handling, because it creates the panels that every other method
 * uses. Each control records the pointer id that pressed it, so that finger's up event clears only
 * that control's bits. In edit mode, drags move the controls instead of sending keys, and
 * saveConfig stores their positions per slot and orientation.
 */
package com.alnofen.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.alnofen.fba.FbaEmu;
import com.alnofen.fbaapp.AppSettings;
import com.alnofen.fbaapp.ButtonFlags;
import com.alnofen.fbaapp.ConfigFile;
import com.alnofen.fbaapp.GameMenuAct;

public class SoftwareInputView extends View implements View.OnTouchListener {
	private final Context context;
	private View anchorView;
	private StickPanel stick;
	private ToggleButtons toggleButtons;
	private ActionButtonGroup actionButtons;
	MenuPanel menuButton;
	private Display display;
	private boolean editMode = false;
	/**
	 * Stick zone entered last: 1-8, or 0 when the stick is released. It lets knob moves and
	 * vibration happen only when the finger crosses into a new zone.
	 */
	private int lastDirection = 0;
	private boolean active = true;
	
	// layout
	private int layoutIndex = 4;
	
	/**
	 * Bits 1, 2, 4 and 8 are up, down, left and right in the unrotated mapping and are always
	 * cleared together. The remaining bits come from the button and toggle masks.
	 */
	public int keyState = 0;
	/**
	 * Last value sent to the emulator; onTouch compares against it so setKeyState is called only
	 * on a change.
	 */
	public int lastKeyState = 0;

	Paint paint = new Paint();
	
	private final int slop = 20;
	final boolean enabled = true;
	private boolean vibrationEnabled = true;
	
	/**
	 * Stays null until setup runs, yet every press path calls vibrate when vibrationEnabled is
	 * true, so setup must come first.
	 */
	private Vibrator myVibrator = null;

	/**
	 * Both toggle flags are static, so they are reset here; each new pad starts with the toggles
	 * off.
	 */
	public SoftwareInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		ButtonFlags.firstToggled = false;
		ButtonFlags.secondToggled = false;
	}

	/**
	 * A pointerIndex of 0 (first press) tests directionRects; any other value (onTouch passes 2
	 * while moving) tests trackingRects. Zone indexes are 1 up-left, 2 up, 3 up-right, 4 left, 5
	 * right, 6 down-left, 7 down and 8 down-right, and the first zone containing the point wins.
	 * If no zone matches, the direction bits stay cleared and lastDirection keeps its old value.
	 */
	private void pressDirection(int pointerIndex, int x, int y) {
		if (editMode) {
			// In edit mode, dragging the stick relocates the whole stick and sends no keys.
			stick.moveTo(x, y);
			invalidate();
		} else {
			Rect[] buttonRegions = pointerIndex == 0 ? stick.directionRects : stick.trackingRects;
			
			// clear all up down left right bits
			keyState = keyState & ~1;
			keyState = keyState & ~4;
			keyState = keyState & ~2;
			keyState = keyState & ~8;
			
			if (buttonRegions[1].contains(x, y)) {	// upleft
				// The knob snap and the 20 ms buzz happen only on entering a zone, not on every
				// move inside it.
				if (lastDirection != 1) {
					// The knob is inset from the zone corner by two thirds of its size. For
					// example, a knob 60 px wide lands 40 px right of the zone's left edge.
					int puckx = stick.directionRects[1].left + (int) (stick.knob.getWidth() / 1.5f);
					int pucky = stick.directionRects[1].top + (int) (stick.knob.getHeight() / 1.5f);
					stick.moveKnob(puckx, pucky);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				
				// With rotation, every direction takes the bit of the direction a quarter turn
				// clockwise: up→8, right→2, down→4, left→1. Up-left therefore becomes 1|8 = 9.
				if (ButtonFlags.rotated) {
					keyState = keyState | 9;
				} else {
					keyState = keyState | 1;
					keyState = keyState | 4;
				}
				
				lastDirection = 1;
				
			} else if (buttonRegions[2].contains(x, y)) {	// up
				if (lastDirection != 2) {
					int xx = stick.directionRects[2].centerX();
					int yy = stick.directionRects[2].top + stick.knob.getHeight() / 2;
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				
				if (ButtonFlags.rotated) {
					keyState = keyState | 8;
				} else {
					keyState = keyState | 1;
				}
				lastDirection = 2;
			} else if (buttonRegions[3].contains(x, y)) {	// upright
				if (lastDirection != 3) {
					int xx = stick.directionRects[3].right - (int) (stick.knob.getWidth() / 1.5f);
					int yy = stick.directionRects[3].top + (int) (stick.knob.getHeight() / 1.5f);
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				if (ButtonFlags.rotated) {
					keyState = keyState | 0xa;
				} else {
					keyState = keyState | 1;
					keyState = keyState | 8;
				}
				lastDirection = 3;
			} else if (buttonRegions[5].contains(x, y)) {	// right
				if (lastDirection != 5) {
					int xx = stick.directionRects[5].right - stick.knob.getWidth() / 2;
					int yy = stick.directionRects[5].centerY(); 
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				if (ButtonFlags.rotated) {
					keyState = keyState | 2;
				} else {
					keyState = keyState | 8;
				}
				lastDirection = 5;
				
			} else if (buttonRegions[8].contains(x, y)) {	// downright
				if (lastDirection != 8) {
					int xx = stick.directionRects[8].right - (int) (stick.knob.getWidth() / 1.5f);
					int yy = stick.directionRects[8].bottom - (int) (stick.knob.getHeight() / 1.5f);
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				
				if (ButtonFlags.rotated) {
					keyState = keyState | 6;
				} else {
					keyState = keyState | 2;		
					keyState = keyState | 8;
				}
				
				lastDirection = 8;
				
			} else if (buttonRegions[7].contains(x, y)) {	// down
				if (lastDirection != 7) {
					int xx = stick.directionRects[7].centerX();
					int yy = stick.directionRects[7].bottom - stick.knob.getHeight() / 2;
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				if (ButtonFlags.rotated) {
					keyState = keyState | 4;
				} else {
					keyState = keyState | 2;
				}
				
				lastDirection = 7;
				
			} else if (buttonRegions[6].contains(x, y)){	// downleft
				if (lastDirection != 6) {
					int xx = stick.directionRects[6].left + (int) (stick.knob.getWidth() / 1.5f);
					int yy = stick.directionRects[6].bottom - (int) (stick.knob.getHeight() / 1.5f);
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}
				
				if (ButtonFlags.rotated) {
					keyState = keyState | 5;
				} else {
					keyState = keyState | 2;		
					keyState = keyState | 4;
				}
				
				lastDirection = 6;
				
			} else if (buttonRegions[4].contains(x, y)) {	// left
				if (lastDirection != 4) {
					int xx = stick.directionRects[4].left + stick.knob.getWidth() / 2;
					int yy = stick.directionRects[4].centerY(); 
					stick.moveKnob(xx, yy);
					invalidate();
					
					if (vibrationEnabled)
						myVibrator.vibrate(20);
				}

				if (ButtonFlags.rotated) {
					keyState = keyState | 1;
				} else {
					keyState = keyState | 4;
				}
				lastDirection = 4;
			}
		}
	}
	

	/**
	 * Layout type 0 is landscape and 1 is portrait. Each panel stores its own position under that
	 * slot and type.
	 */
	public void saveConfig(int layoutSlot) {
		AppSettings.log("saving new input configuration!");
		
		int layoutType = AppSettings.landscapeMode ? 0:1;
		
		stick.saveConfig(layoutSlot, layoutType);
		toggleButtons.saveConfig(layoutSlot, layoutType);
		actionButtons.saveConfig(layoutSlot, layoutType);
		invalidate();
	}
	
	/**
	 * Every later method relies on stick, toggleButtons, actionButtons and menuButton, all created
	 * here with the same slot and anchor. The touch listener is attached last, once they exist.
	 */
	public void setup(Display tempDisplay, String nDir, View anchor, int layoutSlot, boolean nVibrationEnabled) {
		this.anchorView = anchor;
		display = tempDisplay;
		
        setWillNotDraw(false);
		
		paint.setARGB(255, 255, 255, 255);
		
		// setup the vibration configuration
		myVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrationEnabled = nVibrationEnabled;
		layoutIndex = layoutSlot;
		
		stick = new StickPanel(layoutSlot, anchorView);
		toggleButtons = new ToggleButtons(layoutSlot, anchorView);
		actionButtons = new ActionButtonGroup(layoutSlot, anchorView);
		menuButton = new MenuPanel(layoutSlot, anchorView);
		setOnTouchListener(this);
	}
	
	/**
	 * Puts opacity at 100 and both scales at 1, then returns the knob and the panels to their
	 * default positions.
	 */
	public void resetLayout(int knobPointer) {
		this.setAlpha(100);
		setStickScale(1);
		setButtonsScale(1);
		stick.knob.reset(knobPointer);
		stick.resetLayout();
		toggleButtons.resetLayout();
		actionButtons.resetLayout();
		invalidate();
	}
	
	/**
	 * One scale is applied to all buttons, so the reference button's scale stands for the group.
	 */
	public float getButtonsScale() {
		return actionButtons.referenceButton.getScale();
	}
	
	public int getStickAlpha() {
		return stick.knob.getAlpha();
	}

	public float getStickScale() {
		return stick.knob.getScale();
	}
	
	/**
	 * The menu button is drawn even while inactive or with controls hidden, so the game menu stays
	 * reachable. The base is drawn before the knob so the knob sits on top.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(menuButton.button.getBitmap(), null, menuButton.button.getBounds(), paint);
		if (active && AppSettings.showControls) {
			canvas.drawBitmap(stick.base.getBitmap(), null, stick.base.getBounds(), paint);
			canvas.drawBitmap(stick.knob.getBitmap(), null, stick.knob.getBounds(), paint);
			for (final ButtonSprite b : actionButtons.getButtons()) {
				canvas.drawBitmap(b.getBitmap(), null, b.getBounds(), paint);
			}
			canvas.drawBitmap(toggleButtons.firstButton.getBitmap(), null, toggleButtons.firstButton.getBounds(), paint);
			canvas.drawBitmap(toggleButtons.secondButton.getBitmap(), null, toggleButtons.secondButton.getBounds(), paint);
		}
	}
	
	/**
	 * Passes the anchor's bounds to the superclass instead of this view's own, then places every
	 * panel for the current orientation. The paint takes the knob's alpha so all bitmaps share one
	 * opacity.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		AppSettings.log(changed + ": " + anchorView.getWidth() + ":" + anchorView.getHeight());
		super.onLayout(changed, anchorView.getLeft(), anchorView.getTop(), anchorView.getRight(), anchorView.getBottom());
		AppSettings.log("this view: " + getWidth() + ":" + getHeight());

		int layoutType = AppSettings.landscapeMode ? 0:1;
		stick.applyLayout(layoutType);
		menuButton.applyLayout(layoutType);
		toggleButtons.applyLayout(layoutType);
		actionButtons.applyLayout(layoutType);
		
		paint.setAlpha(stick.knob.getAlpha());
		invalidate();        
	}
	
	/**
	 * Sizes the view to the whole display passed to setup. Until setup supplies it, no dimension
	 * is set here.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (display != null) {
			AppSettings.log(display.getWidth() + "x" + display.getHeight());
			setMeasuredDimension(display.getWidth(), display.getHeight());
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
	    final int actionCode = action & MotionEvent.ACTION_MASK;
	    // The pointer index is encoded in the action only for POINTER_DOWN and POINTER_UP; for
	    // other actions it is 0.
	    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	    final int pointerId = event.getPointerId(pointerIndex);
        
	    
	    // While inactive, only a press on the menu button does anything.
	    if (!active) {
            switch (actionCode) {

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:{

                    // For ACTION_DOWN, the first pointer's coordinates are read; for a later
                    // finger, its own index is used.
                    final int x = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN ? (int) event.getX(): (int) event.getX(pointerIndex);
                    final int y = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN ? (int) event.getY(): (int) event.getY(pointerIndex);

                    if (menuButton.button.getBounds().contains(x, y)) {
                        final Intent menu = new Intent();
                        menu.setClass(context, GameMenuAct.class);
                        ((Activity)context).startActivity(menu);
                    }

                }
            }
	    } else {
		    switch (actionCode) {
		        case MotionEvent.ACTION_DOWN:
		        case MotionEvent.ACTION_POINTER_DOWN: {
                    boolean inputButtonPressed = false;

                    final int x = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN ? (int) event.getX(): (int) event.getX(pointerIndex);
                    final int y = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN ? (int) event.getY(): (int) event.getY(pointerIndex);

                    // The stick is checked first, and the break stops a touch on the stick from
                    // also pressing a button.
                    if (stick.base.getBounds().contains(x, y)) {
                        stick.pointerId = pointerId;
                        pressDirection(0, x, y);
                        break;
                    }

                    // The cast requires the context to be an Activity.
                    if (menuButton.button.getBounds().contains(x, y)) {
                        final Intent menu = new Intent();
                        menu.setClass(context, GameMenuAct.class);
                        ((Activity)context).startActivity(menu);
                        break;
                    }

                    // The first button containing the point takes the press. Its pointer id is
                    // stored so the matching up event releases exactly this mask.
                    for (final ButtonSprite b : actionButtons.getButtons()) {
                        if (b.getBounds().contains(x, y)) {
                            b.pointerId = pointerId;
                            keyState = keyState | b.keyMask;
                            ButtonFlags.buttonPressed(b.keyMask);

                            if (vibrationEnabled)
                                myVibrator.vibrate(20);

                            inputButtonPressed = true;
                            break;
                        }
                    }

                    // Combination zones are tested only when no button was hit and the point lies
                    // within the group. A zone whose mask is 0 is hidden and skipped.
                    if (!inputButtonPressed && actionButtons.getBounds().contains(x, y)) {

                        actionloop:
                        for (int j = 0; j < 5; j++) {
                            if (actionButtons.extraMasks[j] != 0 && actionButtons.extraRects[j].contains(x, y)) {
	
	                            actionButtons.extraPointerIds[j] = pointerId;
                                keyState = keyState | actionButtons.extraMasks[j];

                                if (vibrationEnabled)
                                    myVibrator.vibrate(20);

                                inputButtonPressed = true;
                                break actionloop;
                            }
                        }

                    }

                    // The toggle flag flips on every press and persists after release, while its
                    // mask bit is held only as long as the finger stays down.
                    if (!inputButtonPressed && toggleButtons.firstButton.getBounds().contains(x, y)) {
                        toggleButtons.firstButton.pointerId = pointerId;
                        ButtonFlags.firstToggled = !ButtonFlags.firstToggled;
                        keyState = keyState | ButtonFlags.firstToggleMask;
                        if (vibrationEnabled)
                            myVibrator.vibrate(20);
                        inputButtonPressed = true;
                    }
                    // Checked only when nothing else took the press, so one finger never hits both
                    // toggles.
                    if (!inputButtonPressed && toggleButtons.secondButton.getBounds().contains(x, y)) {
                        toggleButtons.secondButton.pointerId = pointerId;
                        ButtonFlags.secondToggled = !ButtonFlags.secondToggled;
                        keyState = keyState | ButtonFlags.secondToggleMask;
                        if (vibrationEnabled)
                            myVibrator.vibrate(20);
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_OUTSIDE: {
	
	                // The stick follows its own finger by pointer id, wherever that finger is in
	                // the event. Index 2 selects the larger trackingRects.
	                int i = event.findPointerIndex(stick.pointerId);
	                if (i != -1) {
	                    pressDirection(2, (int) event.getX(i), (int) event.getY(i));
	                }
	
	                if (editMode) {
	                    // For ACTION_MOVE, the first pointer's position is used. The toggle group
	                    // takes the drag first; otherwise the action group does.
	                    final int tx = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE ? (int) event.getX(): (int) event.getX(pointerIndex);
	                    final int ty = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE ? (int) event.getY(): (int) event.getY(pointerIndex);
	
	                    if (toggleButtons.getBounds().contains(tx, ty)) {
	                        toggleButtons.moveTo(tx, ty);
	                        invalidate();
	                        break;
	                    }
	                    if (actionButtons.getBounds().contains(tx, ty)) {
	                        actionButtons.moveTo(tx, ty);
	                        invalidate();
	                    }
	                }
		        break;
            }
	        case MotionEvent.ACTION_POINTER_UP:
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL: {
                boolean inputButtonReleased = false;

                // A cancel ends every finger at once, so it releases every held control; the
                // stick is reset below.
                if (actionCode == MotionEvent.ACTION_CANCEL) {
                    for (final ButtonSprite b : actionButtons.buttons)
                        b.pointerId = -1;
                    for (int i = 0; i < actionButtons.extraPointerIds.length; i++)
                        actionButtons.extraPointerIds[i] = -1;
                    toggleButtons.firstButton.pointerId = -1;
                    toggleButtons.secondButton.pointerId = -1;
                    keyState = 0;
                }

                // A stick release recenters the knob except in edit mode, where the knob stays
                // where it was dragged. The direction bits are cleared either way.
                if (pointerId == stick.pointerId || actionCode == MotionEvent.ACTION_CANCEL) { // reset the stick
                    if (!editMode) {
                        stick.moveKnob(stick.base.getCenter().x, stick.base.getCenter().y);
                        invalidate();
                    }

                    // clear all up down left right bits
                    keyState = keyState & ~1;
                    keyState = keyState & ~4;
                    keyState = keyState & ~2;
                    keyState = keyState & ~8;

                    stick.pointerId = -1;
                    lastDirection = 0;
                }

                // A finger holds at most one control, so releasing stops at the first match:
                // buttons first, then combination zones, then toggles.
                for (final ButtonSprite b : actionButtons.getButtons()) {
                    if (pointerId == b.pointerId) {
                        b.pointerId = -1;
                        keyState &= ~b.keyMask;
                        inputButtonReleased = true;
                        break;
                    }
                }

                if (!inputButtonReleased) {
	
                    for (int i = 0; i < 5; i++) {
                        if (actionButtons.extraMasks[i] != 0 && pointerId == actionButtons.extraPointerIds[i]) {
                            actionButtons.extraPointerIds[i] = -1;
                            keyState &= ~actionButtons.extraMasks[i];
                            inputButtonReleased = true;
                            break;
                        }
                    }
                }

	            if (!inputButtonReleased) {
		            if (pointerId == toggleButtons.firstButton.pointerId) {
			            toggleButtons.firstButton.pointerId = -1;
			            keyState &= ~ButtonFlags.firstToggleMask;
			            // This break leaves the whole switch, skipping the second toggle.
			            break;
		            }
		
		            if (pointerId == toggleButtons.secondButton.pointerId) {
			            toggleButtons.secondButton.pointerId = -1;
			            keyState &= ~ButtonFlags.secondToggleMask;
		            }
	            }
                break;
            }
        }

        // Keys are sent only outside edit mode and only on change. For example, pressing up sends
        // 1 once, and further moves within the up zone send nothing.
        if (!editMode && lastKeyState != keyState) {
            lastKeyState = keyState;
            FbaEmu.setKeyState(keyState);
        }

	    }

        // Every event is consumed, so later move and up events of the same gesture keep arriving
        // here.
        return true;
    }

	/**
	 * When inactive, onDraw shows only the menu button and onTouch reacts only to it.
	 */
	public void setActive(boolean nActive) {
		active = nActive;
	}

	/**
	 * Values outside 0-255 are ignored, but the view still redraws.
	 */
	public void setAlpha(int alpha) {
		if (alpha >= 0 && alpha <= 255) {
			stick.setAlpha(alpha);
			toggleButtons.setAlpha(alpha);
			actionButtons.setAlpha(alpha);
			
			paint.setAlpha(alpha);
			
		}
		
		invalidate();
	}

	/**
	 * Values outside 0.2-2 are ignored. The stick is scaled separately by setStickScale.
	 */
	public void setButtonsScale(float scale) {
		// set scale between min & max value
		if (scale >= 0.2f && scale <= 2f) {
			toggleButtons.setScale(scale);
			actionButtons.setScale(scale);
		}
		
		invalidate();
	}
	
	public void setEditMode(boolean active) {
		editMode = active;
	}
	
	public void setStickScale(float scale) {
		// set scale between min & max value
		if (scale >= 0.2f && scale <= 2f)
			stick.setScale(scale);
		
		invalidate();
	}
	
	public void setVibration(boolean status) {
		vibrationEnabled = status;
	}

	/**
	 * Returns the same knob alpha as getStickAlpha.
	 */
	public int getPadAlpha() {
		return stick.knob.getAlpha();
	}

	/**
	 * true saves the edited layout in its slot; false goes back to the saved one.
	 */
	public void saveLayout(boolean keep) {
		// Saves to the slot given to setup. Discarding reapplies the stored layout, undoing
		// edit-mode moves.
		if (keep) {
			saveConfig(layoutIndex);
		} else {
			refreshLayout();
		}
	}

	/**
	 * Ids 12-15 are the four action buttons; 6-10 the combination zones between them, which press
	 * the game's combination keys (ConfigFile.combiKeys) while shown.
	 */
	public void setButtonVisible(int id, boolean visible) {
		if (id >= 12 && id <= 15) {
			actionButtons.visible[id - 12] = visible;
		} else if (id >= 6 && id - 6 < actionButtons.extraMasks.length) {
			// Hiding a zone sets its mask to 0, which onTouch treats as no zone at all.
			actionButtons.extraMasks[id - 6] = visible ? ConfigFile.combiKeys[id - 6] : 0;
		}
	}

	/**
	 * 1 makes the stick four-way, 0 eight-way.
	 */
	public void setPadMode(int mode) {
		stick.fourWay = mode == 1;
	}

	/**
	 * Lays the pad out again from the saved layout of the current orientation.
	 */
	public void refreshLayout() {
		// Calls onLayout directly, so saved positions are reapplied at once without waiting for a
		// layout pass.
		onLayout(false, getLeft(), getTop(), getRight(), getBottom());
	}
	
}
