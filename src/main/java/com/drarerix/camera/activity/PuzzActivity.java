/*
 * Shows layout b0 and adds no behaviour of its own beyond BaseActivity.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import com.drarerix.spe.camera.R;

import org.common.BaseActivity;

public class PuzzActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b0);
    }
}
