package org.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.drarerix.camera.activity.SimplePosterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
            File dir = new File(AppConstants.SAVE_PATH);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
                SimplePosterActivity.getPosterBitmap(mActivity).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SimplePosterActivity.setSavedPath(mActivity, name);
        mActivity.sendBroadcast(new Intent("action"));
    }
}
