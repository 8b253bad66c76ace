/*
 * Handles taps on the sticker detail's progress bar, choosing the action by the bar's current
 * status; taps while DOWNLOADING do nothing.
 */
package org.common;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * NOT_START downloads the shown sticker package; FINISH returns to the camera with its stickers
 * refreshed (status 14).
 */
public class DownloadProgressClickListener implements OnClickProgressBarListener {
    private StoreStickersDetailActivity mActivity;

    public DownloadProgressClickListener(StoreStickersDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClickProgressBar(DownloadStatus status) {
        if (status == DownloadStatus.NOT_START) {
            // The bar leaves NOT_START before the download is requested.
            mActivity.progressBarView.setStatus(DownloadStatus.DOWNLOADING);
            mActivity.downloadSticker(StoreStickersDetailActivity.getStickerId(mActivity));
        } else if (status == DownloadStatus.FINISH) {
            CameraActivity.startWithStatus(mActivity, 14);
        }
    }
}
