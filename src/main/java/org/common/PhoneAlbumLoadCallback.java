/*
 * Three-step callback; a successful load calls start, then albums, then end, with end following
 * albums at once.
 */
package org.common;

import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.ArrayList;

/**
 * Told by PhoneAlbumLoader, on the main thread, when a load starts, what it found and when it ends.
 */
public interface PhoneAlbumLoadCallback {

    void onPhotoLoadStart();

    void onAlbumsLoaded(ArrayList<PhoneAlbumItem> phoneAlbumItemList);

    void onPhotoLoadEnd();
}
