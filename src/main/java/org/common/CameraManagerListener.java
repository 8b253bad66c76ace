/*
 * When the camera goes still, asks the camera fragment to refocus on the preview's centre.
 */
package org.common;

import com.drarerix.camera.fragment.CameraFragment;

public class CameraManagerListener {
    private CameraFragment mFragment;

    public CameraManagerListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    public void onStill() {
        mFragment.focusCenter();
    }
}
