/*
 * The editor's top back button, sending TOPBACK to the camera activity's onEditEvent, which
 * decides what back means.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class EditBackClickListener implements View.OnClickListener {
    private CameraActivity mActivity;

    public EditBackClickListener(CameraActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.onEditEvent(EditEvent.TOPBACK);
    }
}
