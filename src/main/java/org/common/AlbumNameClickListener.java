/*
 * Switches the activity to the album_type fragment with the source reported by
 * PhotoSelectActivity.getFromSource and no arguments. It then runs animateChange(0, 180), the
 * reverse of the pair used when an album is opened.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * Opens the album list and turns the arrow.
 */
public class AlbumNameClickListener implements View.OnClickListener {

    private final PhotoSelectActivity mActivity;

    public AlbumNameClickListener(PhotoSelectActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.switchFragment("album_type", PhotoSelectActivity.getFromSource(mActivity), null);
        mActivity.animateChange(0, 180);
    }
}
