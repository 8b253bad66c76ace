/*
 * A Runnable that finishes the camera activity when it is run; whoever holds it decides when that
 * happens.
 */
package org.common;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraExitListener implements Runnable {
    private CameraActivity mActivity;

    public CameraExitListener(CameraActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        mActivity.finish();
    }
}
