/*
 * Draws a single bitmap, the sticker, scaled uniformly to fit inside the view and centred, which
 * leaves empty bands along the axis with room to spare. setSticker only stores the bitmap and
 * rotation and does not redraw, so callers follow it with refresh, which invalidates the view. The
 * mode, convert flag and rotation are only stored here.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.common.OverlayMode;

/**
 * Over the preview: shows a sticker or the photo just taken, fitted to the view's middle.
 */
public class OverlayView extends View {
    private OverlayMode mMode;
    private boolean mCanConvert;
    private Bitmap mSticker;
    private int mRotation;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(OverlayMode mode) {
        mMode = mode;
    }

    public void setCanConvert(boolean canConvert) {
        mCanConvert = canConvert;
    }

    public void setSticker(Bitmap sticker, int rotation) {
        mSticker = sticker;
        mRotation = rotation;
    }

    public void refresh() {
        invalidate();
    }

    /**
     * The photo may have been recycled since (a new capture, or the editor left): then nothing
     * is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mSticker == null || mSticker.isRecycled()) {
            return;
        }
        // The smaller ratio keeps the whole bitmap visible: a 1000x500 sticker in a 400x400 view
        // gives min(0.4, 0.8) = 0.4, so it is drawn 400x200 at left 0, top 100.
        float scale = Math.min((float) getWidth() / mSticker.getWidth(), (float) getHeight() / mSticker.getHeight());
        int width = (int) (mSticker.getWidth() * scale);
        int height = (int) (mSticker.getHeight() * scale);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        // A null source rect takes the whole bitmap, and the null paint draws it with default
        // settings.
        canvas.drawBitmap(mSticker, null, new Rect(left, top, left + width, top + height), null);
    }
}
