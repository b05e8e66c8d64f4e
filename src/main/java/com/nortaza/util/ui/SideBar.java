/*
 * Draws 27 index labels stacked in equal slices of the view's height and maps a touch's y
 * coordinate back to a slice. The current slice is kept in choose: onDraw reads it to highlight a
 * label, dispatchTouchEvent uses it to notice when a drag changes letter, and setChoose lets the
 * owning list move the highlight as it scrolls. The overlay text view and the listener are both
 * optional and may stay null.
 */
package com.nortaza.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical bar of the letters A to Z and "#". Touching or sliding over a letter reports it and
 * shows it in the text view given by setTextView.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private StringCallback listener;
    private TextView textView;
    /**
     * Index into LETTERS of the highlighted label, or -1 for none.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(StringCallback listener) {
        this.listener = listener;
    }

    /**
     * Marks the letter shown as current; an unknown letter marks none.
     */
    public void setChoose(String letter) {
        // Reset first, so a letter not in LETTERS (or null) clears the highlight instead of
        // leaving the old one.
        choose = -1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(letter)) {
                choose = i;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Integer division leaves the remainder unused at the bottom; for example, 560 px / 27
        // gives 20 px per label.
        int singleHeight = getHeight() / LETTERS.length;

        paint.setAntiAlias(true);
        paint.setTextSize(singleHeight * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0x33, 0x99, 0xff) : Color.DKGRAY);
            paint.setFakeBoldText(i == choose);
            float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits 20% of a slice above the slice's bottom, so with 20 px slices
            // label 0 is drawn at y = 16.
            float y = singleHeight * (i + 1) - singleHeight * 0.2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Scales y to 27 slots and truncates: y = 300 in a 540 px view gives (int) 15.0 = 15,
        // which is "P". Values outside 0..26, from a drag beyond the bar, are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);

        // Lifting or cancelling hides the overlay and the background but keeps choose, so the last
        // letter stays highlighted.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }

        setBackgroundColor(0x40000000);
        // Reports on the first touch, and during a move only when the slot changes, so sliding
        // within one letter does not repeat the callback.
        if (index >= 0 && index < LETTERS.length
                && (action == MotionEvent.ACTION_DOWN || index != choose)) {
            choose = index;
            if (listener != null) {
                listener.onValue(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Every event is consumed, so the bar keeps receiving the rest of the gesture.
        return true;
    }
}
