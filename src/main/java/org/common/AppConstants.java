/*
 * Holds the folder path for saved photos, worked out once when the class loads.
 */
package org.common;

import android.os.Environment;

import java.io.File;

public class AppConstants {

    // Saved photos go to Pictures/DrarerixCamera on external storage; writers create the folder.
    public static final String SAVE_PATH = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DrarerixCamera").getPath();
}
