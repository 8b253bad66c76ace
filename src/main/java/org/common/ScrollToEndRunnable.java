/*
 * When run, calls fullScroll with FOCUS_RIGHT on the activity's mHsw, which jumps that horizontal
 * scroll view to its right edge.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * Scrolls the picks strip to its last photo.
 */
public class ScrollToEndRunnable implements Runnable {

    private final PhotoSelectActivity mActivity;

    public ScrollToEndRunnable(PhotoSelectActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        mActivity.mHsw.fullScroll(View.FOCUS_RIGHT);
    }
}
