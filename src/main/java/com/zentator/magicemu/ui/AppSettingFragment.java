/*
 * Settings screen that shows two stored paths and the sound and vibrate switches, all read from
 * AppConfig's static fields in initData. The three rows share one PathChooserClickListener built
 * with this fragment. A path picked elsewhere comes back through onResultReceived, where
 * pendingPathIndex decides whether it becomes fcPath or gbaPath. Each accepted path is shown in
 * its text view and written out with AppConfig.savePrefs, and the switches report changes through
 * their own listeners.
 */
package com.zentator.magicemu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseFragment;

public class AppSettingFragment extends BaseFragment
{

    RelativeLayout firstPathRow;
    RelativeLayout secondPathRow;
    RelativeLayout thirdPathRow;

    TextView firstPathText;
    TextView secondPathText;

    CheckBox firstCheckBox;
    CheckBox secondCheckBox;

    /**
     * The value -1 matches neither branch in onResultReceived, so a result that arrives while it
     * holds -1 changes nothing.
     */
    int pendingPathIndex = -1;

    @Override
    protected int getLayoutId()
    {

        return R.layout.activity_settings;
    }

    @Override
    protected void setupListeners()
    {

        // These views come from initViews, which must run before this method or the rows are null.
        firstPathRow.setOnClickListener(rowClickListener);
        secondPathRow.setOnClickListener(rowClickListener);
        // The third row shares the path listener, but onResultReceived maps only indexes 0 and 1
        // to a setting.
        thirdPathRow.setOnClickListener(rowClickListener);

        firstCheckBox.setOnCheckedChangeListener(new SoundCheckListener(this));
        secondCheckBox.setOnCheckedChangeListener(new VibrateCheckListener(this));
    }

    @Override
    protected void loadData()
    {

    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, Intent data)
    {
        // 判断是否成功
        super.onResultReceived(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled, and data must then be non-null because
        // its path extra is read directly.
        if (resultCode == Activity.RESULT_OK && requestCode == 0)
        {

            String path = data.getStringExtra("path");
            if (pendingPathIndex == 0)
            {
                AppConfig.fcPath = path;
                firstPathText.setText(path);
                // savePrefs runs after the field is set, so the stored preferences include the new
                // path.
                AppConfig.savePrefs(activity);
            }
            else if (pendingPathIndex == 1)
            {
                AppConfig.gbaPath = path;
                secondPathText.setText(path);
                AppConfig.savePrefs(activity);
            }

        }
    }

    /**
     * A field initializer, so it exists before setupListeners attaches it to the rows.
     */
    View.OnClickListener rowClickListener = new PathChooserClickListener(this);

    @Override
    protected void initViews(View view)
    {

        firstPathText = (TextView) view.findViewById(R.id.fc_path_text);
        secondPathText = (TextView) view.findViewById(R.id.gba_path_text);

        firstPathRow = (RelativeLayout) view.findViewById(R.id.fc_path_row);
        secondPathRow = (RelativeLayout) view.findViewById(R.id.gba_path_row);
        thirdPathRow = (RelativeLayout) view.findViewById(R.id.advanced_row);

        firstCheckBox = (CheckBox) view.findViewById(R.id.switch_sound);
        secondCheckBox = (CheckBox) view.findViewById(R.id.switch_vibrate);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        ((CommonActivity) getActivity()).updateTitle(getResources().getString(R.string.setting_title));

        // The text views show the AppConfig values as they are at this moment; nothing here
        // reloads them if those fields change later.
        firstPathText.setText(AppConfig.fcPath);
        secondPathText.setText(AppConfig.gbaPath);

        firstCheckBox.setChecked(AppConfig.soundOn);
        secondCheckBox.setChecked(AppConfig.vibrateOn);
    }

}
