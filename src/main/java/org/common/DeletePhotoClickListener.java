/*
 * Bound to one selected-photo view and its path, a click undoes that selection in the photo select
 * activity.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * Removes one pick from the strip and the picks; the grid, the count and Start follow.
 */
public class DeletePhotoClickListener implements View.OnClickListener {

    private final PhotoSelectActivity mActivity;
    private final SelectedPhotoView mPhotoView;
    private final String mPath;

    public DeletePhotoClickListener(PhotoSelectActivity activity, SelectedPhotoView photoView, String path) {
        mActivity = activity;
        mPhotoView = photoView;
        mPath = path;
    }

    @Override
    public void onClick(View v) {
        // The path and the view go first, so onSelectionChanged runs on the already updated
        // selection.
        mActivity.getSelectedPathList().remove(mPath);
        mActivity.mLlSelectPhotos.removeView(mPhotoView);
        mActivity.onSelectionChanged();
    }
}
