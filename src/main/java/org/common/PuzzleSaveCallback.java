/*
 * Hands a rendered collage to SimplePosterActivity.setPosterBitmap, then starts a new thread
 * running PosterSaveTask for the activity.
 */
package org.common;

import android.graphics.Bitmap;

import com.drarerix.camera.activity.SimplePosterActivity;

/**
 * Saves the rendered collage the way a poster is saved.
 */
public class PuzzleSaveCallback implements PuzzTemplate {
    private SimplePosterActivity mActivity;

    public PuzzleSaveCallback(SimplePosterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onTemplateReady(Bitmap bitmap) {
        // The bitmap is stored before the thread starts, so the save task can find it.
        SimplePosterActivity.setPosterBitmap(mActivity, bitmap);
        new Thread(new PosterSaveTask(mActivity)).start();
    }
}
