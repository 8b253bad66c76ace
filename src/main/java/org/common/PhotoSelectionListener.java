/*
 * Bridges the selection-change callback to PhonePhotosFragment: each change hands the new path
 * list to refreshPhotos unchanged.
 */
package org.common;

import com.drarerix.camera.fragment.PhonePhotosFragment;

import java.util.List;

/**
 * Marks the picks in the photo grid when they change.
 */
public class PhotoSelectionListener implements OnPhotoSelectionChangedListener {

    private final PhonePhotosFragment mFragment;

    public PhotoSelectionListener(PhonePhotosFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onSelectionChanged(List<String> selectedPaths) {
        mFragment.refreshPhotos(selectedPaths);
    }
}
