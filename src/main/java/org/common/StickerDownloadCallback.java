/*
 * Receives download progress, success and failure for one sticker package. The key argument is
 * ignored throughout, so every event is applied to the stored activity.
 */
package org.common;

import android.util.Log;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * Shows the download's progress on the detail's bar; success shows FINISH, failure the download
 * button again.
 */
public class StickerDownloadCallback implements DownloadCallback {
    private StoreStickersDetailActivity mActivity;
    private DownloadTask mTask;

    public StickerDownloadCallback(StoreStickersDetailActivity activity, DownloadTask task) {
        mActivity = activity;
        mTask = task;
    }

    @Override
    public void onProgress(String key, int percent) {
        mActivity.progressBarView.setProgress(percent);
    }

    @Override
    public void onSuccess(String key) {
        StoreStickersDetailActivity.refreshDownloadState(mActivity);
    }

    /**
     * Both outcomes end in refreshDownloadState. Failure first logs the task's name and the
     * message under tag download.
     */
    @Override
    public void onFailure(String key, String message) {
        Log.e("download", mTask.getName() + ": " + message);
        StoreStickersDetailActivity.refreshDownloadState(mActivity);
    }
}
