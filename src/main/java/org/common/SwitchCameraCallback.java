/*
 * Keeps one CameraFragment and, when told the camera has switched, passes it to
 * CameraFragment.resetState.
 */
package org.common;

import com.drarerix.camera.fragment.CameraFragment;

public class SwitchCameraCallback {
    private CameraFragment mFragment;

    public SwitchCameraCallback(CameraFragment fragment) {
        mFragment = fragment;
    }

    public void onSwitched() {
        CameraFragment.resetState(mFragment);
    }
}
