/*
 * Opens the photo select screen from the camera fragment's host activity, passing "from_edit" as
 * its start source.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.CameraFragment;

/**
 * The gallery button: picks a photo to edit.
 */
public class ExtraButtonClickListener implements View.OnClickListener {
    private CameraFragment mFragment;

    public ExtraButtonClickListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PhotoSelectActivity.start(mFragment.getActivity(), "from_edit");
    }
}
