package com.zentator.magicemu.ui;

import android.widget.CompoundButton;

import com.zentator.magicemu.AppConfig;

/**
 * Writes the checkbox state straight into AppConfig.soundOn and saves preferences on every toggle.
 */
class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    OptionCheckListener(AppSettingFragment $parent) {
        super();
        this.$outerInstance = $parent;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean value) {
        AppConfig.soundOn = value;
        AppConfig.savePrefs($outerInstance.activity);
    }

    final AppSettingFragment $outerInstance;
}
