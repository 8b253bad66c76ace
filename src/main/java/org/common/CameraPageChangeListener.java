/*
 * Reacts to pager page changes by resuming or stopping the camera fragment's preview, which it
 * finds through the activity's adapter.
 */
package org.common;

import android.support.v4.view.ViewPager;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;

/**
 * Stops the camera preview while the store page is shown and restarts it on the camera page.
 */
public class CameraPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private CameraActivity mActivity;

    public CameraPageChangeListener(CameraActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 holds the camera; the adapter returns null until that page has been instantiated,
        // so nothing happens then.
        CameraFragment cameraFragment = (CameraFragment) mActivity.pagerAdapter.getFragment(0);
        if (cameraFragment == null) {
            return;
        }
        if (position == 0) {
            cameraFragment.mMagicCameraView.onResume();
        } else {
            cameraFragment.stopPreview();
        }
    }
}
