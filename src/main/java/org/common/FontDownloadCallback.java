/*
 * DownloadCallback for one font task: progress goes straight to the bar, while success and failure
 * both recompute the state with updateDownloadState.
 */
package org.common;

import android.util.Log;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

/**
 * Shows the download's progress on the font detail's bar; success shows FINISH, failure the
 * download button again.
 */
public class FontDownloadCallback implements DownloadCallback {
    private StoreFontDetailActivity mActivity;
    private DownloadTask mTask;

    public FontDownloadCallback(StoreFontDetailActivity activity, DownloadTask task) {
        mActivity = activity;
        mTask = task;
    }

    @Override
    public void onProgress(String key, int percent) {
        mActivity.mDownLoadBottomProgress.setProgress(percent);
    }

    @Override
    public void onSuccess(String key) {
        StoreFontDetailActivity.updateDownloadState(mActivity);
    }

    @Override
    public void onFailure(String key, String message) {
        // Failure is logged with the task's name under the tag "download" before the bar is
        // recomputed.
        Log.e("download", mTask.getName() + ": " + message);
        StoreFontDetailActivity.updateDownloadState(mActivity);
    }
}
