/*
 * On a tap, copies the activity's selected paths and opens SimplePosterActivity with them. The
 * poster id decides which start method is used.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.util.ArrayList;

/**
 * Opens the poster screen with the collage picks, with the poster id when one came along.
 */
public class StartClickListener implements View.OnClickListener {

    private final PhotoSelectActivity mActivity;

    public StartClickListener(PhotoSelectActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> photos = new ArrayList<>(mActivity.getSelectedPathList());
        // Nothing opens when there are no picks, or when the source is not from_collage in any
        // letter case. The literal comes first, so a null source just fails the test.
        if (photos.isEmpty() || !"from_collage".equalsIgnoreCase(PhotoSelectActivity.getFromSource(mActivity))) {
            return;
        }
        int posterId = PhotoSelectActivity.getPosterId(mActivity);
        // A poster id of 0 counts as none and opens the plain poster screen.
        if (posterId != 0) {
            SimplePosterActivity.startWithPosterId(mActivity, photos, posterId);
        } else {
            SimplePosterActivity.start(mActivity, photos);
        }
    }
}
