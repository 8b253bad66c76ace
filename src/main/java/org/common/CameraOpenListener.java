/*
 * When opening the camera fails, the camera fragment shows its dialog instead.
 */
package org.common;

import com.drarerix.camera.fragment.CameraFragment;

public class CameraOpenListener {
    private CameraFragment mFragment;

    public CameraOpenListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    public void onOpenFailed() {
        mFragment.showDialog();
    }
}
