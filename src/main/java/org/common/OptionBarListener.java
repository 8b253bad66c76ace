/*
 * Ratio radio-group listener holding the camera fragment. Every check change, whatever its id,
 * collapses the fragment's bottom-bar panels.
 */
package org.common;

import android.widget.RadioGroup;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A ratio picked in the option bar closes the bottom bar's panels.
 */
public class OptionBarListener implements RadioGroup.OnCheckedChangeListener {
    private CameraFragment mFragment;

    public OptionBarListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mFragment.mCameraBottomBar.collapsePanels();
    }
}
