/*
 * Runs four steps in order: tells the fragment's proxy to show the edit fragment, hides the host's
 * loading view, clears the overlay's sticker at the fragment's rotation, then refreshes the
 * overlay.
 */
package org.common;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;

/**
 * The photo is ready: the host opens the editor on it, the loading view and the preview's
 * overlay are cleared.
 */
public class StickerUpdateRunnable implements Runnable {
    private CameraFragment mFragment;

    public StickerUpdateRunnable(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        // The host is cast to CameraActivity to reach its loading view, so this only works inside
        // that activity.
        mFragment.getProxy().onEditEvent(EditEvent.SHOWEDITFRAGMENT);
        ((CameraActivity) mFragment.getActivity()).cameraLoadingView.hideLoading();
        mFragment.overlayView.setSticker(null, mFragment.rotation);
        mFragment.overlayView.refresh();
    }
}
