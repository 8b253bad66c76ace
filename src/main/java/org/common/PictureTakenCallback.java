/*
 * Turns a captured bitmap into the editor's input. It draws the overlay onto the bitmap, crops it
 * and publishes it through StickerFragment's static field before raising the edit event.
 */
package org.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.OptionBar;

/**
 * The camera's picture, with the preview's sticker drawn in and cut to the ratio, becomes the photo
 * to edit; the host then hears DRAWPHOTE.
 * The bottom bar stays disabled until the editor closes.
 */
public class PictureTakenCallback {
    private CameraFragment mFragment;
    private int mRatio;

    public PictureTakenCallback(CameraFragment fragment, int ratio) {
        mFragment = fragment;
        mRatio = ratio;
    }

    public void onPictureTaken(Bitmap bitmap) {
        // The sticker shown on the preview goes into the picture, scaled from the preview to it.
        Canvas canvas = new Canvas(bitmap);
        // Per-axis scale from overlay to picture; for example, a 1080x1440 overlay on a 3000x4000
        // picture scales by about 2.78 on both axes. The bitmap must be mutable for Canvas to draw
        // on it.
        canvas.scale((float) bitmap.getWidth() / mFragment.overlayView.getWidth(), (float) bitmap.getHeight() / mFragment.overlayView.getHeight());
        mFragment.overlayView.draw(canvas);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (mRatio == OptionBar.RATIO_1_1) {
            height = Math.min(height, width);
        } else if (mRatio == OptionBar.RATIO_3_4) {
            height = Math.min(height, width * 4 / 3);
        }
        // The crop keeps the full width and centres the cut vertically. For 1080x1920, RATIO_1_1
        // gives height 1080 from y 420, and RATIO_3_4 gives height 1440 from y 240. Any other
        // ratio keeps the whole picture.
        StickerFragment.stickerBitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - height) / 2, width, height);
        mFragment.shooting = false;
        mFragment.setBottomBarEnabled(false);
        mFragment.getProxy().onEditEvent(EditEvent.DRAWPHOTE);
    }
}
