/*
 * Each tap builds a new Share and calls shareMorePlatform with the stored activity, so nothing
 * carries over between taps.
 */
package org.common;

import android.app.Activity;
import android.view.View;

import com.drarerix.camera.beans.Share;

/**
 * Shares the app through the platforms' chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    private Activity mActivity;

    public ShareClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        new Share().shareMorePlatform(mActivity);
    }
}
