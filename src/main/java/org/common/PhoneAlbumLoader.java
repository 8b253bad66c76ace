/*
 * Loads albums in the background. load announces the start, queries MediaStore on a new thread,
 * then posts the album list back to the main looper, where albums and end are delivered together.
 * The callback field is shared across threads and is read only when the posted runnable runs, so
 * release, which nulls it, also drops any result still in flight. Each call to load starts its own
 * thread.
 */
package org.common;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.spe.camera.CameraApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's images from MediaStore off the main thread and groups them by bucket into
 * albums, newest first. The callback hears of it on the main thread; after release it hears nothing.
 */
public class PhoneAlbumLoader {

    /**
     * Bound to the main looper so results reach the callback on the UI thread, whatever thread
     * called load.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PhoneAlbumLoadCallback mCallback;

    public void setCallback(PhoneAlbumLoadCallback callback) {
        mCallback = callback;
    }

    public void load() {
        if (mCallback != null) {
            mCallback.onPhotoLoadStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PhoneAlbumItem> albums = queryAlbums();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onAlbumsLoaded(albums);
                            mCallback.onPhotoLoadEnd();
                        }
                    }
                });
            }
        }).start();
    }

    public void release() {
        mCallback = null;
    }

    /**
     * Rows arrive newest first, and the LinkedHashMap keeps first-seen order. So albums are
     * ordered by their newest photo, and the path that creates an album (its newest photo) is the
     * one passed to its constructor. Example: rows a/1 (Camera), b/2 (Shots), a/3 (Camera) give
     * Camera [1, 3], then Shots [2]. Albums are keyed by name alone, so two folders with the same
     * bucket name merge into one.
     */
    private static ArrayList<PhoneAlbumItem> queryAlbums() {
        Map<String, PhoneAlbumItem> albums = new LinkedHashMap<>();
        Cursor cursor = CameraApplication.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is DATA, 1 is the bucket name.
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                if (name == null) {
                    // A photo with no bucket name (at the storage root) is listed under its folder.
                    name = new File(path).getParentFile().getName();
                }
                PhoneAlbumItem album = albums.get(name);
                if (album == null) {
                    album = new PhoneAlbumItem(name, path);
                    albums.put(name, album);
                }
                album.getPhotoUriList().add(path);
            }
            cursor.close();
        }
        return new ArrayList<>(albums.values());
    }
}
