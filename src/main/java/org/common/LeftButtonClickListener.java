/*
 * Moves the host CameraActivity's pager to page 1, the store; the page change listener then stops
 * the camera preview.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;

/**
 * Opens the store page.
 */
public class LeftButtonClickListener implements View.OnClickListener {
    private CameraFragment mFragment;

    public LeftButtonClickListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((CameraActivity) mFragment.getActivity()).getViewPager().setCurrentItem(1);
    }
}
