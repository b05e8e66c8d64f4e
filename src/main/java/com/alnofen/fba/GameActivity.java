/*
 * Screen that inflates the emulator layout and sets up its on-screen game pad with the display
 * metrics and the layout's root view.
 */
package com.alnofen.fba;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import com.alnofen.fbaapp.R;
import com.alnofen.input.SoftwareInputView;

public class GameActivity extends Activity {
	View layoutView;
	SoftwareInputView gamePad;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		layoutView = inflater.inflate(R.layout.emulator, null);
    	setContentView(layoutView);
    	gamePad = (SoftwareInputView)this.findViewById(R.id.gamePad);
    	Display disp = getWindowManager().getDefaultDisplay();
    	// The pad is given the default display, the app's package name and the inflated root;
    	// setup only runs after setContentView, so findViewById can find the pad.
    	gamePad.setup(disp,"com.alnofen.fbaapp", layoutView, 6,true);
    } 

    @Override    
    protected void onDestroy()
    {
    	super.onDestroy();
    }

}
