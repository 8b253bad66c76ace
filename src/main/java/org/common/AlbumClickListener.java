/*
 * Opens the tapped album in the host PhotoSelectActivity: the album goes into a bundle under
 * phoneAlbum, the fragment is switched using the upper-cased album name and the fragment's title,
 * and animateChange(180, 0) runs. The fragment must be attached to a PhotoSelectActivity, or the
 * cast fails.
 */
package org.common;

import android.os.Bundle;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

/**
 * Opens the tapped album's photos and turns the arrow back.
 */
public class AlbumClickListener {

    private final PhoneAlbumsFragment mFragment;

    public AlbumClickListener(PhoneAlbumsFragment fragment) {
        mFragment = fragment;
    }

    public void onAlbumClick(PhoneAlbumItem item) {
        PhotoSelectActivity activity = (PhotoSelectActivity) mFragment.getActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable("phoneAlbum", item);
        activity.switchFragment(item.getName().toUpperCase(), mFragment.title, bundle);
        activity.animateChange(180, 0);
    }
}
