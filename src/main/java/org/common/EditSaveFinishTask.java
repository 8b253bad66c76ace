/*
 * Posted as a Runnable, it hides the camera activity's loading view when it runs.
 */
package org.common;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class EditSaveFinishTask implements Runnable {
    private CameraActivity mActivity;

    public EditSaveFinishTask(CameraActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        mActivity.cameraLoadingView.hideLoading();
    }
}
