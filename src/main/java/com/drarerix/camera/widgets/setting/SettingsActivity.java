/*
 * Shows the settings layout and closes the screen when the view with id gg is tapped. That is the
 * only click it handles, so every click routed here finishes the activity.
 */
package com.drarerix.camera.widgets.setting;

import android.os.Bundle;
import android.view.View;

import com.drarerix.spe.camera.R;

import org.common.BaseActivity;

/**
 * The settings screen: its layout and a back button.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        findViewById(R.id.gg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
