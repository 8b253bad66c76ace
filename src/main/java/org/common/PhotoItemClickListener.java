/*
 * Handles a grid tap in one of two ways, checking the host activity first.
 */
package org.common;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

/**
 * A tapped photo goes back as the "photo" result when the host picks for a result, else to the
 * fragment's PhotosListener.
 */
public class PhotoItemClickListener {

    private final PhonePhotosFragment mFragment;

    public PhotoItemClickListener(PhonePhotosFragment fragment) {
        mFragment = fragment;
    }

    public void onPhotoItemClick(PhonePhotoItem item) {
        PhotoSelectActivity activity = PhonePhotosFragment.getHostActivity(mFragment);
        // Result mode wins: the path goes back under "photo", the activity finishes, and the
        // listener is never called. A null host skips this branch.
        if (activity != null && activity.forResult) {
            Intent data = new Intent();
            data.putExtra("photo", item.mPhotouri);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            return;
        }
        PhotosListener listener = PhonePhotosFragment.getListener(mFragment);
        // With no listener set, the tap is dropped.
        if (listener != null) {
            listener.onPhotoClick(item.mPhotouri);
        }
    }
}
