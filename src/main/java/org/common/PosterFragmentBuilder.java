/*
 * Creates a PosterFragment and assigns the picked photo paths to its public field; the list is
 * shared, not copied or bundled.
 */
package org.common;

import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;

public class PosterFragmentBuilder {
    private ArrayList<String> mPhotos;

    public PosterFragmentBuilder(ArrayList<String> photos) {
        mPhotos = photos;
    }

    public PosterFragment build() {
        PosterFragment fragment = new PosterFragment();
        fragment.selectedPhotos = mPhotos;
        return fragment;
    }
}
