/*
 * Receiver paired with PosterSaveTask: the task records the saved name, then broadcasts "action".
 * This receiver reads that name back, so it depends on the task setting it before sending.
 */
package org.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

/**
 * Gets the "action" broadcast of a finished save: hides the loading view and opens ShareActivity
 * on the saved photo, if one was saved.
 */
public class PosterActionReceiver extends BroadcastReceiver {
    private SimplePosterActivity mActivity;

    public PosterActionReceiver(SimplePosterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mActivity.mClvSimpleposter.hideLoading();
        // A null name means nothing was drawn, so only the loading view is hidden.
        if (SimplePosterActivity.getSavedPath(mActivity) != null) {
            ShareActivity.start(mActivity, SimplePosterActivity.getSavedPath(mActivity), mActivity.resultMode);
        }
    }
}
