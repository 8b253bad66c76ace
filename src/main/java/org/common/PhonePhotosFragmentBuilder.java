/*
 * Builds a PhonePhotosFragment by assigning the title and the album to its public fields. Nothing
 * goes into an arguments Bundle, and the album object is shared, not copied.
 */
package org.common;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

public class PhonePhotosFragmentBuilder {

    private final String mTitle;
    private final PhoneAlbumItem mAlbum;

    public PhonePhotosFragmentBuilder(String title, PhoneAlbumItem album) {
        mTitle = title;
        mAlbum = album;
    }

    public PhonePhotosFragment build() {
        PhonePhotosFragment fragment = new PhonePhotosFragment();
        fragment.title = mTitle;
        fragment.album = mAlbum;
        return fragment;
    }
}
