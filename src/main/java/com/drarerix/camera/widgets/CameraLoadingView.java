/*
 * Visibility is the only state; showLoading and hideLoading just switch it, so repeated calls
 * change nothing further.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinner shown while a photo is being processed; hidden until showLoading.
 */
public class CameraLoadingView extends ProgressBar {

    public CameraLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GONE also frees the view's layout space while it is hidden.
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }
}
