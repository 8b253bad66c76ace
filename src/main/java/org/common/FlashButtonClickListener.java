/*
 * Reads the camera view's current flash mode, sets the next one, then asks the fragment to refresh
 * the icon.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;
import com.seu.magicfilter.widget.MagicCameraView;

/**
 * Cycles the flash mode off, on, auto, off and shows its icon.
 */
public class FlashButtonClickListener implements View.OnClickListener {
    private CameraFragment mFragment;

    public FlashButtonClickListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MagicCameraView cameraView = mFragment.mMagicCameraView;
        int mode = cameraView.getFlashMode();
        if (mode == MagicCameraView.FLASH_MODE_OFF) {
            cameraView.setFlashMode(MagicCameraView.FLASH_MODE_ON);
        } else if (mode == MagicCameraView.FLASH_MODE_ON) {
            cameraView.setFlashMode(MagicCameraView.FLASH_MODE_AUTO);
        } else {
            cameraView.setFlashMode(MagicCameraView.FLASH_MODE_OFF);
        }
        mFragment.updateFlashIcon();
    }
}
