/*
 * Lays out a collage template at a given scale. showTemplate clears the previous poster, sizes
 * this layout to the scaled template and places one centre-cropped ImageItem per frame, using the
 * scaled frame origin as its margins. Decoded photos are cached by path in repository, which all
 * items share and which is kept across templates. Tapping an item calls select, which moves the
 * reselect and done buttons onto it; the done button's click removes both and clears the
 * selection. onMeasure forces the stored template size, so a poster has a real size only after
 * showTemplate.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.common.BitmapUtils;
import org.common.PosterListener;
import org.common.PuzzInfo;

/**
 * Shows a poster template scaled to fit: its background and one photo per frame. A tapped photo
 * is selected and gets the reselect (ctrlView) and done (removeControlView) buttons.
 */
public class MyComplexLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Items are kept in frame order, so index i matches info.frames and photos at the same index.
     */
    public List<ImageItem> imageItems = new ArrayList<>();
    // Decoded photos by path
    public Map<String, Bitmap> repository = new HashMap<>();
    /**
     * Null when nothing is selected; select sets it, and showTemplate and the done button clear
     * it.
     */
    public ImageItem selectedPiece;
    /**
     * Its click handler comes from setOnReselectButtonClickListener; this class only positions it.
     */
    public View ctrlView;
    public View removeControlView;
    // The shown template's size; 0 while none is shown
    private int mWidth;
    private int mHeight;

    public MyComplexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both buttons are created once and re-added on each selection, so their listeners survive
        // across templates.
        ctrlView = createButton(R.string.poster_reselect, 0xFFE53935);
        removeControlView = createButton(R.string.poster_done, 0xFF1E88E5);
        removeControlView.setOnClickListener(this);
    }

    private TextView createButton(int text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        return button;
    }

    public void setPosterFragment(PosterFragment fragment) {
        fragment.setListener(new PosterListener(this));
    }

    public void setOnReselectButtonClickListener(OnClickListener listener) {
        ctrlView.setOnClickListener(listener);
    }

    public void showTemplate(PuzzInfo info, float scale, List<String> photos) {
        // removeAllViews also detaches the two buttons, so a selection from the previous template
        // leaves nothing behind.
        removeAllViews();
        imageItems.clear();
        selectedPiece = null;
        // Color.parseColor throws IllegalArgumentException when info.background is not a colour
        // string it can parse.
        setBackgroundColor(Color.parseColor(info.background));
        // The chained assignment both sets the layout params width and records it for onMeasure;
        // an 800-wide template at scale 0.5 gives 400. The view must already have layout params,
        // or this throws.
        mWidth = getLayoutParams().width = (int) (info.width * scale);
        mHeight = getLayoutParams().height = (int) (info.height * scale);
        for (int i = 0; i < info.frames.size(); i++) {
            Rect frame = info.frames.get(i);
            // Each frame keeps its place relative to the template: a 300x300 frame at (100, 200)
            // with scale 0.5 becomes a 150x150 child at margins (50, 100).
            LayoutParams params = new LayoutParams((int) (frame.width() * scale), (int) (frame.height() * scale));
            params.leftMargin = (int) (frame.left * scale);
            params.topMargin = (int) (frame.top * scale);
            ImageItem item = new ImageItem(this);
            // photos must hold at least as many paths as there are frames, or get(i) throws.
            addView(item, params);
            item.setUri(photos.get(i));
            imageItems.add(item);
        }
        // Needed because the layout params were changed in place rather than through
        // setLayoutParams.
        requestLayout();
    }

    /**
     * Always the template's full size, also when measured UNSPECIFIED for the saved poster.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored; before any template is shown both sizes are 0, so the
        // layout measures 0x0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    // Selects the tapped photo and puts the two buttons on it
    private void select(ImageItem item) {
        selectedPiece = item;
        // Removing first keeps the buttons from being added twice, which would throw because a
        // view can have only one parent; removing a view that is not present does nothing.
        removeView(ctrlView);
        removeView(removeControlView);
        LayoutParams params = (LayoutParams) item.getLayoutParams();
        addView(ctrlView, newButtonParams(params.leftMargin, params.topMargin));
        // The done button sits half the item's height below the item's top: for a 150-high item at
        // topMargin 100 it goes at 175.
        addView(removeControlView, newButtonParams(params.leftMargin, params.topMargin + params.height / 2));
    }

    private LayoutParams newButtonParams(int left, int top) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    @Override
    public void onClick(View v) {
        // Only the done button has this listener, so a tap hides both buttons and clears the
        // selection but leaves the photos as they are.
        removeView(ctrlView);
        removeView(removeControlView);
        selectedPiece = null;
    }

    /**
     * One photo of the poster, centre-cropped to its frame.
     */
    public static class ImageItem extends ImageView implements View.OnClickListener {
        private MyComplexLayout mLayout;

        public ImageItem(MyComplexLayout layout) {
            super(layout.getContext());
            mLayout = layout;
            setScaleType(ScaleType.CENTER_CROP);
            setOnClickListener(this);
        }

        /**
         * Looks the path up in the shared repository first, so a photo used by several frames or
         * templates is decoded once, at most 1024 pixels on its longer side, and then reused.
         */
        public void setUri(String path) {
            Bitmap bitmap = mLayout.repository.get(path);
            if (bitmap == null) {
                bitmap = BitmapUtils.decodeFile(path, 1024);
                mLayout.repository.put(path, bitmap);
            }
            setImageBitmap(bitmap);
        }

        @Override
        public void onClick(View v) {
            // Routes the tap to the parent, so only one item holds the buttons at a time.
            mLayout.select(this);
        }
    }
}
