/*
 * Reads the tapped entry from the adapter as a File. A null entry starts the sticker store for a
 * result with request code 9527. Any other entry is decoded from its path and set on the
 * fragment's overlay with the fragment's current rotation, and the overlay is then redrawn.
 */
package org.common;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.fragment.CameraFragment;

import java.io.File;

/**
 * A sticker of the strip shows on the preview; "more" (no sticker) opens the sticker store, whose
 * result (9527) refreshes the strip.
 */
public class BottomBarItemClickListener implements AdapterView.OnItemClickListener {
    private CameraFragment mFragment;

    public BottomBarItemClickListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File sticker = (File) parent.getItemAtPosition(position);
        if (sticker == null) {
            StoreStickersListActivity.startForResult(mFragment.getActivity(), 9527);
        } else {
            mFragment.overlayView.setSticker(BitmapFactory.decodeFile(sticker.getPath()), mFragment.rotation);
            mFragment.overlayView.refresh();
        }
    }
}
