/*
 * Serves AppSettingFragment's sound checkbox. The value is stored before the save so the save
 * includes it; the activity serves only as savePrefs' context.
 */
package com.zentator.magicemu.ui;

import android.widget.CompoundButton;

import com.zentator.magicemu.AppConfig;

/**
 * Writes the checkbox state straight into AppConfig.soundOn and saves preferences on every toggle.
 */
class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    SoundCheckListener(AppSettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean value) {
        AppConfig.soundOn = value;
        AppConfig.savePrefs(fragment.activity);
    }

    final AppSettingFragment fragment;
}
