/*
 * A collage piece: the constructor joins the points into one closed outline and records its exact
 * bounding box, and draw later fills that box with the middle of the bitmap. getOutline and
 * getBounds return the live Path and RectF fields, so changing them changes this piece.
 */
package org.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * One collage piece: a photo cropped to fill a polygon of the 800x800 space. The photo's path
 * is not needed for drawing.
 */
public class PuzzPiece {
    private Bitmap mBitmap;
    private Path mOutline = new Path();
    private RectF mBounds = new RectF();

    public PuzzPiece(Bitmap bitmap, List<Point> points, String path) {
        mBitmap = bitmap;
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i == 0) {
                mOutline.moveTo(point.x, point.y);
            } else {
                mOutline.lineTo(point.x, point.y);
            }
        }
        mOutline.close();
        mOutline.computeBounds(mBounds, true);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Path getOutline() {
        return mOutline;
    }

    public RectF getBounds() {
        return mBounds;
    }

    // Draws the photo centre-cropped to the piece's bounds and clipped to its outline
    public void draw(Canvas canvas, Paint paint) {
        // The larger ratio makes the bitmap cover the box on both axes, and w by h is the box
        // measured in bitmap pixels, centred. For example, a 400x200 box over a 1000x1000 bitmap
        // gives scale 0.4, w 1000, h 500, left 0 and top 250, so rows 250 to 750 fill the box.
        float scale = Math.max(mBounds.width() / mBitmap.getWidth(), mBounds.height() / mBitmap.getHeight());
        int w = (int) (mBounds.width() / scale);
        int h = (int) (mBounds.height() / scale);
        int left = (mBitmap.getWidth() - w) / 2;
        int top = (mBitmap.getHeight() - h) / 2;
        // save and restore keep this piece's clip from reaching anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(mOutline);
        canvas.drawBitmap(mBitmap, new Rect(left, top, left + w, top + h), mBounds, paint);
        canvas.restore();
    }
}
