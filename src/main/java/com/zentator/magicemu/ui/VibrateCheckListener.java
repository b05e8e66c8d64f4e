/*
 * Serves AppSettingFragment's vibrate checkbox. The value is stored before the save so the save
 * includes it; the activity serves only as savePrefs' context.
 */
package com.zentator.magicemu.ui;

import android.widget.CompoundButton;

import com.zentator.magicemu.AppConfig;

/**
 * Writes the checkbox state straight into AppConfig.vibrateOn and saves preferences on every
 * toggle.
 */
class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {

    VibrateCheckListener(AppSettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean value) {
        AppConfig.vibrateOn = value;
        AppConfig.savePrefs(fragment.activity);
    }

    final AppSettingFragment fragment;
}
