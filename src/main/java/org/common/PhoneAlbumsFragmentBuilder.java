/*
 * Builds a PhoneAlbumsFragment by writing the album list and the title straight into its public
 * fields, not into an arguments Bundle. The list is passed by reference, so later changes to it
 * reach the fragment.
 */
package org.common;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

import java.util.ArrayList;

public class PhoneAlbumsFragmentBuilder {

    private final ArrayList<PhoneAlbumItem> mAlbums;
    private final String mTitle;

    public PhoneAlbumsFragmentBuilder(ArrayList<PhoneAlbumItem> albums, String title) {
        mAlbums = albums;
        mTitle = title;
    }

    public PhoneAlbumsFragment build() {
        PhoneAlbumsFragment fragment = new PhoneAlbumsFragment();
        fragment.albums = mAlbums;
        fragment.title = mTitle;
        return fragment;
    }
}
