/*
 * Extends EditText with a clear icon at the right edge that empties the field when tapped. At
 * construction the icon is taken from the right compound drawable set in layout, or from a default
 * resource. It is then sized and hidden, and the view registers itself as its own focus and text
 * listener. Both listeners toggle the icon through setClearIconVisible, and onTouchEvent tests
 * whether a finger release lands horizontally over it.
 */
package com.nortaza.util.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zentator.magicemu.R;

/** 带清除按钮的输入控件 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /** 清除按钮图片资源 */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Compound drawables come in the order left, top, right, bottom, so index 2 is the right
        // drawable from layout, which becomes the clear icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) { //如果没设置draw，则使用默认设置
            clearIcon = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    //设置点击清除按钮的控制事件，清空输入内容
    public boolean onTouchEvent(MotionEvent event) {
        // A right drawable is present only while the icon is visible, so taps count only then, and
        // only the release event is checked.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone spans from the icon's left edge to the right padding. For example,
            // width 300, right padding 10 and icon width 40 give 250 < x < 290. Clearing fires
            // onTextChanged, which hides the icon.
            boolean isClean = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) &&
                    (event.getX() < ((getWidth() - getPaddingRight())));
            if (isClean) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /** 当前焦点改变的事件方法 */
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus shows the icon only when text is present; losing focus always hides
            // it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 文本改变时候的事件方法
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText, so the icon tracks whether the text is empty
        // regardless of focus.
        setClearIconVisible(s.length() > 0);
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 设置清除按钮的显示状态
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and swaps only the right slot.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
