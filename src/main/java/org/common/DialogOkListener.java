/*
 * Positive button of the camera fragment's dialog, which requests the camera permission through
 * the fragment so the answer comes back to it.
 */
package org.common;

import android.Manifest;
import android.content.DialogInterface;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Asks for the camera permission; the camera opens when the screen resumes with it.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    private CameraFragment mFragment;

    public DialogOkListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer arrives in the fragment's onRequestPermissionsResult with this request code.
        mFragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, CameraFragment.REQUEST_RECORD_AUDIO_AND_CAMERA);
    }
}
