/*
 * Once the camera is prepared, asks the camera fragment to refresh its flash icon.
 */
package org.common;

import com.drarerix.camera.fragment.CameraFragment;

public class CameraPrepareListener {
    private CameraFragment mFragment;

    public CameraPrepareListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    public void onPrepared() {
        mFragment.updateFlashIcon();
    }
}
