/*
 * Joins a relative name onto <filesDir>/store, so getLocalPath("sticker/1") gives
 * <filesDir>/store/sticker/1; nothing is created on disk.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

import java.io.File;

/**
 * Where store packages live: under the app's files dir, in store/.
 */
public class StoragePaths {

    public static String getLocalPath(String rel) {
        return new File(CameraApplication.getInstance().getFilesDir(), "store/" + rel).getPath();
    }
}
