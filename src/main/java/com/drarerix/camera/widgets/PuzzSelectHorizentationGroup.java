/*
 * Fills a horizontal scroll strip with square 48dp tiles: one per collage model for a photo count,
 * or one per COLORS entry when the view's tag is "bg". Each tile carries its index as a tag, and a
 * tap hands that index to the item click listener. setPhotoCount rebuilds the strip on every call,
 * and the listener must be set before any tile is tapped.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.common.BitmapUtils;
import org.common.DisplayUtils;
import org.common.PuzzConfigs;

/**
 * A strip of collage choices: the models for the photo count, or, with the tag "bg", the
 * background colours.
 */
public class PuzzSelectHorizentationGroup extends HorizontalScrollView implements View.OnClickListener {
    public static final int[] COLORS = new int[] { Color.WHITE, Color.BLACK, 0xFFE53935, 0xFF1E88E5, 0xFF43A047 };
    private LinearLayout mContainer;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PuzzSelectHorizentationGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        // A HorizontalScrollView holds only one direct child, so all tiles go into this container.
        addView(mContainer);
    }

    public void setPhotoCount(int count) {
        mContainer.removeAllViews();
        boolean bg = "bg".equals(getTag());
        // With the "bg" tag the count is ignored; otherwise the number of models comes from the
        // configuration named by toPuzzKey, for example "puzz_3" for three photos.
        int size = bg ? COLORS.length : PuzzConfigs.load(getContext(), BitmapUtils.toPuzzKey(count)).getPuzzConfig().size();
        int px = DisplayUtils.dpToPx(getContext(), 48);
        for (int i = 0; i < size; i++) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(bg ? COLORS[i] : Color.LTGRAY);
            item.setText(bg ? "" : "" + (i + 1));
            item.setTag(i);
            item.setOnClickListener(this);
            mContainer.addView(item, new LinearLayout.LayoutParams(px, px));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick((Integer) v.getTag());
    }
}
