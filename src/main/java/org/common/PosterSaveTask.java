/*
 * Save step of SimplePosterActivity, sharing its state through static accessors. An optional view
 * capture replaces the poster bitmap, a name based on the current time is written, and the
 * broadcast tells PosterActionReceiver to continue.
 */
package org.common;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.activity.SimplePosterActivity;

/**
 * Runs off the UI thread: captures the poster view (a collage comes as the poster bitmap
 * already), writes it as AppConstants.SAVE_PATH/<name>.jpg and sends the "action" broadcast. With
 * nothing drawn it writes nothing and the saved name is null.
 */
public class PosterSaveTask implements Runnable {
    private SimplePosterActivity mActivity;

    public PosterSaveTask(SimplePosterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        View view = SimplePosterActivity.getResultView(mActivity);
        if (view != null) {
            SimplePosterActivity.setPosterBitmap(mActivity, SimplePosterActivity.captureView(mActivity, view));
        }
        String name = null;
        if (SimplePosterActivity.getPosterBitmap(mActivity) != null) {
            name = "poster_" + System.currentTimeMillis();
            BitmapUtils.saveJpeg(SimplePosterActivity.getPosterBitmap(mActivity), name);
        }
        // Set before broadcasting, and set to null when nothing was saved, so the receiver never
        // sees an earlier save's name.
        SimplePosterActivity.setSavedPath(mActivity, name);
        mActivity.sendBroadcast(new Intent("action"));
    }
}
