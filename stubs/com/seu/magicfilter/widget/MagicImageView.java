package com.seu.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.common.ImageScaleType;

/**
 * Stand-in for the GPU filter library's image view: shows a bitmap with a filter (a ColorMatrix,
 * see FilterFactory) applied to its pixels; getBitmap returns those filtered pixels.
 */
public class MagicImageView extends ImageView {
    private Bitmap mSource;
    private Bitmap mBitmap;
    private ColorMatrix mFilter = new ColorMatrix();

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap, ImageScaleType scaleType) {
        mSource = bitmap;
        setScaleType(ScaleType.valueOf(scaleType.name()));
        render();
    }

    public void setFilter(ColorMatrix filter) {
        mFilter = filter;
        render();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    private void render() {
        mBitmap = null;
        if (mSource != null) {
            mBitmap = Bitmap.createBitmap(mSource.getWidth(), mSource.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(mFilter));
            new Canvas(mBitmap).drawBitmap(mSource, 0, 0, paint);
        }
        setImageBitmap(mBitmap);
    }
}
