/*
 * EditText whose right compound drawable acts as a clear button. init saves that drawable, hides
 * it, and registers DeletableFocusListener and DeletableTextWatcher. Lifting a touch inside the
 * drawable's horizontal band empties the text. shake plays a short jitter on the field.
 */
package com.zentator.magicemu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class DeletableEditText extends EditText {

	private Drawable clearDrawable;
	boolean focused;

	public DeletableEditText(Context context) {
		super(context);
		init();
	}
	public DeletableEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public DeletableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init() {
		// Index 2 is the right drawable. It must be saved before setClearDrawableVisible(false)
		// removes it, since this field is then the only reference.
		clearDrawable = getCompoundDrawables()[2]; 
		setOnFocusChangeListener (new DeletableFocusListener (this));
		addTextChangedListener (new DeletableTextWatcher (this));
		setClearDrawableVisible(false);
	}
	 public Animation createShakeAnimation(int counts) {
	    // CycleInterpolator runs a sine over the 1000 ms, so with 5 counts the offset swings
	    // between -10 and 10 px five times.
	    Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
	    translateAnimation.setInterpolator(new CycleInterpolator(counts));
	    translateAnimation.setDuration(1000);
	    return translateAnimation;
	  }
	 
	 public void shake() {
	    this.startAnimation(createShakeAnimation(5));
	 }
	 
	 @Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:  
			// The band runs from where the right compound padding starts to the right padding
			// edge, i.e. over the drawable. Only x is tested.
			boolean touchable = event.getX() > (getWidth()
					- getTotalPaddingRight())
					&& (event.getX() < ((getWidth() - getPaddingRight())));
			if (touchable) {
				this.setText("");  
            }

           break;  

        default:  

            break;  
        }  
        // Always delegates, so normal cursor and selection handling still run.
        return super.onTouchEvent(event);  
	}
	
	protected void setClearDrawableVisible(boolean visible) {
		// null hides the icon while the left, top and bottom drawables are kept.
		Drawable right = visible ? clearDrawable : null;  
		setCompoundDrawables(getCompoundDrawables()[0],  
	             getCompoundDrawables()[1], right, getCompoundDrawables()[3]);  
	}

}
