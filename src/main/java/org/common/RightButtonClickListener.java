/*
 * Each tap calls switchCamera on the fragment's mMagicCameraView directly. The listener keeps no
 * camera state of its own.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Switches between the back and the front camera.
 */
public class RightButtonClickListener implements View.OnClickListener {
    private CameraFragment mFragment;

    public RightButtonClickListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.mMagicCameraView.switchCamera();
    }
}
