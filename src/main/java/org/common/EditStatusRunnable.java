/*
 * Posted with a status value, it acts only for status 14 when run.
 */
package org.common;

import com.drarerix.camera.activity.PhotoEditActivity;

/**
 * Applies the "status" extra to PhotoEditActivity's editor: 14 (stickers downloaded) refreshes the
 * stickers and shows the sticker function.
 */
public class EditStatusRunnable implements Runnable {
    private PhotoEditActivity mActivity;
    private int mStatus;

    public EditStatusRunnable(PhotoEditActivity activity, int status, boolean changeLastFragment) {
        mActivity = activity;
        mStatus = status;
    }

    @Override
    public void run() {
        if (mStatus == 14) {
            // The flag is set before the call, so it is already true while refreshStickers runs.
            mActivity.editPictureView.needRefresh = true;
            mActivity.editPictureView.refreshStickers();
        }
    }
}
