/*
 * Reports taps as focus areas and separately draws whatever rectangle showFocus last got, so the
 * host decides which square, if any, appears.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.common.DisplayUtils;
import org.common.FocusViewListener;

/**
 * Over the preview: a tap asks its listener to focus on a 75 dp square there; showFocus draws
 * the square being focused.
 */
public class FocusView extends View {
    private Paint mPaint = new Paint();
    private FocusViewListener mListener;
    private Rect mFocusRect;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
        mPaint.setColor(Color.WHITE);
    }

    public void setOnFocusChangeListener(FocusViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release reports; returning true below keeps the gesture, so ACTION_UP arrives
        // even when no listener is set.
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Example: if dpToPx gives 150 for 75, half is 75 and a tap at (300, 400) sends (225,
            // 325, 375, 475) in view pixels, not clipped to the view.
            int half = DisplayUtils.dpToPx(getContext(), 75) / 2;
            mListener.onFocus(new Rect(x - half, y - half, x + half, y + half));
        }
        return true;
    }

    public void showFocus(Rect rect) {
        // Null clears the square on the next draw.
        mFocusRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFocusRect != null) {
            canvas.drawRect(mFocusRect, mPaint);
        }
    }
}
