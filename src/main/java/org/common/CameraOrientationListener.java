/*
 * Writes each known sensor orientation into the camera fragment's rotation field.
 */
package org.common;

import android.content.Context;
import android.view.OrientationEventListener;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Keeps the camera screen's rotation at the device orientation rounded to 0, 90, 180 or 270.
 */
public class CameraOrientationListener extends OrientationEventListener {
    private CameraFragment mFragment;

    public CameraOrientationListener(CameraFragment fragment, Context context, int rate) {
        super(context, rate);
        mFragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN) {
            // Adding 45 before dividing rounds to the nearest quarter: 130 gives 175/90=1, so 90;
            // 350 gives 4*90=360, which % 360 makes 0.
            mFragment.rotation = (orientation + 45) / 90 * 90 % 360;
        }
    }
}
