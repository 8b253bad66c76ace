/*
 * Only sets the store layout and runs Butter Knife binding on the activity.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.drarerix.spe.camera.R;

import org.common.BaseActivity;

public class StoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.an);
        ButterKnife.bind(this);
    }
}
