/*
 * Holds one rect and applies it to both the camera view and the focus view when run, so the
 * indicator marks the area that was focused.
 */
package org.common;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Focuses the camera on the area and shows it in the focus view.
 */
public class FocusRunnable implements Runnable {
    private CameraFragment mFragment;
    private Rect mRect;

    public FocusRunnable(CameraFragment fragment, Rect rect) {
        mFragment = fragment;
        mRect = rect;
    }

    @Override
    public void run() {
        mFragment.mMagicCameraView.focus(mRect);
        mFragment.mFocusView.showFocus(mRect);
    }
}
