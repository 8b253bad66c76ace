/*
 * On a tap, reads the checked ratio index from the option bar of the camera bottom bar and passes
 * it to the fragment's takePicture. The ratio used is whatever is checked when the button is
 * pressed.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The shutter: takes a picture in the option bar's ratio.
 */
public class ActionButtonClickListener implements View.OnClickListener {
    private CameraFragment mFragment;

    public ActionButtonClickListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.takePicture(mFragment.mCameraBottomBar.optionBar.getRatio());
    }
}
