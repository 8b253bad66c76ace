/*
 * Builds a 64 dp square thumbnail in code and lays a small red box with a white X over it. Callers
 * fill the image and attach a delete listener through the two getters.
 */
package org.common;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One pick in the strip: its photo with a delete button in the top right corner.
 */
public class SelectedPhotoView extends RelativeLayout {

    private final ImageView mImageView;
    private final RelativeLayout mRlDelete;

    public SelectedPhotoView(Context context) {
        super(context);
        // Converting dp to pixels keeps the thumbnail the same physical size across screen
        // densities.
        int size = DisplayUtils.dpToPx(context, 64);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(size, size));
        mRlDelete = new RelativeLayout(context);
        mRlDelete.setBackgroundColor(Color.RED);
        TextView label = new TextView(context);
        label.setText("X");
        label.setTextColor(Color.WHITE);
        mRlDelete.addView(label);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        // It is added after the image so it draws on top. With no vertical rule it sits at the top
        // of the layout.
        addView(mRlDelete, params);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public RelativeLayout getRlDelete() {
        return mRlDelete;
    }
}
