/*
 * Builds the floating pad editor by inflating the edit_mode layout and looking up its nine text
 * controls. Every control gets the same EditModeClickListener, which reaches back through
 * gameActivity to adjust the emulator pad. The touch area image instead forwards raw touches to
 * the activity's padTouchListener, so dragging there reaches the pad's touch handling. The popup
 * sizes itself to wrap its content, and showing it is left to the caller.
 */
package com.alnofen.fba;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnofen.fbaapp.R;

class EditModePopup extends PopupWindow {
	View contentView;
	TextView buttonsUpView;
	TextView buttonsDownView;
	TextView stickUpView;
	TextView stickDownView;
	TextView alphaUpView;
	TextView alphaDownView;
	TextView resetView;
	TextView saveView;
	TextView cancelView;
	ImageView touchImageView;
	/**
	 * Kept so the click listener can reach emuPad and emuControl through the popup.
	 */
	final FbaActivity gameActivity;

	/**
	 * Field initialisers run before the constructor body, so this listener is ready when the views
	 * are wired below.
	 */
	private View.OnClickListener buttonClickListener = new EditModeClickListener(
			this);

	@SuppressLint("InflateParams")
	public EditModePopup(FbaActivity activity, Activity parent) {
		super(parent);
		gameActivity = activity;
		LayoutInflater inflater = (LayoutInflater) parent
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root because a PopupWindow has no parent view to attach to at this
		// point.
		contentView = inflater.inflate(R.layout.edit_mode, null);
		stickUpView = (TextView) contentView.findViewById(R.id.tv_edit_ammo);
		stickDownView = (TextView) contentView
				.findViewById(R.id.tv_edit_stick_down);
		buttonsUpView = (TextView) contentView
				.findViewById(R.id.tv_edit_buttons_up);
		buttonsDownView = (TextView) contentView
				.findViewById(R.id.tv_edit_buttons_down);
		alphaUpView = (TextView) contentView
				.findViewById(R.id.tv_edit_alpha_up);
		alphaDownView = (TextView) contentView
				.findViewById(R.id.tv_edit_alpha_down);
		resetView = (TextView) contentView.findViewById(R.id.tv_edit_reset);
		saveView = (TextView) contentView.findViewById(R.id.tv_edit_save);
		cancelView = (TextView) contentView.findViewById(R.id.tv_edit_cancel);
		touchImageView = (ImageView) contentView
				.findViewById(R.id.iv_edit_touch_area);
		stickUpView.setOnClickListener(buttonClickListener);
		stickDownView.setOnClickListener(buttonClickListener);
		buttonsUpView.setOnClickListener(buttonClickListener);
		buttonsDownView.setOnClickListener(buttonClickListener);
		alphaUpView.setOnClickListener(buttonClickListener);
		alphaDownView.setOnClickListener(buttonClickListener);
		resetView.setOnClickListener(buttonClickListener);
		saveView.setOnClickListener(buttonClickListener);
		cancelView.setOnClickListener(buttonClickListener);
		touchImageView.setOnTouchListener(activity.padTouchListener);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
