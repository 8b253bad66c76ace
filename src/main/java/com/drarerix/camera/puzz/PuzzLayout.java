/*
 * Keeps pieces in model coordinates (mSize, 800x800 by default) and scales by view width over
 * mSize.x for both drawing and hit testing, so on-screen drawing and full-size export share
 * drawPuzz. setPieces clears the selection; a tap sets mSelectedIndex, which replaceBitmap then
 * uses. setTemplate renders the same content at model size for export.
 */
package com.drarerix.camera.puzz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.PuzzPiece;
import org.common.PuzzTemplate;

/**
 * Draws the collage pieces scaled to its width. A tap selects a piece and shows the reselect
 * button on it; the border is drawn in the background colour over the piece outlines.
 */
public class PuzzLayout extends FrameLayout {
    private List<PuzzPiece> mPieces = new ArrayList<>();
    /**
     * Model space size; it must match the coordinates the pieces use, since the scale and the
     * exported bitmap derive from it.
     */
    private Point mSize = new Point(800, 800);
    /**
     * Border in model units: drawPuzz strokes 2*mBorder wide, centred on each outline, so each
     * piece loses mBorder on every edge and two touching pieces are split by 2*mBorder.
     */
    private int mBorder;
    private int mBgColor = Color.WHITE;
    /**
     * -1 means no piece is selected; replaceBitmap does nothing then.
     */
    private int mSelectedIndex = -1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private TextView mReselectButton;

    public PuzzLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the collage would never be drawn.
        setWillNotDraw(false);
        mReselectButton = new TextView(context);
        mReselectButton.setText(R.string.poster_reselect);
        mReselectButton.setBackgroundColor(0xFFE53935);
        mReselectButton.setTextColor(Color.WHITE);
        mReselectButton.setVisibility(View.GONE);
        // TOP|LEFT anchors the button at the origin, so its translation places its top-left corner
        // directly.
        addView(mReselectButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    public void setPieces(List<PuzzPiece> pieces, Point size) {
        // The list is kept, not copied, and mSelectedIndex indexes into it.
        mPieces = pieces;
        mSize = size;
        // An old index would point into the previous list, so the selection and the button are
        // cleared.
        mSelectedIndex = -1;
        mReselectButton.setVisibility(View.GONE);
        invalidate();
    }

    public void setBorder(int border) {
        mBorder = border;
        invalidate();
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnReselectButtonClickListener(OnClickListener listener) {
        mReselectButton.setOnClickListener(listener);
    }

    public void replaceBitmap(Bitmap bitmap) {
        if (mSelectedIndex != -1) {
            mPieces.get(mSelectedIndex).setBitmap(bitmap);
            invalidate();
        }
    }

    /**
     * Renders the collage at its full size and hands the bitmap to the template.
     */
    public void setTemplate(PuzzTemplate template) {
        // Sized by mSize rather than the view and drawn without scaling, so the export has model
        // resolution, e.g. 800x800 on any screen.
        Bitmap bitmap = Bitmap.createBitmap(mSize.x, mSize.y, Bitmap.Config.ARGB_8888);
        drawPuzz(new Canvas(bitmap));
        template.onTemplateReady(bitmap);
    }

    private void drawPuzz(Canvas canvas) {
        // The background goes first, so the gaps between pieces and the border strokes share one
        // colour.
        canvas.drawColor(mBgColor);
        for (PuzzPiece piece : mPieces) {
            piece.draw(canvas, mPaint);
        }
        if (mBorder == 0) {
            return;
        }
        // The border pass runs after all pieces, so each stroke also covers the neighbouring
        // piece's edge.
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(mBorder * 2);
        border.setColor(mBgColor);
        for (PuzzPiece piece : mPieces) {
            canvas.drawPath(piece.getOutline(), border);
        }
    }

    private float getScale() {
        // Uses the x size for both axes, which matches the square view when mSize is square; e.g.
        // a 1080 px wide view over 800 gives 1.35.
        return (float) getWidth() / mSize.x;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller of the offered sizes and forces a square, e.g. 1080x1600 becomes
        // 1080x1080.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save/restore keeps the scale from reaching the children drawn after onDraw, such as the
        // reselect button.
        canvas.save();
        canvas.scale(getScale(), getScale());
        drawPuzz(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is handled; returning true below keeps the gesture, so ACTION_UP
        // arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts to model space, e.g. a tap at (540, 270) with scale 1.35 becomes (400,
            // 200).
            float x = event.getX() / getScale();
            float y = event.getY() / getScale();
            // There is no break, so where bounds overlap the last matching piece wins; a tap on no
            // piece keeps the old selection.
            for (int i = 0; i < mPieces.size(); i++) {
                if (mPieces.get(i).getBounds().contains(x, y)) {
                    mSelectedIndex = i;
                    // Back to view pixels: a bounds centre of (400, 200) at scale 1.35 puts the
                    // button's corner at (540, 270).
                    mReselectButton.setTranslationX(mPieces.get(i).getBounds().centerX() * getScale());
                    mReselectButton.setTranslationY(mPieces.get(i).getBounds().centerY() * getScale());
                    mReselectButton.setVisibility(View.VISIBLE);
                }
            }
        }
        return true;
    }
}
